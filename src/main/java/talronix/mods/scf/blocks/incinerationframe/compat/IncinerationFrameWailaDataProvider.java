/*
 * Shows the stacks held in the incineration frame's buffer in the Waila overlay. On the server
 * getNBTData writes the tile into the tag that Waila passes along, and on the client the body
 * reads the Items list back out, one line per stack, or a single none line when the list is empty.
 * callbackRegister binds it as both body and NBT provider for TileEntityIncinerationFrame, and the
 * body depends on the NBT side for its data.
 */
package talronix.mods.scf.blocks.incinerationframe.compat;

import talronix.mods.scf.blocks.incinerationframe.TileEntityIncinerationFrame;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

/**
 * Lists the stacks the incineration frame's buffer still holds.
 */
public class IncinerationFrameWailaDataProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // The buffer is not sent to clients with the tile, so it is read from the server's NBT.
        NBTTagList items = accessor.getNBTData().func_150295_c("Items", 10);
        // Type 10 keeps compound entries only; a missing Items key yields an empty list, which
        // falls through to the none line below.
        for (int i = 0; i < items.func_74745_c(); i++) {
            ItemStack stack = ItemStack.func_77949_a(items.func_150305_b(i));
            // Entries that load as null add no line.
            if (stack != null) {
                tooltip.add(I18n.func_74837_a("tile.super_incineration_frame.tooltip.item", stack.func_82833_r()));
            }
        }
        // The list size is checked, not the lines added, so a list whose entries all load as null
        // shows no line at all.
        if (items.func_74745_c() == 0) {
            tooltip.add(I18n.func_74838_a("tile.super_incineration_frame.tooltip.none"));
        }
        return tooltip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos) {
        // The tag is filled by te.func_189515_b and returned, and the body expects to find an
        // Items list in it.
        return te.func_189515_b(tag);
    }

    public static void callbackRegister(IWailaRegistrar registrar) {
        registrar.registerBodyProvider(new IncinerationFrameWailaDataProvider(), TileEntityIncinerationFrame.class);
        // The NBT registration is what makes getNBTData above run for this tile class, so the body
        // has data to read.
        registrar.registerNBTProvider(new IncinerationFrameWailaDataProvider(), TileEntityIncinerationFrame.class);
    }
}
