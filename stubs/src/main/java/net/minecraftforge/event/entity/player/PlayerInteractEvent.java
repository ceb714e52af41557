// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    /**
     * hand, stack and face get no getters here, unlike Forge's event, which has getHand,
     * getItemStack and getFace.
     */
    private final EntityPlayer player;
    private final EnumHand hand;
    private final ItemStack stack;
    private final BlockPos pos;
    private final EnumFacing face;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face) {
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    public World getWorld() {
        return player.field_70170_p;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** Base of the two block clicks: canceling one denies both the block and the item use. */
    public static class ClickBlock extends PlayerInteractEvent {
        /**
         * Kept without a getter. Forge's click events offer getHitVec.
         */
        private final Vec3d hitVec;
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public ClickBlock(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face, Vec3d hitVec) {
            super(player, hand, stack, pos, face);
            this.hitVec = hitVec;
        }

        public Result getUseBlock() {
            return useBlock;
        }

        public void setUseBlock(Result useBlock) {
            this.useBlock = useBlock;
        }

        /**
         * useItem changes only through setCanceled here, since Forge's setUseItem is absent.
         */
        public Result getUseItem() {
            return useItem;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        @Override
        public void setCanceled(boolean cancel) {
            super.setCanceled(cancel);
            if (cancel) {
                useBlock = Result.DENY;
                useItem = Result.DENY;
            }
        }
    }

    public static class RightClickBlock extends ClickBlock {
        public RightClickBlock(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face, Vec3d hitVec) {
            super(player, hand, stack, pos, face, hitVec);
        }
    }

    public static class LeftClickBlock extends ClickBlock {
        public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec) {
            super(player, EnumHand.MAIN_HAND, player.func_184614_ca(), pos, face, hitVec);
        }
    }
}
