package talronix.mods.scf.blocks.craftingframe.core;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * What a click on the crafting frame does; the names are the values of the config file.
 */
public enum PlayerInteractAction {
    NONE(0, "none"),
    CRAFT_ITEM(1, "craft_item"),
    CRAFT_STACK(2, "craft_stack"),
    OPEN_GUI(3, "open_gui"),
    INSTANT_BREAK(4, "instant_break");

    private final int index;
    private final String name;

    public static final PlayerInteractAction[] VALUES = new PlayerInteractAction[5];
    public static final String[] VALID_NAMES = new String[5];
    private static final Map<String, PlayerInteractAction> NAME_LOOKUP = Maps.newHashMap();

    PlayerInteractAction(int index, String name) {
        this.index = index;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The match ignores case. A null or unknown name returns null.
     */
    public static PlayerInteractAction byName(String name) {
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    static {
        for (PlayerInteractAction action : values()) {
            VALUES[action.index] = action;
            NAME_LOOKUP.put(action.toString().toLowerCase(), action);
            VALID_NAMES[action.index] = action.toString().toLowerCase();
        }
    }
}
