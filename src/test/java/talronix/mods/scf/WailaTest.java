/*
 * Checks the look-at tooltip lines and the picked stack for each frame type. Each test builds a
 * fresh ExampleHost with a block at WALL and places a frame item against it, so the frame stands
 * at FRAME. Some tests then change the frame's state through clicks before reading the body lines
 * that lookAt returns for a hit point. The static block loads the mod before any host is built.
 * For a double frame, the vertical hit coordinate chooses which sub-frame is read.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.items.ModItems;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

class WailaTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    /**
     * Every click and lookAt below targets this position with hitZ 0.94.
     */
    private static final BlockPos FRAME = WALL.func_177978_c();

    static {
        ExampleHost.loadMod();
    }

    /**
     * Meta 1 gives a double frame item with two sub-frames, as the stack provider test confirms,
     * and meta 0 gives a single one. The player stands at z -3 and places against the wall's NORTH
     * face, which puts the frame at FRAME.
     */
    private static ExampleHost mount(Block wall, Item frameItem, int meta) {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, wall);
        host.moveTo(0.5, 64, -3);
        host.hold(new ItemStack(frameItem, 1, meta));
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        return host;
    }

    /**
     * Right-clicks the centre of the frame's face with whatever the player holds, so each test
     * sets the held stack before calling this.
     */
    private static void click(ExampleHost host) {
        host.rightClick(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F);
    }

    /**
     * Only the text lines are returned. On a double frame, hitY 0.75 reads the upper sub-frame and
     * 0.25 the lower; single frames are read at 0.5.
     */
    private static List<String> body(ExampleHost host, float hitY) {
        return host.lookAt(FRAME, EnumFacing.NORTH, 0.5F, hitY, 0.94F).body;
    }

    // Job 15: a double crafting frame shows the looked-at sub-frame's recipe output, or none.
    @Test
    void craftingFrameShowsRecipeOfLookedAtSubFrame() {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.craftingFrameItem, 1);
        // Hands the player a Super Item Frame stack through the inventory call, and the pickup
        // click on container slot 4 then places it. The upper sub-frame ends up with a recipe
        // whose output is one Super Item Frame, while the lower one stays empty.
        host.serverPlayer.field_71071_by.func_70437_b(new ItemStack(ModItems.itemFrameItem));
        host.clickSlot(4, ClickType.PICKUP);
        assertEquals(List.of("Holds 2 crafting recipes", "Recipe: 1 x Super Item Frame"), body(host, 0.75F));
        assertEquals(List.of("Holds 2 crafting recipes", "No recipe"), body(host, 0.25F));
    }

    // Job 15: an item frame shows its filter.
    @Test
    void itemFrameShowsFilter() {
        ExampleHost host = mount(Blocks.field_150486_ae, ModItems.itemFrameItem, 0);
        assertEquals(List.of("Holds 1 item filter", "No filter"), body(host, 0.5F));
        // Three sticks are held, but the filter line names only the item, not the count.
        host.hold(new ItemStack(Items.field_151055_y, 3));
        click(host);
        assertEquals(List.of("Holds 1 item filter", "Filter: Stick"), body(host, 0.5F));
    }

    // Job 15: a teleportation frame shows its destination's coordinates, rounded to four places.
    @Test
    void teleportationFrameShowsDestination() {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.teleportationFrameItem, 0);
        assertEquals(List.of("Holds 1 destination", "No destination"), body(host, 0.5F));
        host.hold(new ItemStack(ModItems.destinationMarkerItem));
        // The marker records where it is used while sneaking: X 12.345678 prints as 12.3457, Y 70
        // prints as 70.0 and Z -8.5 is unchanged. The player then returns to the mount spot before
        // binding the marker to the frame.
        host.moveTo(12.345678, 70, -8.5);
        host.sneak(true);
        host.useItem();
        host.sneak(false);
        host.moveTo(0.5, 64, -3);
        click(host);
        assertEquals(List.of("Holds 1 destination", "Destination: X: 12.3457, Y: 70.0, Z: -8.5"), body(host, 0.5F));
    }

    // Job 15: the XP frame shows the looking player's XP and how many bottles it fills, also after bottling.
    @Test
    void xpFrameShowsPlayerXpAndBottles() {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.xpFrameItem, 0);
        // Each row is {level, bar, XP line, bottles line}. Level 5 at half bar is 7+9+11+13+15 =
        // 55 plus half of 17, so 63 XP and 63/16 = 3 bottles. Level 2 is exactly 16, giving one
        // bottle and the singular wording. Level 1 at half bar is 7 + 4.5, so 11, which is too
        // little and yields no third line.
        Object[][] cases = {
                {5, 0.5F, "Your XP: 63 (16 per bottle)", "Can fill 3 bottles"},
                {2, 0.0F, "Your XP: 16 (16 per bottle)", "Can fill 1 bottle"},
                {1, 0.5F, "Not enough XP: 11 of 16 needed", null}};
        for (Object[] c : cases) {
            // Only the client player is changed, so the body is built from client-side XP.
            host.clientPlayer.field_71068_ca = (Integer) c[0];
            host.clientPlayer.field_71106_cc = (Float) c[1];
            List<String> lines = body(host, 0.5F);
            assertEquals("Fills bottles with your XP", lines.get(0));
            assertEquals(c[2], lines.get(1));
            assertEquals(c[3], lines.size() > 2 ? lines.get(2) : null);
        }
        // The bottle click runs on the server with the same 63 XP. The body then shows 63 - 16 =
        // 47 and 2 bottles, so the deduction reaches the client.
        host.serverPlayer.field_71068_ca = 5;
        host.serverPlayer.field_71106_cc = 0.5F;
        click(host);
        assertEquals(List.of("Fills bottles with your XP", "Your XP: 47 (16 per bottle)", "Can fill 2 bottles"), body(host, 0.5F));
    }

    // Job 15: a breeding frame resized once shows its new area.
    @Test
    void breedingFrameShowsArea() {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.breedingFrameItem, 0);
        // An empty-hand click resizes the area by one step, from 9 to 11.
        host.hold(null);
        click(host);
        assertEquals(List.of("Area: 11 x 5 x 11"), body(host, 0.5F));
    }

    // Job 15: an incineration frame lists what it destroyed, read from the server tile.
    @Test
    void incinerationFrameShowsDestroyedItems() {
        ExampleHost host = mount(Blocks.field_150348_b, ModItems.incinerationFrameItem, 0);
        assertEquals(List.of("Nothing destroyed yet"), body(host, 0.5F));
        host.hold(new ItemStack(Items.field_151055_y, 7));
        click(host);
        assertEquals(List.of("Destroyed: Stick"), body(host, 0.5F));
    }

    // Job 15: the stack provider gives the sized frame item for a double frame and nothing for a single.
    @Test
    void stackProviderGivesSizedFrameItem() {
        for (Item item : new Item[] {ModItems.craftingFrameItem, ModItems.itemFrameItem, ModItems.teleportationFrameItem}) {
            // Meta 1 must come back as the same item with damage 1, while the single frame (meta
            // 0) gives no stack at all.
            ItemStack stack = mount(Blocks.field_150348_b, item, 1).lookAt(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F).stack;
            assertSame(item, stack.func_77973_b(), item.toString());
            assertEquals(1, stack.func_77960_j(), item.toString());
            assertNull(mount(Blocks.field_150348_b, item, 0).lookAt(FRAME, EnumFacing.NORTH, 0.5F, 0.5F, 0.94F).stack, item.toString());
        }
    }
}
