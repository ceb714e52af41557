/*
 * Tests the item frame, which sets a filter and moves matching stacks between the player and the
 * inventory behind it, and the teleportation frame, which stores destination markers and moves the
 * player to them. Every test mounts its frame on the WALL block, either a chest or a solid block,
 * and acts on it with fixed-point clicks. filter reads the server or client tile, which is how
 * changes are shown to reach both sides. Two tests change static Config fields and restore them in
 * finally blocks, so later tests see the old values. Other tests send network messages straight
 * through ThePacketeer to check the rule on distance.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;
import talronix.mods.scf.blocks.teleportationframe.TileEntityTeleportationFrame;
import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTReader;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageClearItemFrame;
import talronix.mods.scf.network.messages.MessageExtractItem;
import talronix.mods.scf.network.messages.MessageInsertItem;
import talronix.mods.scf.network.messages.MessageInstantBreak;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.wrapper.InvWrapper;

class ItemAndTeleportationFrameTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    /**
     * Derived from WALL; mount places every frame against WALL's north face and the tests expect
     * the frame block here.
     */
    private static final BlockPos FRAME = WALL.func_177978_c();

    static {
        // Runs once when the class is initialised, so the mod's items, blocks and config exist
        // before any host is built.
        ExampleHost.loadMod();
    }

    /** A chest whose item handler takes items in but lets none out, like an input-only slot. */
    private static class InputOnlyChest extends BlockChest {
        @Override
        public TileEntity func_149915_a(World worldIn, int meta) {
            // The chest tile is built anonymously so its capability lookup can be replaced for
            // this block only.
            return new TileEntityChest() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                    // Every capability query, of any type and from any side, gets a fresh wrapper
                    // over this chest; inserting still goes through, but extractItem always
                    // returns null, so nothing can be taken out.
                    return (T) new InvWrapper(this) {
                        @Override
                        public ItemStack extractItem(int slot, int amount, boolean simulate) {
                            return null;
                        }
                    };
                }
            };
        }
    }

    /**
     * The frame item always has meta 0, which gives a single frame with one filter or destination
     * slot.
     */
    private static ExampleHost mount(Block wall, Item frameItem) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, wall);
        host.moveTo(0.5, 64, -3);
        host.hold(new ItemStack(frameItem, 1, 0));
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        return host;
    }

    private static void click(ExampleHost host) {
        // A fixed hit of (0.5, 0.5, 0.94) on the frame's north face; for a single frame any hit
        // picks sub-frame 0, as the sub-frame index test shows.
        host.rightClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
    }

    private static void leftClick(ExampleHost host) {
        host.leftClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
    }

    private static TileEntityChest chest(ExampleHost host) {
        return (TileEntityChest) host.serverWorld.func_175625_s(WALL);
    }

    /**
     * Reads sub-frame 0's filter from the chosen world's tile; calling it once per side shows
     * whether a change reached the client.
     */
    private static ItemStack filter(ExampleHost host, boolean client) {
        return ((TileEntityItemFrame) (client ? host.clientWorld : host.serverWorld).func_175625_s(FRAME)).getFilter(0);
    }

    private static List<ItemStack> dropped(ExampleHost host) {
        return host.serverWorld.field_72996_f.stream().filter(e -> e instanceof EntityItem)
                .map(e -> ((EntityItem) e).func_92059_d()).collect(Collectors.toList());
    }

    /**
     * Walks the 27 chest slots and adds only stacks of undamaged, untagged sticks, so stacks that
     * differ by damage or NBT are left out of the count, as the filter tests need.
     */
    private static int sticksInChest(ExampleHost host) {
        int n = 0;
        for (int i = 0; i < 27; i++) {
            ItemStack s = chest(host).func_70301_a(i);
            n += s != null && s.func_77973_b() == Items.field_151055_y && s.func_77960_j() == 0 && !s.func_77942_o() ? s.field_77994_a : 0;
        }
        return n;
    }

    private static ItemStack taggedStick() {
        // Five sticks whose only difference from plain ones is a one-key tag compound.
        ItemStack s = new ItemStack(Items.field_151055_y, 5);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("mark", "x");
        s.func_77982_d(tag);
        return s;
    }

    /**
     * Mounts a teleportation frame and sneak-uses a stack of 2 markers at the given spot and yaw
     * to record a destination. It then turns sneak off, moves back to (0.5, 64, -3) with yaw 0 and
     * clicks the frame, which stores one marker and leaves one in hand. The move back lets the
     * tests tell the start point from the destination.
     */
    private static ExampleHost frameWithDestination(double x, double y, double z, float yaw) {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.teleportationFrameItem);
        host.hold(new ItemStack(ModItems.destinationMarkerItem, 2));
        host.moveTo(x, y, z);
        host.serverPlayer.field_70177_z = yaw;
        host.sneak(true);
        host.useItem();
        host.sneak(false);
        host.moveTo(0.5, 64, -3);
        host.serverPlayer.field_70177_z = 0F;
        click(host);
        return host;
    }

    private static String lastChat(EntityPlayer player) {
        // Returns null when the player has received no message, so a null result means nothing was
        // said.
        return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1).func_150260_c();
    }

    private static boolean at(EntityPlayer p, double x, double y, double z) {
        // Compares coordinates exactly, with no tolerance.
        return p.field_70165_t == x && p.field_70163_u == y && p.field_70161_v == z;
    }

    // Job 8: right click with a stack sets the filter (seen by the client) and fills the chest behind.
    @Test
    void rightClickSetsFilterAndInsertsStack() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 10));
        click(host);
        // Checks both worlds: the filter must reach the client as well as be set on the server.
        for (boolean client : new boolean[] {false, true}) {
            assertSame(Items.field_151055_y, filter(host, client).func_77973_b());
            // The filter always holds a single item, though the hand held 10.
            assertEquals(1, filter(host, client).field_77994_a);
        }
        assertEquals(10, sticksInChest(host));
        // All ten sticks went into the chest and the hand is empty.
        assertNull(host.serverPlayer.func_184614_ca());
    }

    // Job 8: sneak right click with an item moves every matching stack of the inventory.
    @Test
    void sneakRightClickInsertsAllMatchingStacks() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 10));
        // Slot 20 holds 64 more matching sticks; slot 21 holds a stack of another item that must
        // stay where it is.
        host.serverPlayer.field_71071_by.field_70462_a[20] = new ItemStack(Items.field_151055_y, 64);
        host.serverPlayer.field_71071_by.field_70462_a[21] = new ItemStack(Items.field_151015_O, 3);
        host.sneak(true);
        click(host);
        // 10 from the hand plus 64 from slot 20 gives 74; the 3 items in slot 21 do not match.
        assertEquals(74, sticksInChest(host));
        assertNull(host.serverPlayer.field_71071_by.field_70462_a[0]);
        assertNull(host.serverPlayer.field_71071_by.field_70462_a[20]);
        assertEquals(3, host.serverPlayer.field_71071_by.field_70462_a[21].field_77994_a);
    }

    // Job 8: left click ejects a stack at the frame, sneak left click one item; an inventory that lets none out ejects nothing.
    @Test
    void leftClicksExtractStackOrItem() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 1));
        click(host);
        // With the 1 stick the click put in, the chest now holds 81 sticks across three slots.
        chest(host).func_70299_a(3, new ItemStack(Items.field_151055_y, 40));
        chest(host).func_70299_a(7, new ItemStack(Items.field_151055_y, 40));
        leftClick(host);
        EntityItem item = (EntityItem) host.serverWorld.field_72996_f.get(0);
        // A plain left click ejects one full stack of 64, leaving 81 - 64 = 17.
        assertEquals(64, item.func_92059_d().field_77994_a);
        // The stack appears at (0.5, 64.0, -0.25), moving along z at -0.2.
        assertEquals("(0.5, 64.0, -0.25)", item.func_174791_d().toString());
        assertEquals(-0.2, item.field_70179_y, 1e-9);
        assertEquals(17, sticksInChest(host));
        host.sneak(true);
        // Sneaking switches the extraction to a single item: 17 - 1 = 16.
        leftClick(host);
        assertEquals(1, dropped(host).get(1).field_77994_a);
        assertEquals(16, sticksInChest(host));
        // A new host with a chest that lets nothing out: the 3 sticks go in, but the left click
        // has nothing to eject.
        host = mount(new InputOnlyChest(), ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 3));
        click(host);
        leftClick(host);
        assertEquals(3, sticksInChest(host));
        assertTrue(dropped(host).isEmpty());
    }

    // Job 8 rule: messages for a frame more than 8 blocks from the player change nothing.
    @Test
    void messagesFromAfarAreDropped() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 10));
        click(host);
        host.hold(new ItemStack(Items.field_151055_y, 5));
        // Moves the player to z -20, well beyond the 8-block limit, before sending each of the six
        // message kinds straight to the server.
        host.moveTo(0.5, 64, -20);
        ThePacketeer.INSTANCE.sendToServer(new MessageExtractItem(FRAME, 0, true));
        ThePacketeer.INSTANCE.sendToServer(new MessageExtractItem(FRAME, 0, false));
        ThePacketeer.INSTANCE.sendToServer(new MessageInsertItem(FRAME, 0, false));
        ThePacketeer.INSTANCE.sendToServer(new MessageInsertItem(FRAME, 0, true));
        ThePacketeer.INSTANCE.sendToServer(new MessageClearItemFrame(FRAME, 0));
        ThePacketeer.INSTANCE.sendToServer(new MessageInstantBreak(FRAME));
        // Even the instant-break message must leave the frame standing.
        assertFalse(host.serverWorld.func_175623_d(FRAME));
        assertTrue(dropped(host).isEmpty());
        assertEquals(10, sticksInChest(host));
        // The 5 sticks still in hand show that the insert messages took nothing.
        assertEquals(5, host.serverPlayer.func_184614_ca().field_77994_a);
        assertNotNull(filter(host, false));
    }

    // Job 8: sneak right click with an empty hand clears the filter on server and client.
    @Test
    void sneakRightClickEmptyHandClearsFilter() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        host.hold(new ItemStack(Items.field_151055_y, 1));
        click(host);
        assertNotNull(filter(host, true));
        // An empty hand plus sneak is the clear action; the same click with an item would insert
        // instead.
        host.hold(null);
        host.sneak(true);
        click(host);
        assertNull(filter(host, false));
        assertNull(filter(host, true));
    }

    // Job 8 rule: stacks with other damage or NBT do not match the filter on insert or extract.
    @Test
    void otherDamageOrNbtDoesNotMatchFilter() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem);
        ItemStack[] main = host.serverPlayer.field_71071_by.field_70462_a;
        host.hold(new ItemStack(Items.field_151055_y, 1));
        // Sticks with damage 1 and a tagged stack in inventory slots 5 and 6 must not match a
        // plain stick filter.
        main[5] = new ItemStack(Items.field_151055_y, 5, 1);
        main[6] = taggedStick();
        host.sneak(true);
        // The sneak click sets the filter from the single held stick and then inserts matching
        // stacks: only that one stick goes in.
        click(host);
        assertEquals(1, sticksInChest(host));
        assertEquals(5, main[5].field_77994_a);
        assertEquals(5, main[6].field_77994_a);
        host.sneak(false);
        host.hold(new ItemStack(Items.field_151055_y, 2, 1));
        // A plain click while holding damage-1 sticks inserts none of them, so both stay in hand.
        click(host);
        assertEquals(2, host.serverPlayer.func_184614_ca().field_77994_a);
        chest(host).func_70299_a(10, taggedStick());
        chest(host).func_70299_a(11, new ItemStack(Items.field_151055_y, 5, 1));
        // With a tagged stack and a damage-1 stack in the chest, extraction must find the one
        // plain stick, so the drop is a single untagged item and both mismatched stacks stay at 5.
        leftClick(host);
        ItemStack out = dropped(host).get(0);
        assertEquals(1, out.field_77994_a);
        assertFalse(out.func_77942_o());
        assertEquals(5, chest(host).func_70301_a(10).field_77994_a);
        assertEquals(5, chest(host).func_70301_a(11).field_77994_a);
    }

    // Job 9: sneak-using a marker records position, yaw and dimension name; plain use records nothing.
    @Test
    void sneakUseRecordsDestination() {
        // No frame is needed; the marker is used on its own.
        ExampleHost host = new ExampleHost();
        host.hold(new ItemStack(ModItems.destinationMarkerItem));
        host.moveTo(10.25, 70, -20.5);
        host.serverPlayer.field_70177_z = 90F;
        // A plain use records nothing, so the marker has no destination yet.
        host.useItem();
        assertFalse(DestinationMarkerNBTReader.hasDestinationSet(host.serverPlayer.func_184614_ca()));
        host.sneak(true);
        host.useItem();
        ItemStack marker = host.serverPlayer.func_184614_ca();
        assertEquals("(10.25, 70.0, -20.5)", DestinationMarkerNBTReader.getDestinationPosition(marker).toString());
        assertEquals(90F, DestinationMarkerNBTReader.getDestinationYaw(marker));
        // The destination sits in a list under "dest" whose entries are compounds (tag type 10);
        // the first entry holds the dimension name.
        assertEquals("overworld", marker.func_77978_p().func_150295_c("dest", 10).func_150305_b(0).getString("dimName"));
    }

    // Job 9: a marker clicked into the frame is stored (held stack shrinks); an empty hand teleports there with its yaw.
    @Test
    void storedMarkerTeleportsPlayer() {
        ExampleHost host = frameWithDestination(5.5, 66, -7.5, 180F);
        // Of the 2 markers held, one is stored in the frame and one stays in hand.
        assertEquals(1, host.serverPlayer.func_184614_ca().field_77994_a);
        TileEntityTeleportationFrame tile = (TileEntityTeleportationFrame) host.serverWorld.func_175625_s(FRAME);
        assertSame(ModItems.destinationMarkerItem, tile.getDestination(0).func_77973_b());
        host.hold(null);
        // An empty-hand click on a frame with a destination teleports the player to its exact
        // position and yaw.
        click(host);
        assertTrue(at(host.serverPlayer, 5.5, 66, -7.5));
        assertEquals(180F, host.serverPlayer.field_70177_z);
    }

    // Job 9: beyond the configured range the player is teleported randomly and told so.
    @Test
    void outOfRangeTeleportsRandomly() {
        // The old limit is saved so the finally block can put it back, because Config fields are
        // static and shared by every test.
        int max = Config.teleportationFrameMaxDistance;
        try {
            Config.teleportationFrameMaxDistance = 10;
            // The destination at x 40.5 lies far beyond the 10-block limit set just above.
            ExampleHost host = frameWithDestination(40.5, 64, -1, 0F);
            host.hold(null);
            click(host);
            EntityPlayer p = host.serverPlayer;
            assertFalse(at(p, 40.5, 64, -1));
            assertFalse(at(p, 0.5, 64, -3));
            // A squared distance of at most 3 * 64 = 192 keeps the random landing spot within
            // about 13.9 blocks of the start point.
            assertTrue(p.func_70092_e(0.5, 64, -3) <= 3 * 64);
            assertEquals("The destination is out of range.", lastChat(p));
        } finally {
            Config.teleportationFrameMaxDistance = max;
        }
    }

    // Job 9: an empty frame or an unmarked marker sends destination_not_set.
    @Test
    void noDestinationIsReported() {
        ExampleHost empty = mount(Blocks.field_150348_b, ModItems.teleportationFrameItem);
        empty.hold(null);
        click(empty);
        assertEquals("No destination is set.", lastChat(empty.serverPlayer));
        ExampleHost unmarked = mount(Blocks.field_150348_b, ModItems.teleportationFrameItem);
        // Clicking in a marker that was never sneak-used gives no message.
        unmarked.hold(new ItemStack(ModItems.destinationMarkerItem, 2));
        click(unmarked);
        assertTrue(unmarked.serverPlayer.chat.isEmpty());
        unmarked.hold(null);
        // With that unmarked marker stored, an empty-hand click reports the same missing
        // destination as an empty frame.
        click(unmarked);
        assertEquals("No destination is set.", lastChat(unmarked.serverPlayer));
    }

    // Job 9: sneak right click with an empty hand ejects the marker and clears the slot.
    @Test
    void sneakRightClickEjectsMarker() {
        ExampleHost host = frameWithDestination(5.5, 66, -7.5, 0F);
        host.hold(null);
        host.sneak(true);
        click(host);
        ItemStack ejected = dropped(host).get(0);
        assertSame(ModItems.destinationMarkerItem, ejected.func_77973_b());
        assertTrue(DestinationMarkerNBTReader.hasDestinationSet(ejected));
        // The ejected marker keeps its destination, while the frame slot is cleared.
        assertNull(((TileEntityTeleportationFrame) host.serverWorld.func_175625_s(FRAME)).getDestination(0));
        // The player did not move, so ejecting never teleports.
        assertTrue(at(host.serverPlayer, 0.5, 64, -3));
    }

    // Job 9 rule: the range is a per-axis box from the frame, and ignore-Y skips the height check.
    @Test
    void rangeIsPerAxisBoxWithOptionalY() {
        int max = Config.teleportationFrameMaxDistance;
        boolean ignoreY = Config.teleportationFrameIgnoreYAxis;
        // Each row is x, y, z, whether ignore-Y is on (1) and whether a teleport is expected (1).
        // With a limit of 100, (80, 64, 79) is about 112 blocks away in a straight line but under
        // 100 on each axis, so it passes; x 101 and z 100 fail on a single axis. A height of 200,
        // 136 above y 64, passes only when ignore-Y is on; 150, 86 above, passes with the check
        // on.
        double[][] cases = {
                {80, 64, 79, 1, 1}, {101, 64, -1, 1, 0}, {0, 64, 100, 1, 0},
                {0, 200, -1, 1, 1}, {0, 200, -1, 0, 0}, {0, 150, -1, 0, 1}};
        try {
            Config.teleportationFrameMaxDistance = 100;
            for (double[] c : cases) {
                // Set before the host is built, so each case runs with its own ignore-Y setting.
                Config.teleportationFrameIgnoreYAxis = c[3] == 1;
                ExampleHost host = frameWithDestination(c[0], c[1], c[2], 0F);
                host.hold(null);
                click(host);
                // Labels each failure with its row, since all six cases run in one test.
                String where = c[0] + "," + c[1] + "," + c[2] + " ignoreY=" + c[3];
                assertEquals(c[4] == 1, at(host.serverPlayer, c[0], c[1], c[2]), where);
                // A teleport means no message; a failure means the out-of-range message.
                assertEquals(c[4] == 1 ? null : "The destination is out of range.", lastChat(host.serverPlayer), where);
            }
        } finally {
            // Both static config values are put back even if an assertion fails.
            Config.teleportationFrameMaxDistance = max;
            Config.teleportationFrameIgnoreYAxis = ignoreY;
        }
    }
}
