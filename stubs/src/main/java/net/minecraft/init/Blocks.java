// Stand-in for net.minecraft.init.Blocks (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;

// The vanilla blocks the mod and the host use, registered under "minecraft:" with their items.
public class Blocks {
    public static final Block field_150350_a = register("air", "air", new Block(Material.AIR), false);
    public static final Block field_150348_b = register("stone", "stone", new Block(Material.ROCK), true);
    public static final BlockChest field_150486_ae = register("chest", "chest", new BlockChest(), true);
    public static final Block field_150462_ai = register("crafting_table", "workbench", new Block(Material.field_151575_d), true);
    /**
     * Plain Block without tile entity; Minecraft's dropper is its own class with an inventory.
     */
    public static final Block field_150409_cd = register("dropper", "dropper", new Block(Material.ROCK), true);
    /**
     * Rock material here; Minecraft's hay bale uses grass material.
     */
    public static final Block field_150407_cf = register("hay_block", "hayBlock", new Block(Material.ROCK), true);

    static {
        TileEntity.REGISTRY.put("Chest", TileEntityChest.class);
    }

    private static <T extends Block> T register(String name, String unlocalizedName, T block, boolean withItem) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        block.setRegistryName(id);
        block.func_149663_c(unlocalizedName);
        Block.REGISTRY.put(id.toString(), block);
        if (withItem) {
            Item item = new ItemBlock(block);
            item.setRegistryName(id);
            Item.REGISTRY.put(id.toString(), item);
        }
        return block;
    }
}
