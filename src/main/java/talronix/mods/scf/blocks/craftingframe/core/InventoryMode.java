package talronix.mods.scf.blocks.craftingframe.core;

/**
 * Where a sub-frame takes its ingredients from. Saved as the ordinal, so the order must stay.
 */
public enum InventoryMode {
    /**
     * Besides saving, the order also drives SubFrame.selectNextMode: PLAYER, then INVENTORY, then
     * BOTH.
     */
    BOTH("gui.super_crafting_frame.mode.both"),
    PLAYER("gui.super_crafting_frame.mode.player"),
    INVENTORY("gui.super_crafting_frame.mode.inventory");

    private final String unlocalizedName;

    InventoryMode(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }
}
