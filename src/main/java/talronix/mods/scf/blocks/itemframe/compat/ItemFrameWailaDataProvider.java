/*
 * Supplies Waila tooltip data for the mod's item frame tile. The stack hook picks which frame item
 * to show from the tile's type. The body hook adds a type subheader and the name of the filter on
 * the sub-frame under the crosshair. That sub-frame is found by turning the client's current hit
 * point into an offset inside the block and passing it, with the block's facing and placement, to
 * CommonUtils.getSubFrameIndex. callbackRegister wires these two hooks to TileEntityItemFrame, and
 * the other hooks pass their input through unchanged.
 */
package talronix.mods.scf.blocks.itemframe.compat;

import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.itemframe.BlockItemFrame;
import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemFrameWailaDataProvider implements IWailaDataProvider
{
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        // The cast relies on the provider being registered only for TileEntityItemFrame, which is
        // the class callbackRegister gives it.
        TileEntityItemFrame tile = (TileEntityItemFrame) accessor.getTileEntity();
        switch (tile.getType())
        {
            // Metadata 1 to 3 selects the DOUBLE, TRIPLE and QUAD item variants, while SINGLE and
            // any other type get no stack from this hook.
            case SINGLE:
                return null;
            case DOUBLE:
                return new ItemStack(ModBlocks.itemFrame, 1, 1);
            case TRIPLE:
                return new ItemStack(ModBlocks.itemFrame, 1, 2);
            case QUAD:
                return new ItemStack(ModBlocks.itemFrame, 1, 3);
            default:
                return null;
        }
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        return tooltip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        TileEntityItemFrame tile = (TileEntityItemFrame) accessor.getTileEntity();
        EnumType type = tile.getType();
        
        // Adds one translated subheader line naming the frame type, and a type outside the four
        // cases adds nothing.
        switch (tile.getType())
        {
            case SINGLE:
            {
                tooltip.add(I18n.func_74838_a("item.super_item_frame.single.tooltip.subheader"));
                break;
            }
            case DOUBLE:
            {
                tooltip.add(I18n.func_74838_a("item.super_item_frame.double.tooltip.subheader"));
                break;
            }
            case TRIPLE:
            {
                tooltip.add(I18n.func_74838_a("item.super_item_frame.triple.tooltip.subheader"));
                break;
            }
            case QUAD:
            {
                tooltip.add(I18n.func_74838_a("item.super_item_frame.quad.tooltip.subheader"));
                break;
            }
            default:
                break;
        }

        // Get block placement
        RayTraceResult ray = Minecraft.func_71410_x().field_71476_x;
        // The hit point comes from the client's own ray-trace result rather than the accessor.
        // Subtracting the block's corner coordinates leaves an offset inside the block, so a hit
        // at x 10.25 on block x 10 gives hitX 0.25.
        BlockPos hitPos = ray.func_178782_a();
        float hitX = (float) (ray.field_72307_f.field_72450_a - hitPos.func_177958_n());
        float hitY = (float) (ray.field_72307_f.field_72448_b - hitPos.func_177956_o());
        float hitZ = (float) (ray.field_72307_f.field_72449_c - hitPos.func_177952_p());

        // Facing and placement are read from block state properties, so the same hit offset maps
        // to different sub-frames on frames mounted differently.
        IBlockState state = accessor.getBlockState();
        EnumFacing facing = (EnumFacing) state.func_177229_b(BlockItemFrame.FACING);
        EnumPlacement placement = (EnumPlacement) state.func_177229_b(BlockItemFrame.PLACEMENT);
        int subFrameIndex = CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ);

        // Shows the filter's display name for that sub-frame, or a translated "none" line when
        // that slot holds no filter.
        ItemStack filter = tile.getFilter(subFrameIndex);
        if (filter != null)
        {
            tooltip.add(I18n.func_74837_a("item.super_item_frame.tooltip.filter", new Object[]{filter.func_82833_r()}));
        }
        else
        {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
        }

        return tooltip;

    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        return tooltip;
    }

    /**
     * Returns the tag as given, so no server-side data is added and the body hook reads the
     * client's tile directly.
     */
    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos)
    {
        return tag;
    }

    /**
     * Registers only the body and stack hooks, each with its own provider instance. The provider
     * keeps no fields, so the separate instances behave the same.
     */
    public static void callbackRegister(IWailaRegistrar registrar)
    {
        registrar.registerBodyProvider(new ItemFrameWailaDataProvider(), TileEntityItemFrame.class);
        registrar.registerStackProvider(new ItemFrameWailaDataProvider(), TileEntityItemFrame.class);
    }
}
