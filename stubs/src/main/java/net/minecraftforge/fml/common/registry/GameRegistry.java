// Stand-in for net.minecraftforge.fml.common.registry.GameRegistry (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.registry;

import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    /** Host: the id of the mod being loaded, used for registry names without a domain. */
    public static String activeModId = "minecraft";

    public static <K extends IForgeRegistryEntry<?>> K register(K object) {
        if (object.getRegistryName() == null) {
            throw new IllegalStateException("no registry name set for " + object);
        }
        String name = object.getRegistryName().toString();
        if (object instanceof Block) {
            put(Block.REGISTRY, name, (Block) object);
        } else if (object instanceof Item) {
            put(Item.REGISTRY, name, (Item) object);
        } else {
            // Only blocks and items have a registry in this stub, whereas Forge also registers
            // biomes, potions, sound events, enchantments and other entry types.
            throw new IllegalArgumentException("no registry for " + object);
        }
        return object;
    }

    private static <V> void put(Map<String, V> registry, String name, V value) {
        if (registry.containsKey(name)) {
            throw new IllegalStateException("name already registered: " + name);
        }
        registry.put(name, value);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        put(TileEntity.REGISTRY, id, tileEntityClass);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }
}
