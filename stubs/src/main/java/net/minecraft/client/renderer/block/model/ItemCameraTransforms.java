// Stand-in for net.minecraft.client.renderer.block.model.ItemCameraTransforms (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        /**
         * Minecraft has more types.
         */
        NONE, GUI, GROUND, FIXED
    }
}
