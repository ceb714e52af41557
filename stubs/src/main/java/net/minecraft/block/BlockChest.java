// Stand-in for net.minecraft.block.BlockChest (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Unlike the real chest, this one stays a full opaque cube.
 */
public class BlockChest extends Block implements ITileEntityProvider {
    public BlockChest() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityChest();
    }
}
