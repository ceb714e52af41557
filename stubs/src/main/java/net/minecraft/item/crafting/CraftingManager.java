// Stand-in for net.minecraft.item.crafting.CraftingManager (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    public static final int WILDCARD = 32767;
    private static final CraftingManager INSTANCE = new CraftingManager();
    /**
     * Starts empty, unlike Minecraft's CraftingManager, which adds and sorts the vanilla recipes
     * when built.
     */
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<IRecipe> func_77592_b() {
        return recipes;
    }

    // Pattern rows first, then pairs of key character and Item / Block / ItemStack.
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (i < params.length && params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i + 1 < params.length; i += 2) {
            keys.put((Character) params[i], toStack(params[i + 1]));
        }
        int width = rows.isEmpty() ? 0 : rows.get(0).length();
        ItemStack[] items = new ItemStack[width * rows.size()];
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < width; x++) {
                ItemStack key = keys.get(rows.get(y).charAt(x));
                items[x + y * width] = key == null ? null : key.func_77946_l();
            }
        }
        ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
        recipes.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack output, Object... params) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (Object param : params) {
            // A Block becomes a wildcard-damage stack here too; Minecraft's shapeless recipes take
            // a Block at damage 0.
            items.add(toStack(param));
        }
        recipes.add(new ShapelessRecipes(output, items));
    }

    private static ItemStack toStack(Object o) {
        if (o instanceof ItemStack) {
            return ((ItemStack) o).func_77946_l();
        } else if (o instanceof Item) {
            return new ItemStack((Item) o);
        } else if (o instanceof Block) {
            return new ItemStack((Block) o, 1, WILDCARD);
        }
        throw new IllegalArgumentException("Invalid recipe ingredient: " + o);
    }

    // Same item, and same damage unless the recipe asks for any damage (32767).
    static boolean ingredientMatches(ItemStack wanted, ItemStack given) {
        if (wanted == null || given == null) {
            return wanted == given;
        }
        return wanted.func_77973_b() == given.func_77973_b()
                && (wanted.func_77960_j() == WILDCARD || wanted.func_77960_j() == given.func_77960_j());
    }

    // The result of the first recipe that matches, or null.
    public ItemStack func_82787_a(InventoryCrafting inv, World worldIn) {
        for (IRecipe recipe : recipes) {
            if (recipe.matches(inv, worldIn)) {
                return recipe.func_77572_b(inv);
            }
        }
        return null;
    }
}
