/*
 * Holds the mod's settings as static fields loaded from a Forge Configuration file. init must run
 * first, because it creates the Configuration that loadConfig, the GUI element builders and the
 * change handler all use. loadConfig reads each property with its default, allowed values and
 * language key, converts it into the matching static field, and saves the file if anything
 * changed. When the config GUI reports a change for this mod, the handler saves the edits and
 * reloads every field, so code reading the statics sees the new values after that point.
 */
package talronix.mods.scf.config;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.PlayerInteractAction;
import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.config.DummyConfigElement;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Config {

    /**
     * Shared by every method here. It is null until init runs, so the GUI builders and the change
     * handler must not be called before init.
     */
    public static Configuration config;

    // Crafting Frame
    public static PlayerInteractAction craftingFrameRightClickAction;
    public static PlayerInteractAction craftingFrameSneakRightClickAction;
    public static PlayerInteractAction craftingFrameLeftClickAction;
    public static PlayerInteractAction craftingFrameSneakLeftClickAction;

    // Item Frame
    public static TileEntityItemFrame.Action itemFrameRightClick;
    public static TileEntityItemFrame.Action itemFrameSneakRightClick;
    public static TileEntityItemFrame.Action itemFrameLeftClick;
    public static TileEntityItemFrame.Action itemFrameSneakLeftClick;

    // Server

    public static int teleportationFrameMaxDistance;
    public static boolean teleportationFrameIgnoreYAxis;

    /**
     * After a successful load this is at least 1. The frame's drain loop and the Waila bottle
     * division both depend on that.
     */
    public static int xpBottleCapacity;

    public static void init(File configFile) {
        config = new Configuration(configFile);
        // Loads immediately, so the static fields are filled as soon as the file is bound.
        loadConfig();
    }

    /**
     * Loads all the config values
     */
    private static void loadConfig() {
        // Any exception aborts the remaining reads and leaves those fields at their previous
        // values (null, 0 or false before the first load). The exception is only logged.
        try {
            config.load();

            Property prop;

            // Crafting Frame

            config.addCustomCategoryComment("crafting_frame_actions", "Set actions to perform when interacting with the crafting frame. " +
                    "['craft_item', 'craft_stack', 'open_gui', 'instant_break', 'none']");

            // One list of allowed names is shared by all four crafting frame properties.
            final String[] validCraftingFrameActionNames = PlayerInteractAction.VALID_NAMES;
            // get returns the stored value or, when the entry is absent, creates it with this
            // default.
            prop = config.get("crafting_frame_actions", "right_click.action", PlayerInteractAction.CRAFT_ITEM.toString());
            // Limits the choices the config GUI offers; byName still receives whatever string was
            // read.
            prop.setValidValues(validCraftingFrameActionNames);
            prop.setLanguageKey("config.super_crafting_frame.actions.right_click");
            craftingFrameRightClickAction = PlayerInteractAction.byName(prop.getString());

            prop = config.get("crafting_frame_actions", "sneak_right_click.action", PlayerInteractAction.CRAFT_STACK.toString());
            prop.setValidValues(validCraftingFrameActionNames);
            prop.setLanguageKey("config.super_crafting_frame.actions.sneak_right_click");
            craftingFrameSneakRightClickAction = PlayerInteractAction.byName(prop.getString());

            prop = config.get("crafting_frame_actions", "left_click.action", PlayerInteractAction.NONE.toString());
            prop.setValidValues(validCraftingFrameActionNames);
            prop.setLanguageKey("config.super_crafting_frame.actions.left_click");
            craftingFrameLeftClickAction = PlayerInteractAction.byName(prop.getString());

            prop = config.get("crafting_frame_actions", "sneak_left_click.action", PlayerInteractAction.OPEN_GUI.toString());
            prop.setValidValues(validCraftingFrameActionNames);
            prop.setLanguageKey("config.super_crafting_frame.actions.sneak_left_click");
            craftingFrameSneakLeftClickAction = PlayerInteractAction.byName(prop.getString());

            // Item Frame

            config.addCustomCategoryComment("item_frame_actions", "Set actions to perform when interacting with the item frame. " +
                    "['extract_item', 'extract_stack', 'insert_stack', 'insert_all_stacks', 'none']");

            // The item frame properties follow the same get, restrict, label and parse pattern,
            // using the item frame's own list of names.
            final String[] validItemFrameActionNames = TileEntityItemFrame.Action.VALID_NAMES;
            prop = config.get("item_frame_actions", "right_click.action", TileEntityItemFrame.Action.INSERT_STACK.toString());
            prop.setValidValues(validItemFrameActionNames);
            prop.setLanguageKey("config.super_item_frame.actions.right_click");
            itemFrameRightClick = TileEntityItemFrame.Action.byName(prop.getString());

            prop = config.get("item_frame_actions", "sneak_right_click.action", TileEntityItemFrame.Action.INSERT_ALL_STACKS.toString());
            prop.setValidValues(validItemFrameActionNames);
            prop.setLanguageKey("config.super_item_frame.actions.sneak_right_click");
            itemFrameSneakRightClick = TileEntityItemFrame.Action.byName(prop.getString());

            prop = config.get("item_frame_actions", "left_click.action", TileEntityItemFrame.Action.EXTRACT_STACK.toString());
            prop.setValidValues(validItemFrameActionNames);
            prop.setLanguageKey("config.super_item_frame.actions.left_click");
            itemFrameLeftClick = TileEntityItemFrame.Action.byName(prop.getString());

            prop = config.get("item_frame_actions", "sneak_left_click.action", TileEntityItemFrame.Action.EXTRACT_ITEM.toString());
            prop.setValidValues(validItemFrameActionNames);
            prop.setLanguageKey("config.super_item_frame.actions.sneak_left_click");
            itemFrameSneakLeftClick = TileEntityItemFrame.Action.byName(prop.getString());

            // Server

            config.addCustomCategoryComment("server_settings", "Server side settings. Setting these on the client do nothing.");

            prop = config.get("server_settings", "teleportation_frame_max_distance", 0);
            prop.setLanguageKey("config.super_teleportation_frame.server.max_distance");
            // The comment text is translated through I18n at load time.
            prop.setComment(I18n.func_74838_a("config.super_teleportation_frame.server.max_distance.tooltip"));
            teleportationFrameMaxDistance = prop.getInt();

            prop = config.get("server_settings", "teleportation_frame_ignore_y_axis", true);
            prop.setLanguageKey("config.super_teleportation_frame.server.ignore_y_axis");
            prop.setComment(I18n.func_74838_a("config.super_teleportation_frame.server.ignore_y_axis.tooltip"));
            teleportationFrameIgnoreYAxis = prop.getBoolean();

            // Default 16 XP per bottle; a bottle holds at least 1.
            prop = config.get("server_settings", "xp_frame_bottle_capacity", 16);
            prop.setLanguageKey("config.super_xp_frame.server.xp_bottle_capacity");
            prop.setComment(I18n.func_74838_a("config.super_xp_frame.server.xp_bottle_capacity.tooltip"));
            // Values of 0 or below become 1. For example, a file value of -5 gives a capacity of
            // 1, which keeps the drain loop finite and the Waila division nonzero.
            xpBottleCapacity = Math.max(1, prop.getInt());
        } catch(Exception e) {
            // The failure is logged rather than rethrown, so startup continues with whatever
            // fields were already set.
            SuperCraftingFrame.log.error("failed to load config file", e);
        } finally {
            // Runs after success or failure and writes the file only when something changed.
            if(config.hasChanged()) {
                config.save();
            }
        }
    }

    @SubscribeEvent
    public void onConfigChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The mod id comparison ignores case, and events for other mods are skipped.
        if(event.getModID().equalsIgnoreCase("supercraftingframe")) {
            // Saving first writes the GUI's edits to disk, so the config.load inside loadConfig
            // reads them back before every field is re-parsed.
            if(config.hasChanged()) {
                config.save();
            }

            loadConfig();
        }
    }

    /**
     * One element per category, each holding that category's options, for the config GUI.
     */
    public static List<IConfigElement> getConfigElements() {
        List<IConfigElement> list = new ArrayList<>();
        // Each category uses its config name as the key and a language key for its GUI label.
        list.add(new DummyConfigElement.DummyCategoryElement("crafting_frame_actions", "config.supercraftingframe.category.crafting_frame_actions", getCraftingFrameConfigElements()));
        list.add(new DummyConfigElement.DummyCategoryElement("item_frame_actions", "config.supercraftingframe.category.item_frame_actions", getItemFrameConfigElements()));
        list.add(new DummyConfigElement.DummyCategoryElement("server_settings", "config.supercraftingframe.category.server_settings", getServerConfigElements()));
        return list;
    }

    public static List<IConfigElement> getCraftingFrameConfigElements() {
        List<IConfigElement> list = new ArrayList<>();
        // ConfigElement wraps the category, and its child elements are the individual properties
        // shown on that category's page.
        list.addAll(new ConfigElement(config.getCategory("crafting_frame_actions")).getChildElements());
        return list;
    }

    public static List<IConfigElement> getItemFrameConfigElements() {
        List<IConfigElement> list = new ArrayList<>();
        list.addAll(new ConfigElement(config.getCategory("item_frame_actions")).getChildElements());
        return list;
    }

    public static List<IConfigElement> getServerConfigElements() {
        List<IConfigElement> list = new ArrayList<>();
        // The server category is offered in the GUI like the others, although its header comment
        // says client-side values have no effect.
        list.addAll(new ConfigElement(config.getCategory("server_settings")).getChildElements());
        return list;
    }
}
