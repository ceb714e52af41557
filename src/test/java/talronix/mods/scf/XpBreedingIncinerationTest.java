/*
 * Exercises the XP, breeding and incineration frames through ExampleHost. Clicks, sneaking, item
 * use and container clicks all go through the host, and results are read back from the server and
 * client worlds, players and tile entities. Most tests mount a frame on a stone block at WALL, act
 * on it, then assert on entities, chat, XP fields or the incinerator buffer. The XP expectations
 * follow the game's per-level costs, as worked out below. The breeding area grows and shrinks in
 * steps of two, and the incinerator keeps a nine-slot ring buffer with a write index.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.breedingframe.TileEntityBreedingFrame;
import talronix.mods.scf.blocks.incinerationframe.TileEntityIncinerationFrame;
import talronix.mods.scf.blocks.incinerationframe.gui.ContainerIncinerationFrame;
import talronix.mods.scf.blocks.incinerationframe.gui.GuiIncinerationFrame;
import talronix.mods.scf.blocks.xpframe.TileEntityXPFrame;
import talronix.mods.scf.blocks.xpframe.entity.EntitySuperXpBottle;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

class XpBreedingIncinerationTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    private static final BlockPos FRAME = WALL.func_177978_c();
    /**
     * This is the exact chat text the XP frame sends when it cannot fill a bottle.
     */
    private static final String NO_XP = "You do not have enough XP.";

    static {
        ExampleHost.loadMod();
    }

    /** A frame placed against the given face of a stone block at WALL; the frame sits at WALL.offset(face). */
    private static ExampleHost mount(Item frameItem, EnumFacing face) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, Blocks.field_150348_b);
        host.moveTo(0.5, 64, -3);
        host.hold(new ItemStack(frameItem));
        host.place(WALL, face, 0.5F, 0.5F, 0F);
        return host;
    }

    private static ExampleHost mount(Item frameItem) {
        return mount(frameItem, EnumFacing.NORTH);
    }

    private static void click(ExampleHost host) {
        host.rightClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
    }

    /**
     * Collects every loaded server entity of the given type; the tests use it to count dropped
     * bottles, orbs and thrown bottles.
     */
    private static <T> List<T> entities(ExampleHost host, Class<T> type) {
        return host.serverWorld.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Returns the newest chat message as plain text, or null if none was sent.
     */
    private static String lastChat(EntityPlayer p) {
        return p.chat.isEmpty() ? null : p.chat.get(p.chat.size() - 1).func_150260_c();
    }

    private static void setXp(EntityPlayer p, int level, float bar) {
        p.field_71068_ca = level;
        p.field_71106_cc = bar;
    }

    /**
     * Spawns a cow on the server. These tests treat age 0 as an adult and -24000 as a child.
     */
    private static EntityCow cow(ExampleHost host, double x, double y, double z, int age) {
        EntityCow cow = new EntityCow(host.serverWorld);
        cow.func_70107_b(x, y, z);
        cow.func_70873_a(age);
        host.serverWorld.func_72838_d(cow);
        return cow;
    }

    private static TileEntityIncinerationFrame incinerator(ExampleHost host) {
        return (TileEntityIncinerationFrame) host.serverWorld.func_175625_s(FRAME);
    }

    /**
     * Reads a null slot as size 0, so empty buffer slots can be compared as plain numbers.
     */
    private static int size(ItemStack s) {
        return s == null ? 0 : s.field_77994_a;
    }

    // Job 10: with 50 XP a click ejects one bottle at the frame and leaves 34 XP (level 3 + 7/13).
    @Test
    void xpFrameClickEjectsOneBottle() {
        ExampleHost host = mount(ModItems.xpFrameItem);
        // Level 4 at 10/15: levels 0..3 cost 7+9+11+13 = 40, and adding 10 of level 4's 15 gives
        // 50 XP. Taking 16 leaves 34, which is level 3 (27 spent) plus 7 of its 13.
        setXp(host.serverPlayer, 4, 10F / 15F);
        click(host);
        List<EntityItem> items = entities(host, EntityItem.class);
        assertEquals(1, items.size());
        assertSame(ModItems.xpBottleItem, items.get(0).func_92059_d().func_77973_b());
        assertEquals(1, items.get(0).func_92059_d().field_77994_a);
        assertEquals("(0.5, 64.0, -0.25)", items.get(0).func_174791_d().toString());
        assertEquals(3, host.serverPlayer.field_71068_ca);
        assertEquals(7F / 13F, host.serverPlayer.field_71106_cc, 1e-6);
        assertEquals(34, host.serverPlayer.field_71067_cb);
        assertTrue(host.serverPlayer.chat.isEmpty());
    }

    // Job 10: sneaking turns 50 XP into three bottles, leaves 2 XP and reports the failed last pass.
    @Test
    void sneakClickFillsEveryBottleItCan() {
        ExampleHost host = mount(ModItems.xpFrameItem);
        // Each sneak pass removes 16: 50 -> 34 -> 18 -> 2. Two XP is level 0 with bar 2/7. The
        // fourth pass finds too little XP, and that failure sends the message.
        setXp(host.serverPlayer, 4, 10F / 15F);
        host.sneak(true);
        click(host);
        assertEquals(3, entities(host, EntityItem.class).size());
        assertEquals(0, host.serverPlayer.field_71068_ca);
        assertEquals(2F / 7F, host.serverPlayer.field_71106_cc, 1e-6);
        assertEquals(NO_XP, lastChat(host.serverPlayer));
    }

    // Job 10: too little XP ejects nothing, keeps the XP and sends the English message.
    @Test
    void tooLittleXpIsRefused() {
        ExampleHost host = mount(ModItems.xpFrameItem);
        // Level 1 at half bar is 7 + 4.5, about 11 XP, which is below the 16 a bottle needs.
        // Nothing changes except the message.
        setXp(host.serverPlayer, 1, 0.5F);
        click(host);
        assertTrue(entities(host, EntityItem.class).isEmpty());
        assertEquals(1, host.serverPlayer.field_71068_ca);
        assertEquals(0.5F, host.serverPlayer.field_71106_cc);
        assertEquals(List.of(NO_XP), host.serverPlayer.chat.stream().map(c -> c.func_150260_c()).collect(Collectors.toList()));
    }

    // Job 10: a thrown bottle lands, leaves orbs worth Config.xpBottleCapacity and is removed.
    @Test
    void thrownBottleReleasesItsCapacityAsOrbs() {
        ExampleHost host = new ExampleHost();
        for (int x = -1; x <= 1; x++) {
            for (int z = -4; z <= -2; z++) {
                host.setBlock(new BlockPos(x, 63, z), Blocks.field_150348_b);
            }
        }
        host.moveTo(0.5, 64, -3);
        // Pitch 90 aims straight down at the 3 x 3 stone floor under the player, so the thrown
        // bottle lands within a few ticks.
        host.serverPlayer.field_70125_A = 90F;
        host.hold(new ItemStack(ModItems.xpBottleItem, 1));
        host.useItem();
        // Throwing uses up the only bottle held.
        assertNull(host.serverPlayer.func_184614_ca());
        assertEquals(1, entities(host, EntitySuperXpBottle.class).size());
        // Ticks at most 40 times and stops once the bottle entity is gone. A bottle that never
        // lands therefore fails the next assertion instead of looping forever.
        for (int i = 0; i < 40 && !entities(host, EntitySuperXpBottle.class).isEmpty(); i++) {
            host.tick(1);
        }
        assertTrue(entities(host, EntitySuperXpBottle.class).isEmpty());
        assertEquals(16, Config.xpBottleCapacity);
        // The orb values must sum to the capacity exactly, however they are split.
        assertEquals(Config.xpBottleCapacity, entities(host, EntityXPOrb.class).stream().mapToInt(o -> o.field_70530_e).sum());
        assertEquals(2002, host.serverWorld.events.get(0)[0]);
    }

    // Job 10: the breeding, incineration and XP frame items place their frame with its tile entity.
    @Test
    void singleFrameItemsPlaceTheirFrames() {
        Object[][] cases = {
                {ModItems.breedingFrameItem, ModBlocks.breedingFrame, TileEntityBreedingFrame.class},
                {ModItems.incinerationFrameItem, ModBlocks.incinerationFrame, TileEntityIncinerationFrame.class},
                {ModItems.xpFrameItem, ModBlocks.xpFrame, TileEntityXPFrame.class}};
        for (Object[] c : cases) {
            ExampleHost host = mount((Item) c[0]);
            assertSame(c[1], host.serverWorld.func_180495_p(FRAME).func_177230_c());
            // The server and client worlds must both hold a tile of this exact class, and the
            // placing item must be consumed.
            assertSame(c[2], host.serverWorld.func_175625_s(FRAME).getClass());
            assertSame(c[2], host.clientWorld.func_175625_s(FRAME).getClass());
            assertNull(host.serverPlayer.func_184614_ca());
        }
    }

    // Job 10 rule: taking a bottle crosses the 15 and 30 level boundaries with the right bar caps;
    // taking exactly all XP clears level and bar.
    @Test
    void xpArithmeticAcrossLevelBoundaries() {
        // {level, bar, level after, bar after numerator, bar after denominator, total after}
        double[][] cases = {
                {2, 0F, 0, 0, 1, 0},          // 16 -> 0
                {15, 0F, 14, 19, 35, 299},    // 315 -> 299
                {30, 0F, 29, 91, 107, 1379},  // 1395 -> 1379
                {32, 0.1F, 31, 118, 121, 1625}}; // 1628 + 13 -> 1625
        // Bar caps follow the level costs. Level 14 costs 35, so 299 is 19 past its start at 280.
        // Level 29 costs 107, so 1379 is 91 past 1288. Level 32 costs 130, so a 0.1 bar adds 13,
        // and 1625 is 118 of 121 past level 31's start at 1507.
        ExampleHost host = mount(ModItems.xpFrameItem);
        EntityPlayer p = host.serverPlayer;
        for (double[] c : cases) {
            setXp(p, (int) c[0], (float) c[1]);
            // All cases click the same frame, but the XP is reset each time, so no case depends on
            // an earlier one.
            click(host);
            String at = "level " + c[0];
            assertEquals((int) c[2], p.field_71068_ca, at);
            assertEquals(c[3] / c[4], p.field_71106_cc, 1e-6, at);
            assertEquals((int) c[5], p.field_71067_cb, at);
        }
        // Every case had enough XP, so each click dropped exactly one bottle and sent no chat.
        assertEquals(4, entities(host, EntityItem.class).size());
        assertTrue(p.chat.isEmpty());
    }

    // Job 11: empty-hand clicks grow the area up to 15, sneaking shrinks it down to 1; chat and client follow.
    @Test
    void emptyHandClicksResizeAreaWithinBounds() {
        ExampleHost host = mount(ModItems.breedingFrameItem);
        // The area starts at 9, and each empty-hand click adds 2.
        click(host);
        assertEquals("Breeding area is now 11 x 5 x 11", lastChat(host.serverPlayer));
        // The size goes 11 -> 13 -> 15 and then stays at 15, the upper bound.
        for (int i = 0; i < 3; i++) {
            click(host);
        }
        assertEquals(15, ((TileEntityBreedingFrame) host.serverWorld.func_175625_s(FRAME)).getSize());
        host.sneak(true);
        // Nine sneak clicks shrink 15 to 1 in seven steps of 2; the last two clicks stay at 1.
        for (int i = 0; i < 9; i++) {
            click(host);
        }
        assertEquals("Breeding area is now 1 x 5 x 1", lastChat(host.serverPlayer));
        // Four growing clicks plus nine shrinking clicks give 13 messages, so a click at a bound
        // still reports the size.
        assertEquals(13, host.serverPlayer.chat.size());
        // The client tile's size must follow the server's.
        assertEquals(1, ((TileEntityBreedingFrame) host.clientWorld.func_175625_s(FRAME)).getSize());
    }

    // Job 11: wheat feeds one adult in the area, sneaking feeds all; children and animals outside are left alone.
    // A frame on the wall's north face faces SOUTH: its size-9 area is x -4..5, y 62..67, z 0..9.
    @Test
    void wheatFeedsOneAdultOrAllWhenSneaking() {
        ExampleHost host = mount(ModItems.breedingFrameItem);
        // The cows a and b are adults inside the area; child is inside but young; outside lies
        // beyond z 9.
        EntityCow a = cow(host, 0.5, 64, 3.5, 0);
        EntityCow b = cow(host, 2.5, 65, 7.5, 0);
        EntityCow child = cow(host, 1.5, 64, 4.5, -24000);
        EntityCow outside = cow(host, 0.5, 64, 12.5, 0);
        host.hold(new ItemStack(Items.field_151015_O, 10));
        // A plain wheat click makes exactly one adult fall in love and takes one wheat; which
        // adult is not fixed.
        click(host);
        assertEquals(9, host.serverPlayer.func_184614_ca().field_77994_a);
        assertEquals(1, (a.isInLove() ? 1 : 0) + (b.isInLove() ? 1 : 0));
        host.sneak(true);
        // The sneak click also makes the remaining adult fall in love, and it takes only one more
        // wheat.
        click(host);
        assertEquals(8, host.serverPlayer.func_184614_ca().field_77994_a);
        assertTrue(a.isInLove() && b.isInLove());
        assertEquals(-24000, child.getGrowingAge());
        assertFalse(outside.isInLove());
        assertTrue(host.clientWorld.particles.stream().anyMatch(q -> q[0] == EnumParticleTypes.HEART));
    }

    // Job 11 rule: the area (resize outline and feeding) lies by placement: wall SOUTH-facing, floor, ceiling.
    @Test
    void breedingAreaFollowsPlacement() {
        // {face clicked, outline min x y z, outline max x y z at size 11, fed cow, unfed cow}
        Object[][] cases = {
                {EnumFacing.NORTH, "[-5, 62, 0]", "[5, 66, 10]", new double[] {0.5, 64, 5.5}, new double[] {0.5, 64, -5.5}},
                {EnumFacing.UP, "[-5, 60, -5]", "[5, 64, 5]", new double[] {0.5, 62, 0.5}, new double[] {0.5, 67, 0.5}},
                {EnumFacing.DOWN, "[-5, 64, -5]", "[5, 68, 5]", new double[] {0.5, 66, 0.5}, new double[] {0.5, 61, 0.5}}};
        // Each row is {face, outline min, outline max, fed cow position, unfed cow position}, and
        // the frame sits at WALL offset by the clicked face.
        for (Object[] c : cases) {
            EnumFacing face = (EnumFacing) c[0];
            BlockPos frame = WALL.func_177972_a(face);
            ExampleHost host = mount(ModItems.breedingFrameItem, face);
            // This empty-hand click resizes the area to 11, and its outline shows as client heart
            // particles. Each particle entry holds x, y, z at indices 1..3, so flooring each
            // axis's smallest and largest value gives the box.
            host.rightClick(frame, face, 0.5F, 0.5F, 0.5F);
            List<Object[]> hearts = host.clientWorld.particles;
            int[] min = new int[3], max = new int[3];
            for (int k = 0; k < 3; k++) {
                final int axis = k + 1;
                min[k] = (int) Math.floor(hearts.stream().mapToDouble(q -> (Double) q[axis]).min().getAsDouble());
                max[k] = (int) Math.floor(hearts.stream().mapToDouble(q -> (Double) q[axis]).max().getAsDouble());
            }
            assertEquals(c[1], Arrays.toString(min), face.toString());
            assertEquals(c[2], Arrays.toString(max), face.toString());
            double[] in = (double[]) c[3], out = (double[]) c[4];
            EntityAnimal fed = cow(host, in[0], in[1], in[2], 0);
            EntityAnimal unfed = cow(host, out[0], out[1], out[2], 0);
            // With the area at 11, the sneak wheat click must reach the cow inside the box and
            // skip the one beyond it.
            host.hold(new ItemStack(Items.field_151015_O, 5));
            host.sneak(true);
            host.rightClick(frame, face, 0.5F, 0.5F, 0.5F);
            assertTrue(fed.isInLove(), face.toString());
            assertFalse(unfed.isInLove(), face.toString());
        }
    }

    // Job 12: a held stack is destroyed into the buffer, with sound and client flames.
    @Test
    void heldStackIsDestroyedIntoBuffer() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        // Clicking with a stack empties the hand on both sides and stores the whole stack in
        // buffer slot 0.
        host.hold(new ItemStack(Items.field_151055_y, 5));
        click(host);
        assertNull(host.serverPlayer.func_184614_ca());
        assertNull(host.clientPlayer.func_184614_ca());
        ItemStack destroyed = incinerator(host).func_70301_a(0);
        assertSame(Items.field_151055_y, destroyed.func_77973_b());
        assertEquals(5, destroyed.field_77994_a);
        // The tile's field 0 is the write index, which has now moved on to slot 1.
        assertEquals(1, incinerator(host).func_174887_a_(0));
        assertEquals(1, host.serverWorld.sounds.size());
        assertTrue(host.clientWorld.particles.stream().anyMatch(q -> q[0] == EnumParticleTypes.FLAME));
    }

    // Job 12: sneaking destroys every stack matching the held item (same damage), one buffer slot each.
    @Test
    void sneakDestroysAllMatchingStacks() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        // This holds the player's main inventory array directly, so the checks below see changes
        // made in place.
        ItemStack[] main = host.serverPlayer.field_71071_by.field_70462_a;
        // The held stack sits at main[0].
        host.hold(new ItemStack(Items.field_151055_y, 2));
        main[10] = new ItemStack(Items.field_151055_y, 64);
        // Sticks with damage 1 do not match the held damage 0, so they must survive, as must the
        // wheat.
        main[20] = new ItemStack(Items.field_151055_y, 3, 1);
        main[30] = new ItemStack(Items.field_151015_O, 7);
        host.sneak(true);
        click(host);
        assertNull(main[0]);
        assertNull(main[10]);
        assertEquals(3, main[20].field_77994_a);
        assertEquals(7, main[30].field_77994_a);
        // The held stack is destroyed first into slot 0, then main[10] into slot 1, and no third
        // slot is written.
        assertEquals(2, size(incinerator(host).func_70301_a(0)));
        assertEquals(64, size(incinerator(host).func_70301_a(1)));
        assertNull(incinerator(host).func_70301_a(2));
    }

    // Job 12: the tenth destroyed stack overwrites the oldest slot.
    @Test
    void bufferWrapsAfterNine() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        // Stacks of 1..10 sticks fill slots 0..8 with sizes 1..9. The tenth goes back to slot 0,
        // so the index ends at 1.
        for (int n = 1; n <= 10; n++) {
            host.hold(new ItemStack(Items.field_151055_y, n));
            click(host);
        }
        assertEquals(10, size(incinerator(host).func_70301_a(0)));
        assertEquals(2, size(incinerator(host).func_70301_a(1)));
        assertEquals(9, size(incinerator(host).func_70301_a(8)));
        assertEquals(1, incinerator(host).func_174887_a_(0));
    }

    // Job 12: sneak-left-click opens the container on the server and the screen on the client,
    // which shows the destroyed stacks; a plain one does not.
    @Test
    void sneakLeftClickOpensContainer() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        for (int n = 1; n <= 3; n++) {
            host.hold(new ItemStack(Items.field_151055_y, n));
            click(host);
        }
        // Without sneaking, the left click opens nothing: both container fields still hold the
        // same object, and no screen is shown.
        host.leftClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
        assertSame(host.serverPlayer.field_71069_bz, host.serverPlayer.field_71070_bA);
        assertNull(Minecraft.func_71410_x().field_71462_r);
        host.sneak(true);
        host.leftClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
        assertInstanceOf(ContainerIncinerationFrame.class, host.serverPlayer.field_71070_bA);
        assertInstanceOf(GuiIncinerationFrame.class, Minecraft.func_71410_x().field_71462_r);
        // The first nine container slots are the buffer. Slots 0..2 hold the 1, 2 and 3 sticks and
        // the rest are empty, and the client copy must match the server in item and size.
        for (int i = 0; i < 9; i++) {
            ItemStack server = host.serverPlayer.field_71070_bA.field_75151_b.get(i).func_75211_c();
            ItemStack client = host.clientPlayer.field_71070_bA.field_75151_b.get(i).func_75211_c();
            assertEquals(i < 3 ? i + 1 : 0, size(server));
            assertEquals(size(server), size(client), "slot " + i);
            assertSame(server == null ? null : server.func_77973_b(), client == null ? null : client.func_77973_b());
        }
    }

    // Job 12: shift-click moves a player stack into the next buffer slot; from the buffer it goes back.
    @Test
    void shiftClickMovesStackIntoBuffer() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        ItemStack[] main = host.serverPlayer.field_71071_by.field_70462_a;
        host.sneak(true);
        host.leftClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
        // The player's slots follow the nine buffer slots, so container slot 9 is main[9] and slot
        // 38 is main[2], as the emptied slots afterwards show.
        main[9] = new ItemStack(Items.field_151055_y, 12);
        main[2] = new ItemStack(Items.field_151015_O, 4);
        host.clickSlot(9, ClickType.QUICK_MOVE);
        host.clickSlot(38, ClickType.QUICK_MOVE);
        assertNull(main[9]);
        assertNull(main[2]);
        assertEquals(12, size(incinerator(host).func_70301_a(0)));
        assertSame(Items.field_151015_O, incinerator(host).func_70301_a(1).func_77973_b());
        // Each shift-click fills the next free buffer slot, which leaves the index at 2.
        assertEquals(2, incinerator(host).func_174887_a_(0));
        // Shift-clicking buffer slot 0 sends the 12 sticks back into the player's inventory.
        host.clickSlot(0, ClickType.QUICK_MOVE);
        assertNull(incinerator(host).func_70301_a(0));
        assertEquals(12, Arrays.stream(main).filter(s -> s != null && s.func_77973_b() == Items.field_151055_y).mapToInt(s -> s.field_77994_a).sum());
    }

    // Job 12 rule: writeToNBT -> readFromNBT keeps buffer and index, rebuilds the buffer and drops out-of-range slots.
    @Test
    void incinerationNbtRoundTrip() {
        ExampleHost host = mount(ModItems.incinerationFrameItem);
        for (int n = 1; n <= 4; n++) {
            // The four stacks are 1 stick, 2 sticks with damage 1, 3 wheat and 4 sticks, so the
            // round trip is checked on item, size and damage.
            host.hold(new ItemStack(n == 3 ? Items.field_151015_O : Items.field_151055_y, n, n == 2 ? 1 : 0));
            click(host);
        }
        NBTTagCompound data = incinerator(host).func_189515_b(new NBTTagCompound());
        // Appends an item tagged with slot 12, outside the nine-slot buffer, to the saved list;
        // list type 10 is the compound tag.
        NBTTagCompound stray = new NBTTagCompound();
        stray.func_74774_a("Slot", (byte) 12);
        new ItemStack(Items.field_151055_y, 1).func_77955_b(stray);
        data.func_150295_c("Items", 10).func_74742_a(stray);
        TileEntityIncinerationFrame copy = new TileEntityIncinerationFrame();
        // Pre-filling slot 8 shows whether reading replaces the whole buffer or merges into it.
        copy.func_70299_a(8, new ItemStack(Items.field_151055_y, 9));
        copy.func_145839_a(data);
        for (int i = 0; i < 4; i++) {
            ItemStack was = incinerator(host).func_70301_a(i), now = copy.func_70301_a(i);
            assertSame(was.func_77973_b(), now.func_77973_b());
            assertEquals(was.field_77994_a, now.field_77994_a);
            assertEquals(was.func_77960_j(), now.func_77960_j());
        }
        // Slot 8 comes back empty, the stray slot 12 entry leaves no trace, and the index is
        // restored as 4.
        assertNull(copy.func_70301_a(4));
        assertNull(copy.func_70301_a(8));
        assertEquals(4, copy.func_174887_a_(0));
    }
}
