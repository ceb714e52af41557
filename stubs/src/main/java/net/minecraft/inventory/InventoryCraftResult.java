// Stand-in for net.minecraft.inventory.InventoryCraftResult (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

/**
 * The real class's func_70298_a takes the whole stack and ignores count.
 */
public class InventoryCraftResult extends InventoryBasic {
    public InventoryCraftResult() {
        super("Result", 1);
    }
}
