// Stand-in for net.minecraft.inventory.InventoryCrafting (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {
    private final Container eventHandler;
    private final int width, height;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", width * height);
        this.eventHandler = eventHandler;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // Every change to the grid tells the container, which may look up the recipe again.
    @Override
    public void func_70296_d() {
        eventHandler.func_75130_a(this);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Unlike the real class, removal here notifies the container.
        ItemStack stack = super.func_70304_b(index);
        func_70296_d();
        return stack;
    }
}
