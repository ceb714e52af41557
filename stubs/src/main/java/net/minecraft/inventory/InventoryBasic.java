// Stand-in for net.minecraft.inventory.InventoryBasic (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

// A fixed array of slots with a translated name.
public class InventoryBasic implements IInventory {
    protected final ItemStack[] stacks;
    private final String name;

    public InventoryBasic(String name, int size) {
        this.name = name;
        this.stacks = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.length ? stacks[index] : null;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(stacks, index, count);
        if (taken != null) {
            func_70296_d();
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(stacks, index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Stores the stack as given; Minecraft's InventoryBasic cuts an oversized stack down to
        // the inventory limit.
        stacks[index] = stack;
        func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(name);
    }
}
