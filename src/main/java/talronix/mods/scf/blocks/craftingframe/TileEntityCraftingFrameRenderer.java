/*
 * Draws each sub-frame's recipe output on the face of a crafting frame. Two matrices are pushed:
 * the outer one centres and halves the drawing space, and the inner one takes the alignment from
 * the block's facing and placement and any per-type scaling. The frame type then picks a layout of
 * one to four items, and both matrices are popped at the end.
 */
package talronix.mods.scf.blocks.craftingframe;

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
public class TileEntityCraftingFrameRenderer extends TileEntitySpecialRenderer<TileEntityCraftingFrame> {
	@Override
	public void func_180535_a(TileEntityCraftingFrame te, double x, double y, double z, float partialTicks, int destroyStage) {
		GlStateManager.func_179094_E();

		GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);

		// The inner push keeps the alignment and the per-type scales apart from the outer
		// centring.
		GlStateManager.func_179094_E();

		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		EnumFacing facing = state.func_177229_b(BlockCraftingFrame.FACING);
		EnumPlacement placement = state.func_177229_b(BlockCraftingFrame.PLACEMENT);

		CommonUtils.setAlignmentBasedOnState(facing, placement);

		EnumType type = te.getType();
		switch (type) {
			case SINGLE:
				CommonUtils.renderItem(te.getSubFrame(0).getRecipeOutput(), 0f, 0f, 0.01f);
				break;
			case DOUBLE:
				// The two scales multiply to 0.375, so with the outer 0.5 each item is drawn at
				// 0.1875 of full size.
				GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
				GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
				// Offsets of ±0.75 are in the scaled space, placing one item above the other.
				CommonUtils.renderItem(te.getSubFrame(0).getRecipeOutput(), 0.0F, 0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(1).getRecipeOutput(),  0.0F, -0.75F, 0.0F);
				break;
			case TRIPLE:
				GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
				GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
				CommonUtils.renderItem(te.getSubFrame(0).getRecipeOutput(), 0.0F, 0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(1).getRecipeOutput(), -0.75F, -0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(2).getRecipeOutput(), 0.75F, -0.75F, 0.0F);
				break;
			case QUAD:
				GlStateManager.func_179152_a(0.46875F, 0.46875F, 0.46875F);
				GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
				CommonUtils.renderItem(te.getSubFrame(0).getRecipeOutput(), -0.75F, 0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(1).getRecipeOutput(),  0.75F, 0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(2).getRecipeOutput(), -0.75F, -0.75F, 0.0F);
				CommonUtils.renderItem(te.getSubFrame(3).getRecipeOutput(),  0.75F, -0.75F, 0.0F);
				break;
			default:
				break;
		}

		// Two pops match the two pushes, leaving the matrix stack as it was before the call.
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}
}
