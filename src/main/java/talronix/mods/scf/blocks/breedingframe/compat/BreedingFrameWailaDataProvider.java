/*
 * Adds one body line to the Waila overlay for breeding frames, giving the feeding area read
 * straight from the client's tile. The other hooks add nothing: the stack hook returns null and
 * the head, tail and NBT hooks pass their input back unchanged. callbackRegister binds it as a
 * body provider for TileEntityBreedingFrame alone.
 */
package talronix.mods.scf.blocks.breedingframe.compat;

import talronix.mods.scf.blocks.breedingframe.TileEntityBreedingFrame;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

/**
 * Shows the area the breeding frame feeds animals in.
 */
public class BreedingFrameWailaDataProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // No replacement stack is offered for the overlay.
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // The cast holds because callbackRegister registers this provider only for
        // TileEntityBreedingFrame.
        TileEntityBreedingFrame tile = (TileEntityBreedingFrame) accessor.getTileEntity();
        // Size fills the first and third placeholders and height the second, so a size of 5 and
        // height of 3 reads as 5, 3, 5.
        tooltip.add(I18n.func_74837_a("tile.super_breeding_frame.tooltip.area", tile.getSize(), tile.getHeight(), tile.getSize()));
        return tooltip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos) {
        // No server data is added, since the body reads the client tile directly.
        return tag;
    }

    public static void callbackRegister(IWailaRegistrar registrar) {
        registrar.registerBodyProvider(new BreedingFrameWailaDataProvider(), TileEntityBreedingFrame.class);
    }
}
