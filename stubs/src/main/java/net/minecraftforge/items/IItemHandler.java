// Stand-in for net.minecraftforge.items.IItemHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * insertItem returns null when all of the stack went in, the same stack object when none did,
 * else the rest; extractItem returns null when nothing came out. simulate changes nothing.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);
}
