// Stand-in for net.minecraft.init.Items (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

// The vanilla items the mod and the host use, registered under "minecraft:".
public class Items {
    public static final Item field_151055_y = register("stick", "stick", 64);
    public static final Item field_151079_bi = register("ender_pearl", "enderPearl", 16);
    public static final Item field_151148_bJ = register("map", "emptyMap", 64);
    public static final Item field_151069_bo = register("glass_bottle", "glassBottle", 64);
    public static final Item field_151129_at = register("lava_bucket", "bucketLava", 1);
    public static final Item field_151015_O = register("wheat", "wheat", 64);

    private static Item register(String name, String unlocalizedName, int maxStackSize) {
        Item item = new Item().func_77655_b(unlocalizedName).setMaxStackSize(maxStackSize);
        ResourceLocation id = new ResourceLocation("minecraft", name);
        item.setRegistryName(id);
        Item.REGISTRY.put(id.toString(), item);
        return item;
    }
}
