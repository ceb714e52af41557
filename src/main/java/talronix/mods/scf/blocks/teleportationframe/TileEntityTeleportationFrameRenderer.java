/*
 * Draws the destination items held by a teleportation frame on its face. It moves to the block
 * centre, orients by the block's facing and placement state, then scales and places one to four
 * items in a layout chosen by the frame's type. The two matrix pushes at the start are matched by
 * the two pops at the end, so these transforms are undone before returning.
 */
package talronix.mods.scf.blocks.teleportationframe;

import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;

public class TileEntityTeleportationFrameRenderer extends TileEntitySpecialRenderer<TileEntityTeleportationFrame> {
	@Override
	public void func_180535_a(TileEntityTeleportationFrame te, double x, double y, double z, float partialTicks, int destroyStage) {

		// Outer matrix save, which the final pop uses to undo the centring translation.
		GlStateManager.func_179094_E();

		//Center item
		GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);

		//Alignment
		GlStateManager.func_179094_E();
	
		// Facing and placement come from the block state at the tile's position, not from the
		// tile's own data.
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		EnumFacing facing = state.func_177229_b(BlockTeleportationFrame.FACING);
		EnumPlacement placement = state.func_177229_b(BlockTeleportationFrame.PLACEMENT);
		CommonUtils.setAlignmentBasedOnState(facing, placement);

		EnumType type = te.getType();
		switch (type) {
			case SINGLE: {
				//Scaling				
				GlStateManager.func_179152_a(15.0f * 0.0625f, 15.0f * 0.0625f, 15.0f * 0.0625f);
				GlStateManager.func_179152_a(0.8f, 0.8f, 0.4f);
				CommonUtils.renderItem(te.getDestination(0), 0, 0, (2.5f * 0.5f) - 0.01f);
				break;
			}
			case DOUBLE: {
				// Every multi-item layout uses the same uniform scale, 7.5 × 0.0625 × 0.8 = 0.375.
				// Its offsets are ±6 × 0.0625 = ±0.375, and its depth value is 2.5 × 0.5 − 0.01 =
				// 1.24.
				GlStateManager.func_179152_a(7.5f * 0.0625f, 7.5f * 0.0625f, 7.5f * 0.0625f);
				GlStateManager.func_179152_a(0.8f, 0.8f, 0.8f);
				CommonUtils.renderItem(te.getDestination(0), 0, 6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(1), 0, -6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				break;
			}
			case TRIPLE: {
				GlStateManager.func_179152_a(7.5f * 0.0625f, 7.5f * 0.0625f, 7.5f * 0.0625f);
				GlStateManager.func_179152_a(0.8f, 0.8f, 0.8f);

				// Slot 0 sits centred on the positive second offset, and slots 1 and 2 sit on the
				// negative one, at the negative and positive first offset.
				CommonUtils.renderItem(te.getDestination(0), 0, 6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(1), -6.0f * 0.0625f, -6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(2), 6.0f * 0.0625f, -6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				break;
			}
			case QUAD: {
				GlStateManager.func_179152_a(7.5f * 0.0625f, 7.5f * 0.0625f, 7.5f * 0.0625f);
				GlStateManager.func_179152_a(0.8f, 0.8f, 0.8f);

				// Slots 0 and 1 take the positive second offset and slots 2 and 3 the negative
				// one. Each pair is ordered negative first offset, then positive.
				CommonUtils.renderItem(te.getDestination(0), -6.0f * 0.0625f, 6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(1), 6.0f * 0.0625f, 6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(2), -6.0f * 0.0625f, -6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				CommonUtils.renderItem(te.getDestination(3), 6.0f * 0.0625f, -6.0f * 0.0625f, (2.5f * 0.5f) - 0.01f);
				break;
			}
			// Any other type draws nothing but still reaches both pops.
			default:
				break;
		}

		GlStateManager.func_179121_F();	

		//Center back
		GlStateManager.func_179121_F();
	}
}
