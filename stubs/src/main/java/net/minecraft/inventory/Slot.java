// Stand-in for net.minecraft.inventory.Slot (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    private final int slotIndex;
    public int slotNumber;
    public int xDisplayPosition, yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e() {
        inventory.func_70296_d();
    }

    // Told how a stack changed while being moved; nothing here depends on it.
    public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
    }

    public void func_82870_a(EntityPlayer playerIn, ItemStack stack) {
        func_75218_e();
    }

    /**
     * Asks the inventory, unlike Minecraft's Slot, which accepts any stack.
     */
    public boolean isItemValid(ItemStack stack) {
        return inventory.func_94041_b(slotIndex, stack);
    }

    /**
     * Minecraft's Slot ignores the item's max stack size here.
     */
    public int getItemStackLimit(ItemStack stack) {
        return Math.min(inventory.func_70297_j_(), stack.func_77976_d());
    }

    public ItemStack decrStackSize(int amount) {
        return inventory.func_70298_a(slotIndex, amount);
    }

    public boolean canTakeStack(EntityPlayer playerIn) {
        return true;
    }
}
