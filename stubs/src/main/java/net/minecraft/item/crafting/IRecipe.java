// Stand-in for net.minecraft.item.crafting.IRecipe (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The real interface also declares getRecipeSize and getRemainingItems.
 */
public interface IRecipe {
    boolean matches(InventoryCrafting inv, World worldIn);

    ItemStack func_77572_b(InventoryCrafting inv);

    ItemStack getRecipeOutput();
}
