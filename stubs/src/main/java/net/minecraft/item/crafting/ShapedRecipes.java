// Stand-in for net.minecraft.item.crafting.ShapedRecipes (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int recipeWidth, recipeHeight;
    public final ItemStack[] recipeItems;
    private final ItemStack recipeOutput;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.recipeItems = items;
        this.recipeOutput = output;
    }

    // The pattern may sit anywhere in the grid, and may be mirrored left to right.
    @Override
    public boolean matches(InventoryCrafting inv, World worldIn) {
        // The real class scans a fixed 3 by 3 grid; this one uses the grid's own width and height.
        for (int dx = 0; dx <= inv.getWidth() - recipeWidth; dx++) {
            for (int dy = 0; dy <= inv.getHeight() - recipeHeight; dy++) {
                if (matchesAt(inv, dx, dy, false) || matchesAt(inv, dx, dy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting inv, int dx, int dy, boolean mirror) {
        for (int x = 0; x < inv.getWidth(); x++) {
            for (int y = 0; y < inv.getHeight(); y++) {
                int rx = x - dx, ry = y - dy;
                ItemStack wanted = null;
                if (rx >= 0 && ry >= 0 && rx < recipeWidth && ry < recipeHeight) {
                    wanted = recipeItems[(mirror ? recipeWidth - 1 - rx : rx) + ry * recipeWidth];
                }
                if (!CraftingManager.ingredientMatches(wanted, inv.func_70301_a(x + y * inv.getWidth()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return recipeOutput.func_77946_l();
    }

    @Override
    public ItemStack getRecipeOutput() {
        return recipeOutput;
    }
}
