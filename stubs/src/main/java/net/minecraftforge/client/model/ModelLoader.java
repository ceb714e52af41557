// Stand-in for net.minecraftforge.client.model.ModelLoader (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /** Host: item models by item and metadata. */
    public static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model);
    }

    /** Host: the model set for an item and metadata, or null. */
    public static ModelResourceLocation getModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> models = MODELS.get(item);
        return models == null ? null : models.get(metadata);
    }
}
