// Stand-in for net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    // Draws te with its block corner at (x, y, z) relative to the camera.
    public abstract void func_180535_a(T te, double x, double y, double z, float partialTicks, int destroyStage);
}
