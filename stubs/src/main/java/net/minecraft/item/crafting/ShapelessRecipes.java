// Stand-in for net.minecraft.item.crafting.ShapelessRecipes (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    public final List<ItemStack> recipeItems;
    private final ItemStack recipeOutput;

    public ShapelessRecipes(ItemStack output, List<ItemStack> inputList) {
        this.recipeOutput = output;
        this.recipeItems = inputList;
    }

    // Every filled grid slot uses up one listed ingredient, and none may be left over.
    @Override
    public boolean matches(InventoryCrafting inv, World worldIn) {
        List<ItemStack> left = new ArrayList<ItemStack>(recipeItems);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null) {
                ItemStack found = null;
                for (ItemStack wanted : left) {
                    if (CraftingManager.ingredientMatches(wanted, stack)) {
                        found = wanted;
                        break;
                    }
                }
                if (found == null) {
                    return false;
                }
                left.remove(found);
            }
        }
        return left.isEmpty();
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
