/*
 * Supplies Waila with the stack icon and the body lines for a teleportation frame block. The stack
 * is picked by the frame's type. The body names the type, works out which sub-frame the player's
 * crosshair is on, and describes the destination stored in that sub-frame's item. callbackRegister
 * hooks one instance in as the body provider and another as the stack provider for the frame tile
 * class. The head, tail and NBT hooks hand back their input unchanged.
 */
package talronix.mods.scf.blocks.teleportationframe.compat;

import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.teleportationframe.BlockTeleportationFrame;
import talronix.mods.scf.blocks.teleportationframe.TileEntityTeleportationFrame;
import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTReader;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class TeleportationFrameWailaDataProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        
        // The cast relies on this provider being registered only for TileEntityTeleportationFrame.
        TileEntityTeleportationFrame tile = (TileEntityTeleportationFrame)accessor.getTileEntity();
        
        // The multi-frame types map to item metadata 1, 2 and 3. SINGLE and any other value return
        // null instead of a stack.
        switch(tile.getType()) {
            case SINGLE:
                return null;
            case DOUBLE:
                return new ItemStack(ModBlocks.teleportationFrame, 1, 1);
            case TRIPLE:
                return new ItemStack(ModBlocks.teleportationFrame, 1, 2);
            case QUAD:
                return new ItemStack(ModBlocks.teleportationFrame, 1, 3);
            default:
                return null;
        }       
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
                
        return tooltip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        
        TileEntityTeleportationFrame tile = (TileEntityTeleportationFrame) accessor.getTileEntity();
        
        // This value feeds the sub-frame lookup below; the switch reads the type again only to
        // pick the subheader key.
        EnumType type = tile.getType();
        switch (tile.getType()) {
            case SINGLE: {
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.super_teleportation_frame.single.tooltip.subheader"));
                break;
            }
            case DOUBLE: {
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.super_teleportation_frame.double.tooltip.subheader"));
                break;
            }
            case TRIPLE: {
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.super_teleportation_frame.triple.tooltip.subheader"));
                break;
            }
            case QUAD: {
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.super_teleportation_frame.quad.tooltip.subheader"));
                break;
            }
            default:
                break;
        }
        
        // The hit point comes from the client's current mouse-over result rather than from the
        // accessor. It is made relative to the block, so a hit at x = 10.7 on block x = 10 gives
        // hitX = 0.7.
        RayTraceResult ray = Minecraft.func_71410_x().field_71476_x;		
        BlockPos hitPos = ray.func_178782_a();
		float hitX = (float) (ray.field_72307_f.field_72450_a - hitPos.func_177958_n());
		float hitY = (float) (ray.field_72307_f.field_72448_b - hitPos.func_177956_o());
		float hitZ = (float) (ray.field_72307_f.field_72449_c - hitPos.func_177952_p());
        
        IBlockState state = accessor.getBlockState();
		EnumFacing facing = state.func_177229_b(BlockTeleportationFrame.FACING);
		EnumPlacement placement = state.func_177229_b(BlockTeleportationFrame.PLACEMENT);   
		
        // CommonUtils turns the type, the orientation and the in-block hit point into a slot
        // index, so the lines below describe whichever sub-frame is being looked at.
        int subFrameIndex = CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ);        
        ItemStack stack = tile.getDestination(subFrameIndex);
        
        // An empty slot and a marker with no destination both fall through to the "none" line.
        if (stack != null && DestinationMarkerNBTReader.hasDestinationSet(stack)) {
            String languageKey = "item.destination_marker.tooltip.destination.coords";
            boolean showCoords = true;
            // A renamed marker shows its name, plus its coordinates only while Shift is held,
            // under the frame's coords key instead of the marker's key.
            if (stack.func_82837_s()) {
                tooltip.add(I18n.func_74837_a("item.super_teleportation_frame.tooltip.destination.name", stack.func_82833_r()));
                languageKey = "item.super_teleportation_frame.tooltip.destination.coords";
                showCoords = GuiScreen.func_146272_n(); // isShiftKeyDown
            }
            if (showCoords) {
                Vec3d dest = DestinationMarkerNBTReader.getDestinationPosition(stack);
                // Each coordinate is rounded half-up to four decimals, e.g. 12.345678 becomes
                // 12.3457.
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74837_a(
                        languageKey,
                        new BigDecimal(dest.field_72450_a).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72448_b).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72449_c).setScale(4, RoundingMode.HALF_UP).doubleValue()
                ));
            }
        } else {
            tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
        }      
        
        return tooltip;        
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        
        return tooltip;
    }

    /**
     * The tag is returned as given, so nothing extra is sent; the body reads the tile through the
     * accessor instead.
     */
    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos) {
        
        return tag;
    }

    /**
     * Neither instance holds any fields, so using two separate objects behaves the same as sharing
     * one.
     */
    public static void callbackRegister(IWailaRegistrar registrar) {
        registrar.registerBodyProvider(new TeleportationFrameWailaDataProvider(), TileEntityTeleportationFrame.class);
        registrar.registerStackProvider(new TeleportationFrameWailaDataProvider(), TileEntityTeleportationFrame.class);
    }
}
