// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class Minecraft {
    public static final int SCREEN_WIDTH = 400, SCREEN_HEIGHT = 300;
    private static Minecraft instance = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public RayTraceResult field_71476_x;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();

    public static Minecraft func_71410_x() {
        return instance;
    }

    // Host: a fresh client (no player, world, screen or recorded draws) and a clean GL state.
    public static Minecraft reset() {
        instance = new Minecraft();
        GlStateManager.reset();
        GuiScreen.shiftDown = false;
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            // Sized to a fixed 400 by 300 rather than the scaled window, and a null screen stays
            // null, where Minecraft opens the main menu when no world is loaded.
            screen.func_146280_a(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }
}
