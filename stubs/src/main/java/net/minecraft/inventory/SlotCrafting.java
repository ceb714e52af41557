// Stand-in for net.minecraft.inventory.SlotCrafting (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

// The result slot of a crafting grid: taking the result uses one item from each filled grid slot.
public class SlotCrafting extends Slot {
    private final InventoryCrafting craftMatrix;

    public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory resultInventory, int slotIndex, int x, int y) {
        super(resultInventory, slotIndex, x, y);
        this.craftMatrix = craftingInventory;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer playerIn, ItemStack stack) {
        // The real class also returns container items and fires crafting events.
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            if (craftMatrix.func_70301_a(i) != null) {
                craftMatrix.func_70298_a(i, 1);
            }
        }
        super.func_82870_a(playerIn, stack);
    }
}
