// Stand-in for net.minecraft.block.ITileEntityProvider (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_149915_a(World worldIn, int meta);
}
