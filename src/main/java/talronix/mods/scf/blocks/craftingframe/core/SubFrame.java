/*
 * Holds one sub-frame's recipe as a mutable record: the grid array is kept by reference and edited
 * in place, the output is stored beside it, and the mode says where ingredients come from. A new
 * sub-frame starts in PLAYER mode with nine empty slots and no output, the one state
 * isSubFrameDefault accepts.
 */
package talronix.mods.scf.blocks.craftingframe.core;

import net.minecraft.item.ItemStack;

/**
 * One recipe of a crafting frame: its nine grid items (null = empty), the output they craft and
 * the inventories the ingredients are taken from.
 */
public class SubFrame {

    private InventoryMode mode;
    private ItemStack[] recipeItems;
    private ItemStack recipeOutput;

    public SubFrame() {
        this(InventoryMode.PLAYER, new ItemStack[9], null);
    }

    public SubFrame(InventoryMode mode, ItemStack[] recipeItems, ItemStack recipeOutput) {
        this.mode = mode;
        // The array is stored, not copied, so changes through the caller's array show up here and
        // the reverse.
        this.recipeItems = recipeItems;
        this.recipeOutput = recipeOutput;
    }

    public InventoryMode getMode() {
        return mode;
    }

    /**
     * Cycles PLAYER, INVENTORY, BOTH and back to PLAYER.
     */
    public void selectNextMode() {
        InventoryMode[] modes = InventoryMode.values();
        // The modulo wraps the last ordinal to 0: from INVENTORY (2) it gives (2 + 1) % 3 = 0,
        // which is BOTH, and BOTH (0) then gives 1, PLAYER.
        mode = modes[(mode.ordinal() + 1) % modes.length];
    }

    public int getInventoryModeOrdinal() {
        return mode.ordinal();
    }

    public ItemStack[] getRecipeItems() {
        return recipeItems;
    }

    public ItemStack getRecipeItem(int index) {
        // The index must be 0 to 8 for a grid from the no-argument constructor; a caller-supplied
        // array sets its own range.
        return recipeItems[index];
    }

    public void setRecipeItem(int index, ItemStack stack) {
        recipeItems[index] = stack;
    }

    public ItemStack getRecipeOutput() {
        return recipeOutput;
    }

    public void setRecipeOutput(ItemStack recipeOutput) {
        this.recipeOutput = recipeOutput;
    }

    public boolean hasValidRecipeOutput() {
        // Only presence is checked; any non-null stack counts as valid.
        return recipeOutput != null;
    }

    public boolean isSubFrameDefault() {
        // A mode other than PLAYER or any output ends the check before the grid is scanned.
        if (mode != InventoryMode.PLAYER || recipeOutput != null) {
            return false;
        }
        for (ItemStack stack : recipeItems) {
            if (stack != null) {
                return false;
            }
        }
        return true;
    }
}
