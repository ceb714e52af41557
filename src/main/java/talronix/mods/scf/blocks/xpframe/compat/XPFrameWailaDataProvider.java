/*
 * Supplies the Waila tooltip body for the XP frame, telling the player whether their XP fills at
 * least one bottle and how many bottles it fills. Only the body hook is registered, in
 * callbackRegister, and the other hooks return null. The bottle count matches what a sneak click
 * would eject, because both divide the player's XP by the same Config.xpBottleCapacity and the
 * drain loop stops once less than one capacity remains.
 */
package talronix.mods.scf.blocks.xpframe.compat;

import talronix.mods.scf.blocks.xpframe.TileEntityXPFrame;
import talronix.mods.scf.config.Config;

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

public class XPFrameWailaDataProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return null;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        tooltip.add(I18n.func_74838_a("tile.super_xp_frame.single.tooltip.subheader"));

        TileEntityXPFrame tile = (TileEntityXPFrame)accessor.getTileEntity();
        int capacity = Config.xpBottleCapacity;
        // XP comes from the player the accessor supplies, using the same level-plus-progress sum
        // that extraction uses.
        int playerXP = tile.getRealPlayerXP(accessor.getPlayer());

        if(playerXP >= capacity) {
            tooltip.add(I18n.func_74837_a("tile.super_xp_frame.tooltip.line_success", playerXP, capacity));
            // The division cannot be by zero because capacity is clamped to at least 1. For
            // example, 50 XP at 16 per bottle gives 3 bottles and leaves 2 XP.
            int bottles = playerXP / capacity;
            // bottles is at least 1 in this branch, so exactly 1 takes the singular line and
            // anything more takes the plural one.
            if(bottles > 1) {
                tooltip.add(I18n.func_74837_a("tile.super_xp_frame.tooltip.line_bottles", bottles));
            } else {
                tooltip.add(I18n.func_74837_a("tile.super_xp_frame.tooltip.line_bottle", bottles));
            }
        } else {
            tooltip.add(I18n.func_74837_a("tile.super_xp_frame.tooltip.line_fail", playerXP, capacity));
        }

        return tooltip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return null;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity tileEntity, NBTTagCompound tag, World world, BlockPos pos) {
        // No server data is supplied; the body relies only on the accessor's tile and player.
        return null;
    }

    public static void callbackRegister(IWailaRegistrar registrar) {
        registrar.registerBodyProvider(new XPFrameWailaDataProvider(), TileEntityXPFrame.class);
    }
}
