// Stand-in for net.minecraft.client.renderer.RenderItem (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class RenderItem {
    // Host: one entry per renderItem call, with the matrix it was drawn under.
    public record Drawn(ItemStack stack, ItemCameraTransforms.TransformType type, double[] matrix) {
        public double x() {
            return matrix[3];
        }

        public double y() {
            return matrix[7];
        }

        public double z() {
            return matrix[11];
        }
    }

    public final List<Drawn> drawn = new ArrayList<>();

    // Block items have 3D models; other items are flat.
    public boolean func_175050_a(ItemStack stack) {
        // Minecraft asks the item's baked model instead of checking for ItemBlock.
        return stack != null && stack.func_77973_b() instanceof ItemBlock;
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType type) {
        drawn.add(new Drawn(stack, type, GlStateManager.matrix()));
    }
}
