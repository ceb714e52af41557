/*
 * Tests what loading the mod sets up and how frames come into the world: registered blocks, items,
 * tiles, messages and Waila providers, config defaults, the crafting recipes that make frames, and
 * placement. Placement tests cover the block state chosen from the clicked face, player yaw and
 * item meta; NBT on the item restoring tile contents on both sides; and when the recipe screen
 * opens. Pure checks call CommonUtils.getSubFrameIndex over every placement and facing, and
 * round-trip block metadata. The last test posts a Forge event to show that sneak clicks with an
 * item reach frames but not other blocks.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.blocks.core.TileEntityBaseFrame;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.InventoryMode;
import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.gui.ContainerCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.gui.GuiCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTWriter;
import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTReader;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTWriter;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

class LoadingAndPlacingTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    private static final BlockPos FRAME = WALL.func_177978_c();
    /**
     * The four horizontal facings a frame can take; the placement and metadata loops run over
     * exactly these.
     */
    private static final EnumFacing[] HORIZONTALS = {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST};

    static {
        ExampleHost.loadMod();
    }

    /**
     * Puts the given block at WALL, stands the player at z -3 and places the given frame item on
     * the wall's north face.
     */
    private static ExampleHost mount(Block wall, ItemStack frame) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, wall);
        host.moveTo(0.5, 64, -3);
        host.hold(frame);
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        return host;
    }

    private static String state(World world, BlockPos pos) {
        IBlockState s = world.func_180495_p(pos);
        // Goes through the same world-and-position call that the metadata test shows reads TYPE
        // from the tile, so the printed state includes the real frame size.
        return s.func_185899_b(world, pos).toString();
    }

    /**
     * Fills grid slots in row order starting at 0; slots past the given stacks stay empty.
     */
    private static InventoryCrafting grid(ItemStack... slots) {
        InventoryCrafting grid = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer playerIn) {
                return true;
            }
        }, 3, 3);
        for (int i = 0; i < slots.length; i++) {
            grid.func_70299_a(i, slots[i]);
        }
        return grid;
    }

    /**
     * A single item frame (meta 0) whose one filter is the given item, written with
     * ItemFrameNBTWriter.
     */
    private static ItemStack filteredFrame(Item filter) {
        ItemStack frame = new ItemStack(ModItems.itemFrameItem, 1, 0);
        NBTTagCompound tag = new NBTTagCompound();
        ItemFrameNBTWriter.writeToNBT(EnumType.SINGLE, new ItemStack[] {new ItemStack(filter)}, tag);
        frame.func_77982_d(tag);
        return frame;
    }

    private static Set<String> modKeys(Set<String> keys) {
        // Keeps only keys in the mod's namespace and strips the 19-character "supercraftingframe:"
        // prefix, sorted so the set prints in a stable order.
        return keys.stream().filter(k -> k.startsWith("supercraftingframe:")).map(k -> k.substring(19)).collect(Collectors.toCollection(TreeSet::new));
    }

    // Job 1: loading registers the blocks, items, tiles, messages, Waila providers and writes the config defaults.
    @Test
    void loadingRegistersEverything() throws Exception {
        Set<String> frames = Set.of("super_breeding_frame", "super_crafting_frame", "super_incineration_frame",
                "super_item_frame", "super_teleportation_frame", "super_xp_frame");
        // The six frame blocks are the only blocks in the mod's namespace.
        assertEquals(frames, modKeys(Block.REGISTRY.keySet()));
        Set<String> items = new HashSet<>(frames);
        // Items are the six frame blocks' items plus two items with no block.
        items.addAll(List.of("destination_marker", "super_xp_bottle"));
        assertEquals(items, modKeys(Item.REGISTRY.keySet()));
        List<Class<? extends TileEntity>> tiles = TileEntity.REGISTRY.values().stream()
                .filter(c -> c.getName().startsWith("talronix.")).collect(Collectors.toList());
        assertEquals(6, tiles.size());
        for (Class<? extends TileEntity> tile : tiles) {
            assertTrue(ExampleHost.waila.describe().stream().anyMatch(l -> l.endsWith(" " + tile.getName())), tile.getName());
        }
        List<String> messages = ThePacketeer.INSTANCE.registered().stream()
                .map(l -> l.split(" ")[1] + " " + l.substring(l.lastIndexOf('.') + 1)).collect(Collectors.toList());
        assertEquals(List.of("SERVER MessageChangeInventoryMode", "SERVER MessageOpenRecipeGui", "SERVER MessageCraftItem",
                "SERVER MessageInstantBreak", "SERVER MessageExtractItem", "SERVER MessageInsertItem", "SERVER MessageClearItemFrame",
                "SERVER MessageSelectTab", "CLIENT MessageSpawnResizeHeartParticles", "CLIENT MessageSpawnBreedingHeartParticles",
                "CLIENT MessageSpawnIncinerationParticles", "SERVER MessageToggleGuiDrawer"), messages);
        String file = Files.readString(ExampleHost.configFile.toPath());
        // contains only checks that a line is present, so the same key may appear under two
        // sections with different defaults.
        for (String line : List.of("S:right_click.action=craft_item", "S:sneak_right_click.action=craft_stack",
                "S:left_click.action=none", "S:sneak_left_click.action=open_gui", "S:right_click.action=insert_stack",
                "S:sneak_right_click.action=insert_all_stacks", "S:left_click.action=extract_stack",
                "S:sneak_left_click.action=extract_item", "I:teleportation_frame_max_distance=0",
                "B:teleportation_frame_ignore_y_axis=true", "I:xp_frame_bottle_capacity=16")) {
            assertTrue(file.contains(line), line);
        }
    }

    // Job 2: sticks around a crafting table make a crafting frame; two filtered item frames make a double holding both filters.
    @Test
    void recipesMakeFramesAndCarryFilters() {
        World world = new ExampleHost().serverWorld;
        ItemStack s = new ItemStack(Items.field_151055_y);
        // Eight sticks around a crafting table in the centre slot make a crafting frame with meta
        // 0.
        ItemStack out = CraftingManager.func_77594_a().func_82787_a(grid(s, s, s, s, new ItemStack(Blocks.field_150462_ai), s, s, s, s), world);
        assertSame(ModItems.craftingFrameItem, out.func_77973_b());
        assertEquals(0, out.func_77960_j());
        // Two single filtered frames in slots 0 and 2, with a gap between them, make a double item
        // frame (meta 1) whose filters keep slot order.
        out = CraftingManager.func_77594_a().func_82787_a(grid(filteredFrame(Items.field_151055_y), null, filteredFrame(Items.field_151015_O)), world);
        assertSame(ModItems.itemFrameItem, out.func_77973_b());
        assertEquals(1, out.func_77960_j());
        NBTTagCompound root = ItemFrameNBTReader.readRootTagCompoundFromNBT(out.func_77978_p());
        assertEquals(EnumType.DOUBLE, ItemFrameNBTReader.readFrameTypeFromNBT(root));
        ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT(2, root);
        assertSame(Items.field_151055_y, filters[0].func_77973_b());
        assertSame(Items.field_151015_O, filters[1].func_77973_b());
        ItemStack plain = new ItemStack(ModItems.itemFrameItem, 1, 0);
        // Two plain frames still combine, and the result carries no tag.
        assertFalse(CraftingManager.func_77594_a().func_82787_a(grid(plain, plain.func_77946_l()), world).func_77942_o());
    }

    // Job 3: wall, floor and ceiling frames take placement from the clicked face, facing from wall or player, size from meta.
    @Test
    void placementFacingAndSizeFollowFaceAndMeta() {
        // Placed on the north face of the wall, the meta 1 crafting frame becomes a double wall
        // frame facing south.
        ExampleHost host = mount(Blocks.field_150348_b, new ItemStack(ModItems.craftingFrameItem, 1, 1));
        // Yaw is set on both sides, since each side works out the state on its own and both are
        // checked.
        host.serverPlayer.field_70177_z = host.clientPlayer.field_70177_z = 90F;
        host.hold(new ItemStack(ModItems.itemFrameItem, 1, 3));
        // Clicking the top face with yaw 90 gives a floor frame facing west; meta 3 gives quad.
        host.place(WALL, EnumFacing.UP, 0.5F, 1F, 0.5F);
        host.serverPlayer.field_70177_z = host.clientPlayer.field_70177_z = 180F;
        host.hold(new ItemStack(ModItems.teleportationFrameItem, 1, 2));
        // Clicking the bottom face with yaw 180 gives a ceiling frame facing north; meta 2 gives
        // triple.
        host.place(WALL, EnumFacing.DOWN, 0.5F, 0F, 0.5F);
        for (World world : new World[] {host.serverWorld, host.clientWorld}) {
            assertEquals("supercraftingframe:super_crafting_frame[facing=south,placement=wall,type=double]", state(world, FRAME));
            assertEquals("supercraftingframe:super_item_frame[facing=west,placement=floor,type=quad]", state(world, WALL.func_177984_a()));
            assertEquals("supercraftingframe:super_teleportation_frame[facing=north,placement=ceiling,type=triple]", state(world, WALL.func_177977_b()));
        }
    }

    // Job 3: placing an empty crafting frame opens the recipe screen of its first sub-frame on server and client.
    @Test
    void emptyCraftingFrameOpensRecipeScreen() {
        ExampleHost host = mount(Blocks.field_150348_b, new ItemStack(ModItems.craftingFrameItem));
        // A blank crafting frame opens the recipe container on the server and the recipe screen on
        // the client.
        assertTrue(host.serverPlayer.field_71070_bA instanceof ContainerCraftingFrame);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiCraftingFrame);
    }

    // Job 3: items carrying NBT restore their contents on both sides; a crafting frame with a recipe opens no screen.
    @Test
    void nbtOnItemRestoresContents() {
        ItemStack itemFrame = new ItemStack(ModItems.itemFrameItem, 1, 1);
        NBTTagCompound tag = new NBTTagCompound();
        // Filter 0 is left null and filter 1 set, so the test can show an empty slot stays empty
        // after restoring.
        ItemFrameNBTWriter.writeToNBT(EnumType.DOUBLE, new ItemStack[] {null, new ItemStack(Items.field_151015_O)}, tag);
        itemFrame.func_77982_d(tag);
        ExampleHost host = mount(Blocks.field_150486_ae, itemFrame);
        for (World world : new World[] {host.serverWorld, host.clientWorld}) {
            TileEntityItemFrame tile = (TileEntityItemFrame) world.func_175625_s(FRAME);
            assertEquals(EnumType.DOUBLE, tile.getType());
            // Both worlds must show the same tile contents, null first filter included.
            assertNull(tile.getFilter(0));
            assertSame(Items.field_151015_O, tile.getFilter(1).func_77973_b());
        }
        ItemStack craftingFrame = new ItemStack(ModItems.craftingFrameItem);
        tag = new NBTTagCompound();
        SubFrame recipe = new SubFrame(InventoryMode.BOTH, new ItemStack[9], new ItemStack(ModItems.itemFrameItem));
        // The centre grid slot gets an item, so the recipe is not default and no screen should
        // open on placing.
        recipe.setRecipeItem(4, new ItemStack(ModItems.itemFrameItem));
        CraftingFrameNBTWriter.writeToNBT(EnumType.SINGLE, new SubFrame[] {recipe}, tag);
        craftingFrame.func_77982_d(tag);
        host = mount(Blocks.field_150348_b, craftingFrame);
        SubFrame restored = ((TileEntityCraftingFrame) host.clientWorld.func_175625_s(FRAME)).getSubFrame(0);
        assertSame(ModItems.itemFrameItem, restored.getRecipeOutput().func_77973_b());
        assertSame(ModItems.itemFrameItem, restored.getRecipeItem(4).func_77973_b());
        assertEquals(InventoryMode.BOTH, restored.getMode());
        // Neither a container nor a screen opens for a frame that already holds a recipe.
        assertFalse(host.serverPlayer.field_71070_bA instanceof ContainerCraftingFrame);
        assertNull(Minecraft.func_71410_x().field_71462_r);
    }

    // Job 3 rule: the hit quarter picks the sub-frame as the player sees the frame (top row first, left first) for every placement and facing.
    @Test
    void subFrameIndexFollowsHitForEveryPlacementAndFacing() {
        for (EnumPlacement placement : EnumPlacement.values()) {
            for (EnumFacing facing : HORIZONTALS) {
                int fx = facing.offX, fz = facing.offZ;
                // The direction that looks up to the player: +y on a wall, the facing direction on
                // a floor and its reverse on a ceiling.
                int[] up = placement == EnumPlacement.WALL ? new int[] {0, 1, 0}
                        : placement == EnumPlacement.FLOOR ? new int[] {fx, 0, fz} : new int[] {-fx, 0, -fz};
                // Left is the facing turned a quarter in the horizontal plane; for offsets (fx,
                // fz) = (0, 1) it is (1, 0, 0).
                int[] left = {fz, 0, -fx};
                for (int i = 0; i < 4; i++) {
                    // i runs over quarters in reading order: 0 top-left, 1 top-right, 2
                    // bottom-left, 3 bottom-right, so u is +0.25 for the top row and l is +0.25
                    // for the left column.
                    float u = i < 2 ? 0.25F : -0.25F, l = i % 2 == 0 ? 0.25F : -0.25F;
                    float[] hit = new float[3];
                    for (int a = 0; a < 3; a++) {
                        // Each hit coordinate is the centre 0.5 moved a quarter block up or down
                        // and left or right; for a wall frame at i = 0, y is 0.75.
                        hit[a] = 0.5F + up[a] * u + left[a] * l;
                    }
                    String where = placement + " " + facing + " " + i;
                    assertEquals(i, CommonUtils.getSubFrameIndex(EnumType.QUAD, facing, placement, hit[0], hit[1], hit[2]), where);
                    // A triple merges the top two quarters into sub-frame 0 and keeps the bottom
                    // ones as 1 and 2.
                    assertEquals(i < 2 ? 0 : i - 1, CommonUtils.getSubFrameIndex(EnumType.TRIPLE, facing, placement, hit[0], hit[1], hit[2]), where);
                    // A double splits only into top (0) and bottom (1).
                    assertEquals(i < 2 ? 0 : 1, CommonUtils.getSubFrameIndex(EnumType.DOUBLE, facing, placement, hit[0], hit[1], hit[2]), where);
                    // A single always gives 0, whatever the hit.
                    assertEquals(0, CommonUtils.getSubFrameIndex(EnumType.SINGLE, facing, placement, hit[0], hit[1], hit[2]), where);
                }
            }
        }
    }

    // Job 3 rule: metadata round-trips facing and placement of every frame block; the type comes back from the tile, SINGLE while there is none.
    @Test
    void metadataRoundTripsStateAndTileGivesType() {
        Block[] blocks = {ModBlocks.breedingFrame, ModBlocks.craftingFrame, ModBlocks.incinerationFrame,
                ModBlocks.itemFrame, ModBlocks.teleportationFrame, ModBlocks.xpFrame};
        World world = new World(false);
        for (Block block : blocks) {
            Set<Integer> metas = new HashSet<>();
            for (EnumPlacement placement : EnumPlacement.values()) {
                for (EnumFacing facing : HORIZONTALS) {
                    // Builds a state for each placement and facing pair by setting both properties
                    // on the block's default state.
                    IBlockState s = block.func_176223_P().func_177226_a(BlockBaseFrame.FACING, facing).func_177226_a(BlockBaseFrame.PLACEMENT, placement);
                    int meta = block.func_176201_c(s);
                    // Every meta must fit in 0 to 15 and be unique among this block's states,
                    // since two states sharing a meta could not both come back.
                    assertTrue(meta >= 0 && meta < 16 && metas.add(meta), s + " meta " + meta);
                    // Decoding the meta must give back the very same state.
                    assertEquals(s, block.func_176203_a(meta));
                }
            }
        }
        for (Block block : new Block[] {ModBlocks.craftingFrame, ModBlocks.itemFrame, ModBlocks.teleportationFrame}) {
            // With no tile at FRAME, the type reads back as SINGLE.
            assertEquals(EnumType.SINGLE, block.func_176223_P().func_185899_b(world, FRAME).func_177229_b(BlockBaseFrame.TYPE));
            world.func_175656_a(WALL, block.func_176223_P());
            for (EnumType type : EnumType.values()) {
                ((TileEntityBaseFrame) world.func_175625_s(WALL)).initFrame(type);
                assertEquals(type, block.func_176203_a(6).func_185899_b(world, WALL).func_177229_b(BlockBaseFrame.TYPE));
            }
        }
    }

    // Job 16: a sneaking player's click with an item reaches a frame; on a plain block the held item is used instead.
    @Test
    void sneakClickWithItemReachesOnlyFrames() {
        ExampleHost host = mount(Blocks.field_150348_b, new ItemStack(ModItems.craftingFrameItem));
        host.hold(new ItemStack(Items.field_151055_y, 5));
        host.sneak(true);
        // The sneak click with an item is handled by the frame, which reports the empty recipe as
        // invalid and leaves all 5 sticks in hand.
        assertTrue(host.rightClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F));
        assertEquals("This recipe is not valid.", host.serverPlayer.chat.get(0).func_150260_c());
        assertEquals(5, host.serverPlayer.func_184614_ca().field_77994_a);
        BlockPos chest = new BlockPos(5, 64, 0);
        host.setBlock(chest, Blocks.field_150486_ae);
        ItemStack held = new ItemStack(ModItems.itemFrameItem);
        host.hold(held);
        // The event is posted directly so its use-block result can be read for a block that is not
        // a frame.
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(host.serverPlayer, EnumHand.MAIN_HAND,
                held, chest, EnumFacing.NORTH, new Vec3d(5.5, 64.5, 0));
        MinecraftForge.EVENT_BUS.post(event);
        // For the chest the result stays DEFAULT, so the chest is not forced to handle the click.
        assertEquals(Event.Result.DEFAULT, event.getUseBlock());
        assertFalse(host.rightClick(chest, EnumFacing.NORTH, 0.5F, 0.5F, 0F));
        // The held item is used instead: the item frame is placed against the chest.
        assertSame(ModBlocks.itemFrame, host.serverWorld.func_180495_p(chest.func_177978_c()).func_177230_c());
        assertNull(host.serverPlayer.func_184614_ca());
        // Only the earlier message exists, so the click on the chest added none.
        assertEquals(1, host.serverPlayer.chat.size());
    }
}
