/*
 * Drives the crafting frame end to end through ExampleHost. A test places a frame on a wall block,
 * sets its 3x3 recipe by clicking slots of the open recipe screen, then right-clicks or sends
 * network messages. It then checks the drops, the player's or a chest's contents, chat lines, and
 * the tile in both the server and client worlds. The helpers build on one another: mount places a
 * frame, setFrameRecipe fills its grid, and frameWithRecipe does both for a single frame and
 * empties the cursor. The recipe is eight sticks around a crafting table, whose result the asserts
 * show to be one crafting-frame item of metadata 0.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.InventoryMode;
import talronix.mods.scf.blocks.craftingframe.core.PlayerInteractAction;
import talronix.mods.scf.blocks.craftingframe.gui.ContainerCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.gui.GuiCraftingFrame;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageChangeInventoryMode;
import talronix.mods.scf.network.messages.MessageCraftItem;
import talronix.mods.scf.network.messages.MessageInstantBreak;
import talronix.mods.scf.network.messages.MessageOpenRecipeGui;
import talronix.mods.scf.network.messages.MessageSelectTab;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

class CraftingFrameTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    private static final BlockPos FRAME = WALL.func_177978_c();
    private static final Item STICK = Items.field_151055_y;
    private static final Item TABLE = Item.func_150898_a(Blocks.field_150462_ai);

    static {
        ExampleHost.loadMod();
    }

    /** Places a frame of the given size; with no recipe yet, its recipe screen opens on sub-frame 0. */
    private static ExampleHost mount(Block wall, int meta) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, wall);
        host.moveTo(0.5, 64, -3);
        host.hold(new ItemStack(ModItems.craftingFrameItem, 1, meta));
        // The hit at the face centre places the frame; the recipe screen it opens is what
        // setFrameRecipe clicks into.
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        return host;
    }

    /** Eight sticks around a crafting table, set in the open grid with cursor clicks. */
    private static void setFrameRecipe(ExampleHost host, ItemStack sticksOnCursor) {
        host.serverPlayer.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150462_ai));
        // Slot 4 is the middle of grid slots 0 to 8, so the table takes the centre and the loop
        // below puts sticks in the other eight.
        host.clickSlot(4, ClickType.PICKUP);
        // Grid clicks copy the cursor item without taking it: the first test finds all 8 sticks
        // still on the cursor afterwards.
        host.serverPlayer.field_71071_by.func_70437_b(sticksOnCursor);
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                host.clickSlot(i, ClickType.PICKUP);
            }
        }
    }

    private static ExampleHost frameWithRecipe(Block wall) {
        ExampleHost host = mount(wall, 0);
        setFrameRecipe(host, new ItemStack(STICK, 8));
        // Clears the cursor, which still holds the 8 sticks, so only stacks the tests give are in
        // play.
        host.serverPlayer.field_71071_by.func_70437_b(null);
        return host;
    }

    private static TileEntityCraftingFrame tile(ExampleHost host, boolean client) {
        // Picks the client or server world, so a test can check that both copies of the tile
        // agree.
        return (TileEntityCraftingFrame) (client ? host.clientWorld : host.serverWorld).func_175625_s(FRAME);
    }

    private static void click(ExampleHost host, boolean sneaking) {
        host.sneak(sneaking);
        // Sneaking has to be set before the click, because it chooses between the plain action and
        // the sneak action.
        host.rightClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
    }

    private static List<ItemStack> dropped(ExampleHost host) {
        // Crafted results and broken frames show up here as item entities in the server world.
        return host.serverWorld.field_72996_f.stream().filter(e -> e instanceof EntityItem)
                .map(e -> ((EntityItem) e).func_92059_d()).collect(Collectors.toList());
    }

    private static int count(IInventory inv, Item item) {
        int n = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            // Empty slots add nothing; sizes of every stack of the item are summed, whatever their
            // damage value.
            n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
        }
        return n;
    }

    private static List<String> chat(ExampleHost host) {
        return host.serverPlayer.chat.stream().map(c -> c.func_150260_c()).collect(Collectors.toList());
    }

    private static void give(ExampleHost host, int slot, Item item, int n) {
        // Index 9 and up lies past the hotbar range 0 to 8, and the slot is overwritten outright.
        host.serverPlayer.field_71071_by.field_70462_a[slot] = new ItemStack(item, n);
    }

    private static void clickButton(int id) throws Exception {
        GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
        GuiButton b = gui.field_146292_n.stream().filter(x -> x.field_146127_k == id).findFirst().get();
        // Clicks one pixel inside the button's stored position with mouse button 0, so the
        // screen's own hit test finds it.
        gui.func_73864_a(b.field_146128_h + 1, b.field_146129_i + 1, 0);
    }

    // Job 4: sneak-left-click opens sub-frame 1's recipe screen; grid clicks set its output on both sides and in the client screen; tab 0 reopens on sub-frame 0.
    @Test
    void recipeScreenSetsSubFrameRecipeAndSwitchesTab() throws Exception {
        ExampleHost host = mount(Blocks.field_150348_b, 1);
        GuiScreen before = Minecraft.func_71410_x().field_71462_r;
        host.sneak(true);
        // Metadata 1 makes a double frame; a hit at y 0.25 selects sub-frame 1, as the recipe
        // checks below show.
        host.leftClick(FRAME, EnumFacing.NORTH, 0.5F, 0.25F, 0.94F);
        assertInstanceOf(ContainerCraftingFrame.class, host.serverPlayer.field_71070_bA);
        assertInstanceOf(GuiCraftingFrame.class, Minecraft.func_71410_x().field_71462_r);
        // A new screen must replace the one opened at placement.
        assertNotSame(before, Minecraft.func_71410_x().field_71462_r);
        setFrameRecipe(host, new ItemStack(STICK, 8));
        assertEquals(8, host.serverPlayer.field_71071_by.func_70445_o().field_77994_a);
        // Checked on both sides, and sub-frame 0 stays without a recipe, so only the clicked
        // sub-frame changed.
        for (boolean client : new boolean[] {false, true}) {
            ItemStack out = tile(host, client).getSubFrame(1).getRecipeOutput();
            assertSame(ModItems.craftingFrameItem, out.func_77973_b(), "client=" + client);
            assertEquals(1, out.field_77994_a);
            assertEquals(0, out.func_77960_j());
            assertNull(tile(host, client).getSubFrame(0).getRecipeOutput());
        }
        // Slot 9 follows the nine grid slots and shows the output; the client container must show
        // it too.
        assertNotNull(host.serverPlayer.field_71070_bA.field_75151_b.get(9).func_75211_c());
        Slot clientOutput = host.clientPlayer.field_71070_bA.field_75151_b.get(9);
        assertSame(ModItems.craftingFrameItem, clientOutput.func_75211_c().func_77973_b());
        ItemStack sticks = host.serverPlayer.field_71071_by.func_70445_o();
        host.serverPlayer.field_71071_by.func_70437_b(null);
        // With an empty cursor, clicking grid slot 0 clears that cell, so the recipe no longer
        // matches and the client output empties.
        host.clickSlot(0, ClickType.PICKUP);
        assertNull(clientOutput.func_75211_c());
        // The sticks go back on the cursor to show that the tab switch keeps them.
        host.serverPlayer.field_71071_by.func_70437_b(sticks);
        GuiScreen sub1 = Minecraft.func_71410_x().field_71462_r;
        // Button 0 is sub-frame 0's tab. The server opens a fresh container whose output slot is
        // empty, since sub-frame 0 has no recipe.
        clickButton(0);
        List<?> sent = ThePacketeer.INSTANCE.sent;
        assertInstanceOf(MessageSelectTab.class, sent.get(sent.size() - 1));
        assertInstanceOf(ContainerCraftingFrame.class, host.serverPlayer.field_71070_bA);
        assertNull(host.serverPlayer.field_71070_bA.field_75151_b.get(9).func_75211_c());
        assertNotSame(sub1, Minecraft.func_71410_x().field_71462_r);
        assertEquals(8, host.serverPlayer.field_71071_by.func_70445_o().field_77994_a);
    }

    // Job 5: right click crafts one result from the player's inventory and ejects it at the frame.
    @Test
    void rightClickCraftsOneFromPlayer() {
        ExampleHost host = frameWithRecipe(Blocks.field_150348_b);
        // With 20 sticks and 2 tables, one craft uses 8 and 1, leaving the 12 and 1 checked below.
        give(host, 9, STICK, 20);
        give(host, 10, TABLE, 2);
        click(host, false);
        List<ItemStack> out = dropped(host);
        assertEquals(1, out.size());
        assertSame(ModItems.craftingFrameItem, out.get(0).func_77973_b());
        assertEquals(1, out.get(0).field_77994_a);
        // The result drops at z = -0.25, inside the frame block, which spans z -1 to 0 next to the
        // wall.
        assertEquals("(0.5, 64.0, -0.25)", host.serverWorld.field_72996_f.get(0).func_174791_d().toString());
        assertEquals(12, count(host.serverPlayer.field_71071_by, STICK));
        assertEquals(1, count(host.serverPlayer.field_71071_by, TABLE));
        assertTrue(chat(host).isEmpty());
    }

    // Job 5: sneak right click crafts a full stack (64 frames) and stops there.
    @Test
    void sneakRightClickCraftsStack() {
        ExampleHost host = frameWithRecipe(Blocks.field_150348_b);
        // Nine stacks give 576 sticks, and there are 65 tables. 64 crafts use 512 sticks and 64
        // tables, leaving 64 and 1, so the 64-item stack is the limit here, not the ingredients.
        for (int i = 9; i < 18; i++) {
            give(host, i, STICK, 64);
        }
        give(host, 18, TABLE, 64);
        give(host, 19, TABLE, 1);
        click(host, true);
        assertEquals(64, dropped(host).stream().mapToInt(s -> s.field_77994_a).sum());
        assertEquals(64, count(host.serverPlayer.field_71071_by, STICK));
        assertEquals(1, count(host.serverPlayer.field_71071_by, TABLE));
        assertTrue(chat(host).isEmpty());
    }

    // Job 5: no recipe says so; a missing ingredient is named with its count and nothing is crafted, nor is a grid no recipe matches.
    @Test
    void invalidRecipeOrMissingIngredientCraftsNothing() {
        ExampleHost host = mount(Blocks.field_150348_b, 0);
        give(host, 9, STICK, 8);
        // Before any recipe is set, a click only reports that the recipe is invalid.
        click(host, false);
        assertEquals(List.of("This recipe is not valid."), chat(host));
        setFrameRecipe(host, new ItemStack(STICK, 8));
        host.serverPlayer.chat.clear();
        // With the recipe set but no table held, only the table is named as missing, and none of
        // the 8 sticks is used.
        click(host, false);
        assertEquals(List.of("Missing ingredient: 1 x Crafting Table"), chat(host));
        assertEquals(8, count(host.serverPlayer.field_71071_by, STICK));
        assertTrue(dropped(host).isEmpty());
        // A stick in the centre instead of the table makes a grid that no recipe matches. Neither
        // a plain nor a sneaking click then crafts anything, and all 8 + 1 sticks remain.
        tile(host, false).getSubFrame(0).setRecipeItem(4, new ItemStack(STICK));
        give(host, 10, STICK, 1);
        click(host, false);
        click(host, true);
        assertEquals(9, count(host.serverPlayer.field_71071_by, STICK));
        assertTrue(dropped(host).isEmpty());
    }

    // Jobs 5 and 6 rule: messages for a frame more than 8 blocks from the player change nothing.
    @Test
    void messagesFromAfarAreDropped() {
        ExampleHost host = frameWithRecipe(Blocks.field_150348_b);
        give(host, 9, STICK, 8);
        give(host, 10, TABLE, 1);
        Container open = host.serverPlayer.field_71070_bA;
        // At z = -20 the player is about 19.5 blocks from the frame, past the 8-block limit.
        host.moveTo(0.5, 64, -20);
        // One message for each handler: craft, mode change, recipe screen and instant break.
        ThePacketeer.INSTANCE.sendToServer(new MessageCraftItem(FRAME, 0, false));
        ThePacketeer.INSTANCE.sendToServer(new MessageChangeInventoryMode(FRAME, 0));
        ThePacketeer.INSTANCE.sendToServer(new MessageOpenRecipeGui(FRAME, 0));
        ThePacketeer.INSTANCE.sendToServer(new MessageInstantBreak(FRAME));
        assertFalse(host.serverWorld.func_175623_d(FRAME));
        assertTrue(dropped(host).isEmpty());
        assertEquals(InventoryMode.PLAYER, tile(host, false).getSubFrame(0).getMode());
        assertSame(open, host.serverPlayer.field_71070_bA);
        // Back at about 2.5 blocks, the same craft message works, so distance alone blocked it
        // before.
        host.moveTo(0.5, 64, -3);
        ThePacketeer.INSTANCE.sendToServer(new MessageCraftItem(FRAME, 0, false));
        assertEquals(1, dropped(host).size());
    }

    // Job 5: modes INVENTORY and BOTH take the ingredients from the chest behind the frame (chest slots first).
    @Test
    void inventoryModesUseChestBehind() {
        // The wall is a chest, so the chest at WALL is the inventory behind the frame.
        ExampleHost host = frameWithRecipe(Blocks.field_150486_ae);
        IInventory chest = (IInventory) host.serverWorld.func_175625_s(WALL);
        // One step from the initial PLAYER mode gives INVENTORY.
        tile(host, false).selectNextMode(0);
        assertEquals(InventoryMode.INVENTORY, tile(host, false).getSubFrame(0).getMode());
        give(host, 9, STICK, 8);
        give(host, 10, TABLE, 1);
        click(host, false);
        // The player's sticks and table are ignored, so both ingredients are reported missing; the
        // order is not fixed, hence the set.
        assertEquals(Set.of("Missing ingredient: 8 x Stick", "Missing ingredient: 1 x Crafting Table"), Set.copyOf(chat(host)));
        chest.func_70299_a(0, new ItemStack(STICK, 8));
        chest.func_70299_a(5, new ItemStack(TABLE, 1));
        click(host, false);
        assertEquals(1, dropped(host).size());
        // The craft empties the chest and leaves the player's 8 sticks untouched.
        assertEquals(0, count(chest, STICK) + count(chest, TABLE));
        assertEquals(8, count(host.serverPlayer.field_71071_by, STICK));
        tile(host, false).selectNextMode(0);
        assertEquals(InventoryMode.BOTH, tile(host, false).getSubFrame(0).getMode());
        // In BOTH mode the chest's 4 sticks go first, then 4 of the player's 8, then the player's
        // one table. That leaves the chest with no sticks and the player with 4 sticks and no
        // table.
        chest.func_70299_a(3, new ItemStack(STICK, 4));
        click(host, false);
        assertEquals(2, dropped(host).size());
        assertEquals(0, count(chest, STICK));
        assertEquals(4, count(host.serverPlayer.field_71071_by, STICK));
        assertEquals(0, count(host.serverPlayer.field_71071_by, TABLE));
    }

    // Job 6: the mode button cycles the sub-frame's mode on the server (and so the client) through the message.
    @Test
    void modeButtonCyclesMode() throws Exception {
        ExampleHost host = mount(Blocks.field_150348_b, 0);
        List<InventoryMode> seen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Button 4 cycles the mode; the mode the server sets must reach the client tile too.
            clickButton(4);
            List<?> sent = ThePacketeer.INSTANCE.sent;
            assertInstanceOf(MessageChangeInventoryMode.class, sent.get(sent.size() - 1));
            seen.add(tile(host, false).getSubFrame(0).getMode());
            assertEquals(seen.get(i), tile(host, true).getSubFrame(0).getMode());
        }
        // Three presses from PLAYER go round the whole cycle and back.
        assertEquals(List.of(InventoryMode.INVENTORY, InventoryMode.BOTH, InventoryMode.PLAYER), seen);
    }

    // Job 6: with instant_break set for right click, a click drops the frame (keeping its size) and removes it.
    @Test
    void instantBreakDropsFrame() {
        // Config is static and shared by all tests, so the old action is saved here and restored
        // in finally.
        PlayerInteractAction old = Config.craftingFrameRightClickAction;
        try {
            Config.craftingFrameRightClickAction = PlayerInteractAction.INSTANT_BREAK;
            // A size-1 frame, so the drop can be checked for metadata 1.
            ExampleHost host = mount(Blocks.field_150348_b, 1);
            click(host, false);
            assertTrue(host.serverWorld.func_175623_d(FRAME));
            // The removal must reach the client world too.
            assertTrue(host.clientWorld.func_175623_d(FRAME));
            List<ItemStack> out = dropped(host);
            assertEquals(1, out.size());
            assertSame(ModItems.craftingFrameItem, out.get(0).func_77973_b());
            assertEquals(1, out.get(0).func_77960_j());
        } finally {
            Config.craftingFrameRightClickAction = old;
        }
    }

    // Job 5 rule: entries needing the same item are counted across slots; a stack craft stops when one runs short.
    @Test
    void missingIngredientsAreCountedPerEntry() {
        ExampleHost host = frameWithRecipe(Blocks.field_150348_b);
        // 3 + 2 sticks in two slots give 5 of the 8 needed, so 3 are missing and nothing is taken.
        give(host, 9, STICK, 3);
        give(host, 10, STICK, 2);
        give(host, 11, TABLE, 1);
        click(host, false);
        assertEquals(List.of("Missing ingredient: 3 x Stick"), chat(host));
        assertEquals(5, count(host.serverPlayer.field_71071_by, STICK));
        host.serverPlayer.chat.clear();
        // Now there are 20 sticks and 3 tables, with slot 10 turned into tables and slot 11
        // emptied. Two crafts use 16 sticks and 2 tables. The third needs 8 sticks but only 4
        // remain, so the stack craft stops at 2 drops and reports 4 missing.
        give(host, 9, STICK, 20);
        give(host, 10, TABLE, 3);
        host.serverPlayer.field_71071_by.field_70462_a[11] = null;
        click(host, true);
        assertEquals(2, dropped(host).size());
        assertEquals(List.of("Missing ingredient: 4 x Stick"), chat(host));
        assertEquals(4, count(host.serverPlayer.field_71071_by, STICK));
        assertEquals(1, count(host.serverPlayer.field_71071_by, TABLE));
    }
}
