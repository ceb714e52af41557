// Stand-in for net.minecraft.client.gui.FontRenderer (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    // Host: every drawn string, at its screen position under the current matrix.
    public record Text(String text, double x, double y, int colour) {}

    public final List<Text> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        // Each char is 6 wide here; real widths vary per glyph and skip § codes.
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    public int func_78276_b(String text, int x, int y, int colour) {
        double[] p = GlStateManager.apply(x, y, 0);
        drawn.add(new Text(text, p[0], p[1], colour));
        return x + func_78256_a(text);
    }
}
