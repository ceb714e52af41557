/*
 * Static helpers for frame blocks that hold items in sub-frame slots, chosen by a placement
 * (FLOOR, WALL, CEILING), a facing and an EnumType that sets how many slot indices there are (0
 * for SINGLE, up to 0..3 for QUAD). getSubFrameIndex uses hitTop and hitLeft to turn a click point
 * inside the block into a slot index. getOffsetForSubFrame turns a slot index back into a ±0.1625
 * offset that ejectItem adds when it spawns a dropped item. getConnectedInventory reads the
 * frame's state, picks a neighbouring position and the side facing the frame, and returns that
 * neighbour's item handler or EmptyHandler.INSTANCE. renderItem and setAlignmentBasedOnState issue
 * the GlStateManager calls used to draw held items.
 */
package talronix.mods.scf.util;

import talronix.mods.scf.blocks.core.BlockBaseFrame;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.EmptyHandler;

public class CommonUtils {

    /**
     * Returns the sub-frame slot index to place an item into
     * 
     */
    public static int getSubFrameIndex(EnumType type, EnumFacing facing, EnumPlacement placement, float hitX,
            float hitY, float hitZ) {
        // The hit values are block-relative in 0..1. For example, QUAD on a FLOOR frame facing
        // NORTH, hit at (0.3, 1.0, 0.2): hitTop is true because hitZ < 0.5, and hitLeft is true
        // because hitX < 0.5, so the result is slot 0. The same hit with hitX 0.7 gives slot 1.
        switch (type) {
            case DOUBLE: {
                return hitTop(facing, placement, hitX, hitY, hitZ) ? 0 : 1;
            }
            case TRIPLE: {
                // The top half is a single slot 0, and the bottom half is split into 1 on the left
                // and 2 on the right. getOffsetForSubFrame centres slot 0 on the left/right axis
                // to match this.
                return hitTop(facing, placement, hitX, hitY, hitZ) ? 0 : hitLeft(facing, hitX, hitZ) ? 1 : 2;
            }
            case QUAD: {
                // Slots run row by row: 0 and 1 on top, 2 and 3 below, with left before right in
                // each row.
                return hitTop(facing, placement, hitX, hitY, hitZ) ? hitLeft(facing, hitX, hitZ) ? 0 : 1
                        : hitLeft(facing, hitX, hitZ) ? 2 : 3;
            }
            // SINGLE always maps to slot 0, so any click fills the one slot.
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Returns true if hit was on the top half of the block removing from that relative side
     * 
     */
    private static boolean hitTop(EnumFacing facing, EnumPlacement placement, float hitX, float hitY, float hitZ) {
        // On floor and ceiling frames the face lies flat, so a horizontal axis picked by facing
        // stands in for "up". On walls hitY is used directly. The ceiling tests are the floor
        // tests with the comparison flipped. Every comparison is strict, so a hit exactly on 0.5
        // never counts as top.
        switch (placement) {
            case FLOOR: {
                switch (facing) {
                    case NORTH:
                        return hitZ < 0.5F;
                    case SOUTH:
                        return hitZ > 0.5F;
                    case EAST:
                        return hitX > 0.5F;
                    case WEST:
                        return hitX < 0.5F;
                    default:
                        // A vertical facing on a floor frame treats every hit as top, so DOUBLE
                        // gives slot 0.
                        return true;
                }
            }
            case WALL: {
                // Wall frames split top and bottom on world height, whatever the facing.
                return hitY > 0.5F;
            }
            case CEILING: {
                switch (facing) {
                    case NORTH:
                        return hitZ > 0.5F;
                    case SOUTH:
                        return hitZ < 0.5F;
                    case EAST:
                        return hitX < 0.5F;
                    case WEST:
                        return hitX > 0.5F;
                    default:
                        // A vertical facing on a ceiling frame also treats every hit as top.
                        return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Returns true if hit was on the left half of the block removing from that relative side
     * 
     */
    private static boolean hitLeft(EnumFacing facing, float hitX, float hitZ) {
        // Placement is not consulted, so floor, wall and ceiling frames with the same facing split
        // left and right on the same axis. A hit exactly on 0.5 is never left, and a vertical
        // facing always counts as left.
        switch (facing) {
            case NORTH:
                return hitX < 0.5F;
            case SOUTH:
                return hitX > 0.5F;
            case EAST:
                return hitZ < 0.5F;
            case WEST:
                return hitZ > 0.5F;
            default:
                // The default returns true, so with a vertical facing TRIPLE picks slot 1 and QUAD
                // picks slot 0 or 2.
                return true;
        }
    }

    /**
     * Get offset for sub-frame slot
     * 
     */
    public static Vec3d getOffsetForSubFrame(EnumFacing facing, EnumPlacement placement, EnumType type, int subFrame) {
        // Each offset moves ±0.1625 along the two axes lying in the frame's face, and the third
        // axis stays 0. The signs mirror the tests in hitTop and hitLeft, so a slot sits in the
        // quarter that was clicked. A facing outside the four horizontal ones reaches a break and
        // gets the final fallback.
        switch (placement) {
            case FLOOR: {
                switch (facing) {
                    case NORTH: {
                        switch (type) {
                            case SINGLE:
                                // SINGLE sits at the centre with no offset.
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                // Slot 0 goes toward -z, matching hitTop, which treats hitZ < 0.5
                                // as top for a floor frame facing NORTH.
                                return new Vec3d(0.0, 0.0, subFrame == 0 ? -0.1625F : 0.1625F);
                            case TRIPLE:
                                // For TRIPLE, slot 0 has x = 0 because it spans the full top row,
                                // while slots 1 and 2 split the bottom row at -x and +x.
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 ? -0.1625F : 0.1625F);
                            case QUAD:
                                // Slot 3 gives x = 0.1625 (it is neither 0 nor 2) and z = 0.1625
                                // (neither 0 nor 1), the bottom-right quarter. Slot 0 gives
                                // (-0.1625, 0, -0.1625).
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 1 ? -0.1625F : 0.1625F);
                        }
                    }
                    case SOUTH: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                // Facing SOUTH flips both signs of the NORTH case, since hitTop
                                // and hitLeft flip their comparisons for SOUTH.
                                return new Vec3d(0.0, 0.0, subFrame == 0 ? 0.1625F : -0.1625F);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 ? 0.1625F : -0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F);
                        }
                    }
                    case EAST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                // For EAST and WEST the top/bottom split moves to x and the
                                // left/right split moves to z, following hitTop and hitLeft.
                                return new Vec3d(subFrame == 0 ? 0.1625F : -0.1625F, 0.0, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F);
                        }
                    }
                    case WEST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(subFrame == 0 ? -0.1625F : 0.1625F, 0.0, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 1 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F);
                        }
                    }
                }
                break;
            }
            // On walls the top/bottom axis is y, and slot 0 gets +0.1625 because hitTop tests hitY
            // > 0.5. The left/right axis is x or z depending on facing.
            case WALL: {
                switch (facing) {
                    case NORTH: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                // DOUBLE on a wall only splits vertically, so every facing gives
                                // the same offset.
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F,
                                        subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F,
                                        subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F, 0.0);
                        }
                    }
                    case SOUTH: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F,
                                        subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F,
                                        subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F, 0.0);
                        }
                    }
                    case EAST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case TRIPLE:
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F,
                                        subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F);
                            case QUAD:
                                return new Vec3d(0.0, subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F,
                                        subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F);
                        }
                    }
                    case WEST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F, 0.0);
                            case TRIPLE:
                                return new Vec3d(0.0, subFrame == 0 ? 0.1625F : -0.1625F,
                                        subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F);
                            case QUAD:
                                return new Vec3d(0.0, subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F,
                                        subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F);
                        }
                    }
                }
                break;
            }
            // Ceiling offsets mirror the floor ones on the top/bottom axis. For NORTH, slot 0 goes
            // toward +z because hitTop tests hitZ > 0.5 on ceilings, while the left/right axis
            // keeps the floor signs.
            case CEILING: {
                switch (facing) {
                    case NORTH: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(0.0, 0.0, subFrame == 0 ? 0.1625F : -0.1625F);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 ? 0.1625F : -0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F);
                        }
                    }
                    case SOUTH: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(0.0, 0.0, subFrame == 0 ? -0.1625F : 0.1625F);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 ? -0.1625F : 0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 1 ? -0.1625F : 0.1625F);
                        }
                    }
                    case EAST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(subFrame == 0 ? -0.1625F : 0.1625F, 0.0, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 ? 0F : subFrame == 1 ? -0.1625F : 0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 1 ? -0.1625F : 0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 2 ? -0.1625F : 0.1625F);
                        }
                    }
                    case WEST: {
                        switch (type) {
                            case SINGLE:
                                return Vec3d.field_186680_a;
                            case DOUBLE:
                                return new Vec3d(subFrame == 0 ? 0.1625F : -0.1625F, 0.0, 0.0);
                            case TRIPLE:
                                return new Vec3d(subFrame == 0 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 ? 0F : subFrame == 1 ? 0.1625F : -0.1625F);
                            case QUAD:
                                return new Vec3d(subFrame == 0 || subFrame == 1 ? 0.1625F : -0.1625F, 0.0,
                                        subFrame == 0 || subFrame == 2 ? 0.1625F : -0.1625F);
                        }
                    }
                }
                break;
            }
        }
        // This is reached for a facing or placement that no branch returns for, and gives the same
        // value as SINGLE.
        return Vec3d.field_186680_a;
    }
    
    /**
     * Spawns stack as an item entity near the slot subFrame of the frame at pos. The spawn point
     * starts from pos's coordinates each plus 0.5, is shifted by placement and facing, then by the
     * slot offset, and the entity gets a small starting velocity. Nothing happens for a null stack
     * or one whose field_77994_a is not above 0.
     */
    public static void ejectItem(World world, BlockPos pos, int subFrame, ItemStack stack) {
        if (stack != null && stack.field_77994_a > 0) {
            Vec3d position = new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
            Vec3d velocity = Vec3d.field_186680_a;
            IBlockState state = world.func_180495_p(pos);
            
            // FACING, PLACEMENT and TYPE below are read from the state this call returns, not from
            // the one stored at pos.
            state = state.func_185899_b(world, pos);
            EnumFacing facing = state.func_177229_b(BlockBaseFrame.FACING);
            EnumPlacement placement = state.func_177229_b(BlockBaseFrame.PLACEMENT);
            EnumType type = EnumType.SINGLE;
            // If reading TYPE throws IllegalArgumentException, type stays SINGLE, whose slot
            // offset is Vec3d.field_186680_a in every handled branch.
            try {
                type = state.func_177229_b(BlockBaseFrame.TYPE);
            } catch (IllegalArgumentException e) {
            }
            
            // Each case passes a position shift and a velocity. For walls the horizontal velocity
            // has the opposite sign to the horizontal shift: NORTH shifts by (0, -0.5, -0.25) and
            // gives velocity (0, 0, 0.2). FLOOR shifts by (0, -0.25, 0) with velocity (0, 0.2, 0).
            // CEILING gets the same shift and no velocity.
            switch (placement) {
                case FLOOR:
                    position = position.func_72441_c(0.0, -0.25, 0.0);
                    velocity = velocity.func_72441_c(0.0, 0.2, 0.0);
                    break;
                case WALL:
                    switch (facing) {
                        case NORTH:
                            position = position.func_72441_c(0.0, -0.5, -0.25);
                            velocity = velocity.func_72441_c(0.0, 0.0, 0.2);
                            break;
                        case SOUTH:
                            position = position.func_72441_c(0.0, -0.5, 0.25);
                            velocity = velocity.func_72441_c(0.0, 0.0, -0.2);
                            break;
                        case EAST:
                            position = position.func_72441_c(0.25, -0.5, 0.0);
                            velocity = velocity.func_72441_c(-0.2, 0.0, 0.0);
                            break;
                        case WEST:
                            position = position.func_72441_c(-0.25, -0.5, 0.0);
                            velocity = velocity.func_72441_c(0.2, 0.0, 0.0);
                            break;
                        default:
                            // A vertical facing on a wall frame gets no shift and no velocity.
                            break;
                    }
                    break;
                case CEILING:
                    position = position.func_72441_c(0.0, -0.25, 0.0);
                    break;
                default:
                    break;
            }
            
            // The same facing, placement and type used for placement are passed here, so the spawn
            // point follows the slot's ±0.1625 offset.
            Vec3d offset = getOffsetForSubFrame(facing, placement, type, subFrame);
            position = position.func_178787_e(offset);
            
            EntityItem item = new EntityItem(world, position.field_72450_a, position.field_72448_b, position.field_72449_c, stack);
            // The three velocity components are copied onto the entity's motion fields before it
            // is added to the world.
            item.field_70159_w = velocity.field_72450_a;
            item.field_70181_x = velocity.field_72448_b;
            item.field_70179_y = velocity.field_72449_c;
            
            world.func_72838_d(item);
        }
    }
    
    /**
     * Whether a player's request for a frame position is handled: the position is loaded and the
     * player is at most 8 blocks away, since 64 is a squared distance.
     */
    public static boolean isWithinReach(World world, EntityPlayer player, BlockPos pos) {
        return world.func_175667_e(pos) && player.func_174831_c(pos) <= 64.0D;
    }
    
    /**
     * Get IItemHandler of the block the frame is connected to
     */
    public static IItemHandler getConnectedInventory(World world, BlockPos pos) {
        // getConnectedPosition and getConnectedSide both read FACING and PLACEMENT from this
        // state, so pos must hold a block whose state has those properties.
        IBlockState state = world.func_180495_p(pos);
        BlockPos blockPos = getConnectedPosition(state, pos);
        EnumFacing side = getConnectedSide(state);
        // The handler is requested for the neighbour's side that faces the frame, for example
        // SOUTH for a wall frame facing NORTH.
        return getInventoryAtPosition(world, blockPos, side);
    }
    
    /**
     * Get inventory at block position on given side
     */
    private static IItemHandler getInventoryAtPosition(World world, BlockPos blockPos, EnumFacing side) {
        IBlockState state = world.func_180495_p(blockPos);
        Block block = state.func_177230_c();
        // A handler is returned only when the neighbour's block reports a tile entity and that
        // tile entity reports the item handler capability on side. In every other case the result
        // is EmptyHandler.INSTANCE.
        if (block.hasTileEntity(state)) {
            TileEntity tileEntity = world.func_175625_s(blockPos);
            if (tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side)) {
                return tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side);
            }
        }
        return EmptyHandler.INSTANCE;
    }
    
    /**
     * FLOOR and CEILING each use one fixed neighbour of pos, and WALL picks the neighbour by
     * facing. A vertical wall facing or an unhandled placement gives BlockPos.field_177992_a.
     */
    private static BlockPos getConnectedPosition(IBlockState state, BlockPos pos) {
        EnumFacing facing = state.func_177229_b(BlockBaseFrame.FACING);
        EnumPlacement placement = state.func_177229_b(BlockBaseFrame.PLACEMENT);
        switch (placement) {
            case FLOOR:
                return pos.func_177977_b();
            case WALL:
                switch (facing) {
                    case NORTH:
                        return pos.func_177978_c();
                    case SOUTH:
                        return pos.func_177968_d();
                    case EAST:
                        return pos.func_177974_f();
                    case WEST:
                        return pos.func_177976_e();
                    default:
                        return BlockPos.field_177992_a;
                }
            case CEILING:
                return pos.func_177984_a();
            default:
                break;
        }
        return BlockPos.field_177992_a;
    }

    /**
     * The side is opposite the frame: UP for floor frames, DOWN for ceiling frames, and the
     * reverse of facing for walls, so EAST gives WEST. Other cases fall back to NORTH.
     */
    private static EnumFacing getConnectedSide(IBlockState state) {
        EnumFacing facing = state.func_177229_b(BlockBaseFrame.FACING);
        EnumPlacement placement = state.func_177229_b(BlockBaseFrame.PLACEMENT);
        switch (placement) {
            case FLOOR:
                return EnumFacing.UP;
            case WALL:
                switch (facing) {
                    case NORTH:
                        return EnumFacing.SOUTH;
                    case SOUTH:
                        return EnumFacing.NORTH;
                    case EAST:
                        return EnumFacing.WEST;
                    case WEST:
                        return EnumFacing.EAST;
                    default:
                        return EnumFacing.NORTH;
                }
            case CEILING:
                return EnumFacing.DOWN;
            default:
                break;
        }
        return EnumFacing.NORTH;
    }
    
    /**
     * Draws stack at (x, y, z) relative to the current transform, with the FIXED transform type.
     * The first and last GlStateManager calls bracket the translate and the rotate, so neither
     * stays in effect for the caller. A null stack draws nothing.
     */
    public static void renderItem(ItemStack stack, float x, float y, float z) {
        if (stack != null) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(x, y, z);
            RenderItem itemRenderer = Minecraft.func_71410_x().func_175599_af();
            
            // Only stacks for which func_175050_a returns true get the extra 180-degree turn about
            // the y axis.
            if (itemRenderer.func_175050_a(stack)) {
                GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            }
            
            itemRenderer.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }
    }
    
    /**
     * Sets the base OpenGL transformation for rendering sub-frames based off the
     * state.
     */
    public static void setAlignmentBasedOnState(EnumFacing facing, EnumPlacement placement) {
        // The calls compose with whatever transform the caller has set, so order matters. FLOOR
        // turns -90 about x, shifts -0.9375 on z, then turns about z for facing. WALL turns about
        // y for facing, then shifts. CEILING turns +90 about x, turns about z, then shifts. NORTH
        // and any vertical facing add no facing turn.
        switch (placement) {
            case FLOOR:
                GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.func_179109_b(0.0F, 0.0F, -0.9375F);
                switch (facing) {
                    case SOUTH:
                        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    case EAST:
                        // The floor turns for EAST and WEST have the opposite sign to the ceiling
                        // ones, since the ceiling's first turn about x is the reverse of the
                        // floor's.
                        GlStateManager.func_179114_b(-90.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    case WEST:
                        GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    default:
                        break;
                }
                break;
            case WALL:
                switch (facing) {
                    case SOUTH:
                        GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
                        break;
                    case EAST:
                        GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
                        break;
                    case WEST:
                        GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
                        break;
                    default:
                        break;
                }
                // On walls the shift comes after the facing turn, so it moves along the turned z
                // axis.
                GlStateManager.func_179109_b(0.0F, 0.0F, -0.9375F);
                break;
            case CEILING:
                GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
                switch (facing) {
                    case SOUTH:
                        GlStateManager.func_179114_b(-180.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    case EAST:
                        GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    case WEST:
                        GlStateManager.func_179114_b(-90.0F, 0.0F, 0.0F, 1.0F);
                        break;
                    default:
                        break;
                }
                GlStateManager.func_179109_b(0.0F, 0.0F, -0.9375F);
                break;
            default:
                break;
        }
    }
}
