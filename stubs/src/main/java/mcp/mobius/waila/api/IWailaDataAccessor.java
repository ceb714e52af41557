// Stand-in for mcp.mobius.waila.api.IWailaDataAccessor (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWailaDataAccessor {
    World getWorld();

    EntityPlayer getPlayer();

    Block getBlock();

    IBlockState getBlockState();

    TileEntity getTileEntity();

    BlockPos getPosition();

    /** The tag the NBT providers filled from the server's tile. */
    NBTTagCompound getNBTData();
}
