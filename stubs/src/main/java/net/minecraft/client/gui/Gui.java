// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Gui {
    // Records the rect with the bound texture, at its screen position under the current matrix.
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        TextureManager textures = Minecraft.func_71410_x().func_110434_K();
        double[] p = GlStateManager.apply(x, y, 0);
        textures.rects.add(new TextureManager.Rect(textures.current, p[0], p[1], u, v, width, height));
    }
}
