/*
 * Lists what a click on the crafting frame may do, keyed by lowercase names that byName resolves
 * from config text, while VALID_NAMES gives those names in ordinal order.
 */
package talronix.mods.scf.blocks.craftingframe.core;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * What a click on the crafting frame does; the names are the values of the config file.
 */
public enum PlayerInteractAction {
    NONE("none"),
    CRAFT_ITEM("craft_item"),
    CRAFT_STACK("craft_stack"),
    OPEN_GUI("open_gui"),
    INSTANT_BREAK("instant_break");

    private final String name;

    /**
     * Sized by hand to the five constants; a new constant needs this raised or the static block
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] VALID_NAMES = new String[5];
    private static final Map<String, PlayerInteractAction> NAME_LOOKUP = Maps.newHashMap();

    PlayerInteractAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static PlayerInteractAction byName(String name) {
        // Matching ignores case, so CRAFT_ITEM and craft_item both resolve; unknown or null names
        // give null.
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    static {
        // Enum constants are built before this block runs, so values() is complete here.
        for (PlayerInteractAction action : values()) {
            NAME_LOOKUP.put(action.toString().toLowerCase(), action);
            VALID_NAMES[action.ordinal()] = action.toString().toLowerCase();
        }
    }
}
