/*
 * Tests that a crafting frame's recipe data survives leaving and re-entering the world: breaking
 * the block, losing its support, sneak-use clearing, the NBT writer and reader pair, and the
 * upgrade crafting recipe. Each test builds its own ExampleHost, so tests share no world state;
 * the static block loads the mod once before any host exists. Frame items get their tags from
 * frameItem, which writes through CraftingFrameNBTWriter, and subFramesOf decodes them again
 * through CraftingFrameNBTReader, so the writer and reader are always checked together. Drops are
 * counted by scanning the server world's entities in dropped.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.InventoryMode;
import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTReader;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTWriter;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

class FrameDropsTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    /**
     * Derived from WALL; every mount call places the frame against WALL's north face and the tests
     * then expect the frame block here.
     */
    private static final BlockPos FRAME = WALL.func_177978_c();

    static {
        // Runs once when the class is initialised, so the mod's items, blocks and recipes that
        // every test uses are in place before any host is built.
        ExampleHost.loadMod();
    }

    /**
     * Puts a solid block at WALL, stands the player three blocks off at z -3, gives them the frame
     * item and places it on the wall's north face with a hit of (0.5, 0.5, 0).
     */
    private static ExampleHost mount(ItemStack frame) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, Blocks.field_150348_b);
        host.moveTo(0.5, 64, -3);
        host.hold(frame);
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        return host;
    }

    /**
     * Keeps only item entities, in the order of the server world's entity list, so an empty result
     * means nothing was dropped and a size check counts the drops.
     */
    private static List<ItemStack> dropped(ExampleHost host) {
        return host.serverWorld.field_72996_f.stream().filter(e -> e instanceof EntityItem)
                .map(e -> ((EntityItem) e).func_92059_d()).collect(Collectors.toList());
    }

    /** A sub-frame whose grid holds one stick in the middle, with the given mode and output. */
    private static SubFrame recipe(InventoryMode mode, ItemStack output) {
        // Index 4 is the middle of the 3x3 grid, row 1 column 1; the other eight slots stay null.
        ItemStack[] items = new ItemStack[9];
        items[4] = new ItemStack(Items.field_151055_y);
        return new SubFrame(mode, items, output);
    }

    /**
     * The meta picks the frame size through EnumType.getType; with no sub-frames given, the stack
     * gets no tag at all, which is how the tests build a blank frame.
     */
    private static ItemStack frameItem(int meta, SubFrame... subFrames) {
        ItemStack stack = new ItemStack(ModItems.craftingFrameItem, 1, meta);
        if (subFrames.length > 0) {
            NBTTagCompound tag = new NBTTagCompound();
            CraftingFrameNBTWriter.writeToNBT(EnumType.getType(meta), subFrames, tag);
            stack.func_77982_d(tag);
        }
        return stack;
    }

    /**
     * The size tells the reader how many sub-frame slots to fill, for example 1 for a single frame
     * and 2 for the merged double; the root compound is pulled out of the stack tag first.
     */
    private static SubFrame[] subFramesOf(ItemStack stack, int size) {
        return CraftingFrameNBTReader.readSubFramesFromNBT(size, CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p()));
    }

    /**
     * Calls the item's tooltip method directly with the advanced flag off and returns the lines in
     * the order they were added.
     */
    private static List<String> tooltip(ItemStack stack, EntityPlayer player) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, player, lines, false);
        return lines;
    }

    // Job 7: breaking drops the frame with its recipe in NBT, the tooltip lists it, and placing it restores it.
    @Test
    void breakingKeepsRecipeInDroppedItem() {
        // A blank frame opens its recipe container on placement, so the slot clicks below edit
        // that container's grid.
        ExampleHost host = mount(frameItem(0));
        host.serverPlayer.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150462_ai));
        // Slot 4, the grid centre, takes the stack just given to the player.
        host.clickSlot(4, ClickType.PICKUP);
        host.serverPlayer.field_71071_by.func_70437_b(new ItemStack(Items.field_151055_y));
        // Eight clicks, one per remaining slot; the detail tooltip later lists 8 sticks, one for
        // each click.
        for (int i : new int[] {0, 1, 2, 3, 5, 6, 7, 8}) {
            host.clickSlot(i, ClickType.PICKUP);
        }
        host.breakBlock(FRAME);
        assertTrue(host.serverWorld.func_175623_d(FRAME));
        List<ItemStack> out = dropped(host);
        // Exactly one item entity: the grid contents are not dropped on their own, only the frame
        // that carries them in its tag.
        assertEquals(1, out.size());
        ItemStack drop = out.get(0);
        assertEquals(0, drop.func_77960_j());
        // The grid built above makes a crafting frame, so the stored recipe's output is the
        // crafting frame item.
        assertSame(ModItems.craftingFrameItem, subFramesOf(drop, 1)[0].getRecipeOutput().func_77973_b());
        assertEquals(List.of("Holds 1 crafting recipe", "Recipe: 1 x Super Crafting Frame", "Hold Shift for details"),
                tooltip(drop, host.clientPlayer));
        // shiftDown is a static flag, so it is put back straight after the call; otherwise later
        // tooltip calls in any test would show details.
        GuiScreen.shiftDown = true;
        List<String> details = tooltip(drop, host.clientPlayer);
        GuiScreen.shiftDown = false;
        assertEquals(List.of("Holds 1 crafting recipe", "Recipe: 1 x Super Crafting Frame", "Ingredients from: Player inventory",
                "Ingredients:"), details.subList(0, 4));
        // The two ingredient lines are compared as a set, so their order does not matter.
        assertEquals(Set.of("- 8 x Stick", "- 1 x Crafting Table"), Set.copyOf(details.subList(4, 6)));
        assertEquals(List.of(" "), details.subList(6, details.size()));
        // Makes the player's own container the open one again, so the check at the end can show
        // that placing a frame that already holds a recipe opens no other container.
        host.serverPlayer.field_71070_bA = host.serverPlayer.field_71069_bz;
        host.hold(drop.func_77946_l());
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        TileEntityCraftingFrame tile = (TileEntityCraftingFrame) host.serverWorld.func_175625_s(FRAME);
        assertSame(ModItems.craftingFrameItem, tile.getSubFrame(0).getRecipeOutput().func_77973_b());
        assertSame(host.serverPlayer.field_71069_bz, host.serverPlayer.field_71070_bA);
    }

    // Job 7: sneak-using the item clears its contents; plain use keeps them.
    @Test
    void sneakUseClearsContents() {
        ExampleHost host = new ExampleHost();
        // Meta 1 gives two sub-frames, as the tooltip below shows ("Holds 2 crafting recipes");
        // only the first is given a recipe.
        host.hold(frameItem(1, recipe(InventoryMode.PLAYER, new ItemStack(Items.field_151055_y))));
        host.useItem();
        // A plain use must leave the tag in place.
        assertTrue(host.serverPlayer.func_184614_ca().func_77942_o());
        host.sneak(true);
        host.useItem();
        ItemStack held = host.serverPlayer.func_184614_ca();
        // After a sneak use the tag is gone, so both sub-frames show as empty in the tooltip.
        assertFalse(held.func_77942_o());
        assertEquals(List.of("Holds 2 crafting recipes", "No recipe", "No recipe"), tooltip(held, host.clientPlayer));
    }

    // Job 7: removing the supporting block drops the frame; a blank frame drops without NBT.
    @Test
    void removingWallDropsFrame() {
        ExampleHost host = mount(frameItem(1));
        // Clearing the supporting block must remove the frame as well and drop it as an item.
        host.setBlock(WALL, Blocks.field_150350_a);
        assertTrue(host.serverWorld.func_175623_d(FRAME));
        List<ItemStack> out = dropped(host);
        assertEquals(1, out.size());
        assertSame(ModItems.craftingFrameItem, out.get(0).func_77973_b());
        assertEquals(1, out.get(0).func_77960_j());
        // A blank frame drops with its meta but with no tag.
        assertFalse(out.get(0).func_77942_o());
    }

    // Job 7 rule: writer then reader keeps type, index, mode, grid slots and output; default and null sub-frames stay unset.
    @Test
    void nbtRoundTripKeepsSubFrames() {
        ItemStack[] grid = new ItemStack[9];
        grid[0] = new ItemStack(Items.field_151055_y, 1, 3);
        grid[8] = new ItemStack(Blocks.field_150462_ai);
        // Index 0 is a default sub-frame, 1 has mode, grid and output, 2 is null, and 3 has a grid
        // but no output, so each case the writer handles is present.
        SubFrame[] frames = {new SubFrame(), new SubFrame(InventoryMode.INVENTORY, grid, new ItemStack(ModItems.craftingFrameItem, 2, 1)),
                null, recipe(InventoryMode.BOTH, null)};
        NBTTagCompound tag = new NBTTagCompound();
        // QUAD gives four slots, one for each entry of frames.
        CraftingFrameNBTWriter.writeToNBT(EnumType.QUAD, frames, tag);
        TileEntityCraftingFrame tile = new TileEntityCraftingFrame();
        CraftingFrameNBTReader.readFromNBT(tile, tag);
        assertEquals(EnumType.QUAD, tile.getType());
        SubFrame one = tile.getSubFrame(1);
        assertEquals(InventoryMode.INVENTORY, one.getMode());
        // The damage value 3 on the grid stick must come back unchanged.
        assertEquals(3, one.getRecipeItem(0).func_77960_j());
        assertSame(Items.field_151055_y, one.getRecipeItem(0).func_77973_b());
        assertSame(grid[8].func_77973_b(), one.getRecipeItem(8).func_77973_b());
        // Grid slots 1 to 7 were never set and must read back as null.
        for (int i = 1; i < 8; i++) {
            assertNull(one.getRecipeItem(i));
        }
        // Both the stack size 2 and the meta 1 of the output survive.
        assertEquals(2, one.getRecipeOutput().field_77994_a);
        assertEquals(1, one.getRecipeOutput().func_77960_j());
        SubFrame three = tile.getSubFrame(3);
        assertEquals(InventoryMode.BOTH, three.getMode());
        assertNull(three.getRecipeOutput());
        assertSame(Items.field_151055_y, three.getRecipeItem(4).func_77973_b());
        // On the tile, slot 0 (default) and slot 2 (null) both come back as default sub-frames.
        assertTrue(tile.getSubFrame(0).isSubFrameDefault());
        assertTrue(tile.getSubFrame(2).isSubFrameDefault());
        // Written to an item with meta 3, which the placement test shows is a quad, the same
        // default and null sub-frames read back as null, so nothing was stored for them.
        SubFrame[] stored = subFramesOf(frameItem(3, frames), 4);
        assertNull(stored[0]);
        assertNull(stored[2]);
    }

    // Job 7 rule: the upgrade recipe pools the tagged frames' sub-frames in slot order; untagged frames add none.
    @Test
    void upgradeRecipeMergesSubFrames() {
        ExampleHost host = new ExampleHost();
        ItemStack first = new ItemStack(ModItems.craftingFrameItem);
        ItemStack second = new ItemStack(ModItems.itemFrameItem);
        // Three cases: both frames tagged, only the second tagged, and neither tagged.
        ItemStack[][] cases = {
                {frameItem(0, recipe(InventoryMode.PLAYER, first)), frameItem(0, recipe(InventoryMode.INVENTORY, second))},
                {frameItem(0), frameItem(0, recipe(InventoryMode.INVENTORY, second))},
                {frameItem(0), frameItem(0)}};
        ItemStack[] results = new ItemStack[3];
        for (int c = 0; c < 3; c++) {
            // The crafting grid needs a container; this one's only override returns true.
            InventoryCrafting grid = new InventoryCrafting(new Container() {
                @Override
                public boolean func_75145_c(EntityPlayer playerIn) {
                    return true;
                }
            }, 3, 3);
            // Slots 0 and 4 set the order: the sub-frames of slot 0 must come first in the result.
            grid.func_70299_a(0, cases[c][0]);
            grid.func_70299_a(4, cases[c][1]);
            results[c] = CraftingManager.func_77594_a().func_82787_a(grid, host.serverWorld);
            // Two meta 0 frames always combine into a meta 1 frame.
            assertEquals(1, results[c].func_77960_j());
        }
        SubFrame[] both = subFramesOf(results[0], 2);
        assertSame(first.func_77973_b(), both[0].getRecipeOutput().func_77973_b());
        assertEquals(InventoryMode.PLAYER, both[0].getMode());
        assertSame(second.func_77973_b(), both[1].getRecipeOutput().func_77973_b());
        assertEquals(InventoryMode.INVENTORY, both[1].getMode());
        SubFrame[] one = subFramesOf(results[1], 2);
        assertSame(second.func_77973_b(), one[0].getRecipeOutput().func_77973_b());
        // With only the second frame tagged, its sub-frame moves to index 0 and index 1 stays
        // null.
        assertNull(one[1]);
        // Two untagged frames give a result with no tag.
        assertFalse(results[2].func_77942_o());
    }
}
