// Stand-in for net.minecraft.inventory.ItemStackHelper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class ItemStackHelper {
    // Takes up to count items off the stack at index; an emptied slot becomes null.
    public static ItemStack func_188382_a(ItemStack[] stacks, int index, int count) {
        if (index < 0 || index >= stacks.length || stacks[index] == null || count <= 0) {
            return null;
        }
        ItemStack taken = stacks[index].func_77979_a(count);
        if (stacks[index].field_77994_a <= 0) {
            stacks[index] = null;
        }
        return taken;
    }

    public static ItemStack func_188383_a(ItemStack[] stacks, int index) {
        if (index < 0 || index >= stacks.length) {
            return null;
        }
        ItemStack stack = stacks[index];
        stacks[index] = null;
        return stack;
    }
}
