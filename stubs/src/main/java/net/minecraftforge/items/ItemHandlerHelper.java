// Stand-in for net.minecraftforge.items.ItemHandlerHelper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item, damage and tag. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b()
                && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        // Null for negative sizes too; Forge nulls only zero.
        if (size <= 0) {
            return null;
        }
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = size;
        return copy;
    }

    /** Fills slots already holding matching items first, then empty slots; returns what is left. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack == null) {
            return stack;
        }
        if (stack.func_77976_d() > 1) {
            for (int i = 0; i < inventory.getSlots() && stack != null; i++) {
                if (canItemStacksStack(inventory.getStackInSlot(i), stack)) {
                    stack = inventory.insertItem(i, stack, simulate);
                }
            }
        }
        for (int i = 0; i < inventory.getSlots() && stack != null; i++) {
            if (inventory.getStackInSlot(i) == null) {
                stack = inventory.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }
}
