/*
 * Supplies the Waila overlay for crafting frames: a stack override so the larger sizes show their
 * own item, and body lines for the size and the recipe of the sub-frame under the crosshair. The
 * body rebuilds the hit point from the client's mouse-over relative to the block corner, then
 * picks the sub-frame with CommonUtils.getSubFrameIndex from size, facing and placement. Both
 * hooks read the tile on the client; no NBT is asked of the server.
 */
package talronix.mods.scf.blocks.craftingframe.compat;

import talronix.mods.scf.blocks.ModBlocks;
import talronix.mods.scf.blocks.craftingframe.BlockCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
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

/**
 * Feeds the Waila overlay for crafting frames: the frame size and the recipe output of the
 * sub-frame under the crosshair.
 */
public class CraftingFrameWailaDataProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // SINGLE gives no override stack; the other sizes are metadata 1 to 3 of the frame.
        TileEntityCraftingFrame tile = (TileEntityCraftingFrame) accessor.getTileEntity();
        EnumType type = tile.getType();
        // The metadata is the type's ordinal, so the order of EnumType must keep matching the
        // frame item's metadata.
        return type == EnumType.SINGLE ? null : new ItemStack(ModBlocks.craftingFrame, 1, type.ordinal());
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        TileEntityCraftingFrame tile = (TileEntityCraftingFrame) accessor.getTileEntity();
        EnumType type = tile.getType();
        // The value of type.func_176610_l() is spliced into the key, so each size needs its own
        // subheader entry in the language file.
        tooltip.add(I18n.func_74838_a("item.super_crafting_frame." + type.func_176610_l() + ".tooltip.subheader"));

        // The hit offsets are relative to the block corner, as in the frame's own click handling.
        RayTraceResult ray = Minecraft.func_71410_x().field_71476_x;
        BlockPos hitPos = ray.func_178782_a();
        // Each offset is the hit coordinate minus the block coordinate, e.g. a hit at x 10.75 on a
        // block at x 10 gives hitX 0.75.
        float hitX = (float) (ray.field_72307_f.field_72450_a - hitPos.func_177958_n());
        float hitY = (float) (ray.field_72307_f.field_72448_b - hitPos.func_177956_o());
        float hitZ = (float) (ray.field_72307_f.field_72449_c - hitPos.func_177952_p());

        IBlockState state = accessor.getBlockState();
        EnumFacing facing = state.func_177229_b(BlockCraftingFrame.FACING);
        EnumPlacement placement = state.func_177229_b(BlockCraftingFrame.PLACEMENT);
        // Facing and placement come from the block state rather than the tile, and the mapping of
        // these values to an index is left to CommonUtils.
        int subFrameIndex = CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ);

        // A null output means the grid matched no recipe or was never set, as a new SubFrame
        // starts with none.
        ItemStack output = tile.getSubFrame(subFrameIndex).getRecipeOutput();
        if (output != null) {
            // The line gets the output's display name and its stack count, so a recipe making 4
            // items shows 4.
            tooltip.add(I18n.func_74837_a("item.super_crafting_frame.tooltip.recipe", output.func_82833_r(), output.field_77994_a));
        } else {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
        }
        return tooltip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return tooltip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos) {
        // The tag passes through unchanged, as the body needs nothing from the server.
        return tag;
    }

    /**
     * The class keeps no state, so separate instances serve as body and stack provider alike.
     */
    public static void callbackRegister(IWailaRegistrar registrar) {
        registrar.registerBodyProvider(new CraftingFrameWailaDataProvider(), TileEntityCraftingFrame.class);
        registrar.registerStackProvider(new CraftingFrameWailaDataProvider(), TileEntityCraftingFrame.class);
    }
}
