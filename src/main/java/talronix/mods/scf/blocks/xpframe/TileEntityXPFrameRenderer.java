/*
 * Draws the frame's bottle as an item. It moves to the block centre at half scale, orients the
 * bottle from the block state's FACING and PLACEMENT, then renders te.xpBottle. Each matrix push
 * is paired with a pop, so the GL matrix stack is left as it was found.
 */
package talronix.mods.scf.blocks.xpframe;

import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;

public class TileEntityXPFrameRenderer extends TileEntitySpecialRenderer<TileEntityXPFrame> {

    @Override
    public void func_180535_a(TileEntityXPFrame te, double x, double y, double z, float partialTicks, int destroyStage) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
        GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);

        // Render the XP Bottle on the Frame
        {
            GlStateManager.func_179094_E();

            // Compute alignment
            IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
            EnumFacing facing = state.func_177229_b(BlockXPFrame.FACING);
            EnumPlacement placement = state.func_177229_b(BlockXPFrame.PLACEMENT);
            CommonUtils.setAlignmentBasedOnState(facing, placement);

            CommonUtils.renderItem(te.xpBottle, 0, 0, 0);
            GlStateManager.func_179121_F();
        }

        GlStateManager.func_179121_F();
    }
}
