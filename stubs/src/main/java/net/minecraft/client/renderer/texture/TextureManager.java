// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    // Host: a textured rect drawn by Gui.drawTexturedModalRect, with the texture bound at the time.
    public record Rect(ResourceLocation texture, double x, double y, int u, int v, int width, int height) {}

    public ResourceLocation current;
    public final List<ResourceLocation> bound = new ArrayList<>();
    public final List<Rect> rects = new ArrayList<>();

    public void func_110577_a(ResourceLocation texture) {
        // This only records the texture, while Minecraft loads it.
        current = texture;
        bound.add(texture);
    }
}
