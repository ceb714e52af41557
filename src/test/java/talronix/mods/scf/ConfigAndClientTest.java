/*
 * Checks through the ExampleHost harness how Config follows the mod's config file and config
 * screen. It also checks which item models the client binds and where a quad crafting frame draws
 * its outputs. Each config test saves the file's text, edits it, and in a finally block writes the
 * original back and fires the mod's config-changed event. The closing assert of each shows that
 * restore brought the defaults back for later tests.
 */
package talronix.mods.scf;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import talronix.mods.scf.blocks.craftingframe.core.PlayerInteractAction;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.gui.config.ConfigGuiFactory;
import talronix.mods.scf.items.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

class ConfigAndClientTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);
    /**
     * Where the frame ends up when placed on the wall's north face; the player stands at z = -3,
     * on that side.
     */
    private static final BlockPos FRAME = WALL.func_177978_c();

    static {
        ExampleHost.loadMod();
    }

    private static Path file() {
        return ExampleHost.configFile.toPath();
    }

    private static void changed(String modId) {
        // Posts with no config id, a running world and no restart needed. Only the mod id decides
        // whether the mod reloads, as the first test shows.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modId, null, true, false));
    }

    /** Writes the config file and tells the mod it changed. */
    private static void reload(String text) throws Exception {
        // Replaces the whole file, so the text must be a complete config, here always the original
        // with substitutions.
        Files.writeString(file(), text);
        changed("supercraftingframe");
    }

    private static IConfigElement child(List<IConfigElement> elements, String name) {
        // Throws if no element has the name, failing the test instead of yielding null.
        return elements.stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    // Job 13: an edited file value is read after the mod's config-changed event, not after another mod's.
    @Test
    void editedFileIsReadAfterConfigChangedEvent() throws Exception {
        String original = Files.readString(file());
        try {
            // Only the right-click action line is swapped, so the first assert can show another
            // mod's event left the loaded value alone.
            Files.writeString(file(), original.replace("S:right_click.action=craft_item", "S:right_click.action=open_gui"));
            changed("othermod");
            assertEquals(PlayerInteractAction.CRAFT_ITEM, Config.craftingFrameRightClickAction);
            changed("supercraftingframe");
            assertEquals(PlayerInteractAction.OPEN_GUI, Config.craftingFrameRightClickAction);
        } finally {
            reload(original);
        }
        assertEquals(PlayerInteractAction.CRAFT_ITEM, Config.craftingFrameRightClickAction);
    }

    // Job 13: a value changed in the mod's config screen is saved to the file and used once the screen closes.
    @Test
    void configScreenChangeIsSavedAndUsedOnClose() throws Exception {
        String original = Files.readString(file());
        try {
            new ExampleHost();
            // Built through the single GuiScreen-argument constructor with no parent screen, the
            // call the factory's class has to support.
            GuiScreen screen = new ConfigGuiFactory().mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance((GuiScreen) null);
            Minecraft.func_71410_x().func_147108_a(screen);
            // The capacity sits in the server_settings category; child fails the test if either
            // name is missing.
            List<IConfigElement> server = child(((GuiConfig) screen).configElements, "server_settings").getChildElements();
            child(server, "xp_frame_bottle_capacity").set(40);
            // Setting no screen closes this one, and the asserts show that closing both stored 40
            // in Config and wrote it to the file.
            Minecraft.func_71410_x().func_147108_a(null);
            assertEquals(40, Config.xpBottleCapacity);
            assertTrue(Files.readString(file()).contains("I:xp_frame_bottle_capacity=40"));
        } finally {
            reload(original);
        }
        // 16 is the capacity in the restored file, which the next test's replace also relies on.
        assertEquals(16, Config.xpBottleCapacity);
    }

    // Job 13: an unknown action name loads without error: the values after it are still read.
    @Test
    void unknownActionNameLoadsWithoutError() throws Exception {
        String original = Files.readString(file());
        try {
            // Both lines change in one write, so the capacity reading 20 proves loading carried on
            // past the unknown action.
            reload(original.replace("S:right_click.action=craft_item", "S:right_click.action=dance")
                    .replace("I:xp_frame_bottle_capacity=16", "I:xp_frame_bottle_capacity=20"));
            // The unknown name leaves the action null, while the sneak action keeps CRAFT_STACK.
            assertNull(Config.craftingFrameRightClickAction);
            assertEquals(PlayerInteractAction.CRAFT_STACK, Config.craftingFrameSneakRightClickAction);
            assertEquals(20, Config.xpBottleCapacity);
            // Loading leaves the unknown text in the file as written.
            assertTrue(Files.readString(file()).contains("S:right_click.action=dance"));
        } finally {
            reload(original);
        }
        assertEquals(PlayerInteractAction.CRAFT_ITEM, Config.craftingFrameRightClickAction);
    }

    // Job 14: every mod item has its own model (teleportation and XP frames included), and every frame size its suffix.
    @Test
    void itemModelsAreSetForEverySize() {
        // Indexed by metadata: 0 has no suffix, and 1 to 3 add _double, _triple and _quad.
        String[] sizes = {"", "_double", "_triple", "_quad"};
        for (Item item : Item.REGISTRY.values()) {
            String name = item.getRegistryName().toString();
            // Only items in the mod's namespace are checked, each at metadata 0, against its own
            // registry name.
            if (name.startsWith("supercraftingframe:")) {
                assertEquals(name + "#inventory", String.valueOf(ModelLoader.getModel(item, 0)));
            }
        }
        // These three items come in four sizes, so crafting frame metadata 2, for example, must
        // give its name plus _triple#inventory.
        for (Item item : new Item[] {ModItems.craftingFrameItem, ModItems.itemFrameItem, ModItems.teleportationFrameItem}) {
            for (int meta = 0; meta < 4; meta++) {
                assertEquals(item.getRegistryName() + sizes[meta] + "#inventory", String.valueOf(ModelLoader.getModel(item, meta)));
            }
        }
    }

    // Job 14: a quad crafting frame draws the recipe output of each sub-frame in the quarter that was clicked to set it.
    @Test
    void quadCraftingFrameDrawsFourOutputsWhereTheirSubFramesAre() {
        ExampleHost host = new ExampleHost();
        host.setBlock(WALL, Blocks.field_150348_b);
        host.moveTo(0.5, 64, -3);
        // Metadata 3 places a quad frame.
        host.hold(new ItemStack(ModItems.craftingFrameItem, 1, 3));
        host.place(WALL, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        host.sneak(true);
        // Each pair puts x and y on either side of 0.5, so the four hits land in four different
        // quarters of the face.
        float[][] hits = {{0.8F, 0.8F}, {0.2F, 0.8F}, {0.8F, 0.2F}, {0.2F, 0.2F}};
        ItemStack[] recipes = {new ItemStack(ModItems.craftingFrameItem, 1, 0), new ItemStack(ModItems.craftingFrameItem, 1, 1),
                new ItemStack(ModItems.itemFrameItem, 1, 0), new ItemStack(ModItems.itemFrameItem, 1, 1)};
        for (int i = 0; i < 4; i++) {
            // The sneaking left click selects the sub-frame of that quarter and opens its recipe
            // screen. The cursor stack then goes into grid slot 4.
            host.leftClick(FRAME, EnumFacing.NORTH, hits[i][0], hits[i][1], 0.94F);
            host.serverPlayer.field_71071_by.func_70437_b(recipes[i]);
            host.clickSlot(4, ClickType.PICKUP);
        }
        List<RenderItem.Drawn> drawn = Minecraft.func_71410_x().func_175599_af().drawn;
        // Cleared first so that only draws from this render are counted.
        drawn.clear();
        host.render();
        assertEquals(4, drawn.size());
        for (int i = 0; i < 4; i++) {
            ItemStack recipe = recipes[i];
            RenderItem.Drawn d = drawn.stream().filter(x -> x.stack().func_77973_b() == recipe.func_77973_b()
                    && x.stack().func_77960_j() == recipe.func_77960_j()).findFirst().orElseThrow();
            // Each output must sit on the same side of the block centre as its hit: x is compared
            // with 0.5 and y with 64.5, the middle of the block at height 64.
            assertEquals(hits[i][0] > 0.5F, d.x() > 0.5, "x of sub-frame " + i);
            assertEquals(hits[i][1] > 0.5F, d.y() > 64.5, "y of sub-frame " + i);
            // All four are drawn at z ≈ -0.03, just in front of the wall's north face at z = 0.
            assertEquals(-0.03, d.z(), 0.01);
        }
    }
}
