/*
 * Draws each sub-frame's filter item on the client. The outer matrix push centres on the block and
 * halves the scale; the inner one applies the facing and placement alignment and the per-type
 * layout; both pops at the end restore the matrix for later rendering. The frame type picks how
 * many filters are drawn and where.
 */
package talronix.mods.scf.blocks.itemframe;

import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TileEntityItemFrameRenderer extends TileEntitySpecialRenderer<TileEntityItemFrame>
{
	@Override
	public void func_180535_a(TileEntityItemFrame te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);

		GlStateManager.func_179094_E();
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		EnumFacing facing = state.func_177229_b(BlockItemFrame.FACING);
		EnumPlacement placement = state.func_177229_b(BlockItemFrame.PLACEMENT);
		CommonUtils.setAlignmentBasedOnState(facing, placement);
		EnumType type = te.getType();
		// DOUBLE, TRIPLE and QUAD scale by 0.46875 then 0.8, 0.375 in all, so with the outer 0.5
		// an offset of 0.75 puts an item 0.140625 blocks from the centre.
		switch (type)
		{
		case SINGLE:
			// A single item sits at the origin with only the outer half scale.
			CommonUtils.renderItem(te.getFilter(0), 0.0F, 0.0F, 0.0F);
			break;
		case DOUBLE:
			GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
			GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
			// Filter 0 above, filter 1 below.
			CommonUtils.renderItem(te.getFilter(0), 0.0F, 0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(1), 0.0F, -0.75F, 0.0F);
			break;
		case TRIPLE:
			GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
			GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
			// Filter 0 top centre, filters 1 and 2 at the lower negative-x and positive-x corners.
			CommonUtils.renderItem(te.getFilter(0), 0.0F, 0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(1), -0.75F, -0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(2), 0.75F, -0.75F, 0.0F);
			break;
		case QUAD:
			GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
			GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
			// Filters 0 and 1 form the positive-y row, 2 and 3 the negative-y row, each going from
			// negative to positive x.
			CommonUtils.renderItem(te.getFilter(0), -0.75F, 0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(1), 0.75F, 0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(2), -0.75F, -0.75F, 0.0F);
			CommonUtils.renderItem(te.getFilter(3), 0.75F, -0.75F, 0.0F);
			break;
		default:
			break;
		}
		// These pops pair with the two pushes; dropping either would leave the matrix changed for
		// later renders.
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}
}
