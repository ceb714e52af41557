/*
 * Gives frame blocks that mount flat against a floor, ceiling or wall their shared state, shape
 * and support rules. At placement func_180642_a sets PLACEMENT from the clicked face and FACING
 * from that face or from the placer. That pair then chooses the bounding box, the neighbour the
 * frame relies on and the metadata bits. FACING and PLACEMENT live in metadata, while TYPE is read
 * from a TileEntityBaseFrame only when the actual state is built. Subclasses supply initModel and
 * registerRecipes, which do nothing here.
 */
package talronix.mods.scf.blocks.core;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/*
 * The base for all the Super Crafting Frames in the mod.
 * Contains the core features required to rotate and render the block.
 */
public class BlockBaseFrame extends Block {

    // ----- Properties
	
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    /**
     * PLACEMENT takes the low two metadata bits beside FACING, so every EnumPlacement index must
     * stay within 0 to 3 or it would spill into the facing bits.
     */
    public static final PropertyEnum<EnumPlacement> PLACEMENT = PropertyEnum.func_177709_a("placement", EnumPlacement.class);
    /**
     * TYPE has no metadata bits, so a state rebuilt from metadata carries the default state's TYPE
     * until func_176221_a replaces it from the tile.
     */
    public static final PropertyEnum<EnumType> TYPE = PropertyEnum.func_177709_a("type", EnumType.class);
   
    // ----- Bounding Boxes
    
    // Standard size of a pixel in Minecraft coordinates.
    private static final float PIXEL = (1.0f / 16.0f);
    
    // Bounding box for when placed on ceiling.
    private static final AxisAlignedBB CEILING_AABB = new AxisAlignedBB(
            2 * PIXEL, 16 * PIXEL, 2 * PIXEL, 14 * PIXEL, 15 * PIXEL, 14 * PIXEL);
    
    // Bounding box for when placed on floor.
    private static final AxisAlignedBB FLOOR_AABB = new AxisAlignedBB(
            2 * PIXEL, 0 * PIXEL, 2 * PIXEL, 14 * PIXEL, 01 * PIXEL, 14 * PIXEL);
    
    // Bounding box for when placed on north side of wall.
    private static final AxisAlignedBB WALL_NORTH_AABB = new AxisAlignedBB(
            2 * PIXEL, 2 * PIXEL, 0 * PIXEL, 14 * PIXEL, 14 * PIXEL, 01 * PIXEL);
    
    // Bounding box for when placed on south side of wall.
    private static final AxisAlignedBB WALL_SOUTH_AABB = new AxisAlignedBB(
            2 * PIXEL, 2 * PIXEL, 16 * PIXEL, 14 * PIXEL, 14 * PIXEL, 15 * PIXEL);
    
    // Bounding box for when placed on east side of wall.
    private static final AxisAlignedBB WALL_EAST_AABB = new AxisAlignedBB(
            15 * PIXEL, 2 * PIXEL, 2 * PIXEL, 16 * PIXEL, 14 * PIXEL, 14 * PIXEL);
    
    // Bounding box for when placed on west side of wall.
    private static final AxisAlignedBB WALL_WEST_AABB = new AxisAlignedBB(
            0 * PIXEL, 2 * PIXEL, 2 * PIXEL, 1 * PIXEL, 14 * PIXEL, 14 * PIXEL);
    
    // ----- Initialise the frame
    
    public BlockBaseFrame(Material material) {
    	super(material);
    	
    	// Every frame subclass shares the mod's creative tab and these strength and sound values.
    	this.func_149647_a(SuperCraftingFrame.superCreativeTab);
    	this.func_149711_c(2.5F);
    	this.func_149752_b(5.0F);
    	this.func_149672_a(SoundType.field_185848_a);
    	
    	// The default state is wall-mounted with FACING NORTH; TYPE is not set here and keeps the
    	// container's starting value.
    	this.func_180632_j(((this.field_176227_L.func_177621_b())
                                      .func_177226_a(FACING, EnumFacing.NORTH)
                                      .func_177226_a(PLACEMENT, EnumPlacement.WALL)));
	}
    
    /**
     * Each frame sets the inventory model of its item and, where it has one, its tile renderer.
     */
    @SideOnly(Side.CLIENT)
    public void initModel() {
    }

    /**
     * Each frame adds the recipes that make it.
     */
    public void registerRecipes() {
    }

    /**
     * This override and the three after it answer false for every state, and func_176205_b answers
     * true for every position; none of them reads its arguments.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return false;
    }
    
    @Override
    public boolean func_149637_q(IBlockState blockState) {
        return false;
    }
    
    @Override
    public boolean func_149686_d(IBlockState blockState) {
        return false;
    }
    
    @Override
    public boolean func_149662_c(IBlockState blockState) {
        return false;
    }
    
    @Override
    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }
    
    // ----- Handle block dimensions.
    
    @Override
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos) {
        // Picks one of six fixed boxes, each a 12 by 12 pixel plate one pixel thick. Floor and
        // ceiling boxes ignore FACING and wall boxes follow it; for example, WALL with FACING EAST
        // gives x from 15 to 16 pixels, against the east face.
        EnumFacing facing = (EnumFacing) blockState.func_177229_b(FACING);
        EnumPlacement placement = (EnumPlacement) blockState.func_177229_b(PLACEMENT);
        
        switch (placement) {
            case FLOOR:
                return FLOOR_AABB;
            case CEILING:
                return CEILING_AABB;
            case WALL:
                switch (facing) {
                    case NORTH:
                        return WALL_NORTH_AABB;
                    case SOUTH:
                        return WALL_SOUTH_AABB;
                    case EAST:
                        return WALL_EAST_AABB;
                    case WEST:
                        return WALL_WEST_AABB;
                }
        }
        
        // Reached only if neither switch matches a case; it falls back to the box held in Block's
        // field_185505_j.
        return field_185505_j;
    }
    
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, World world, BlockPos pos) {
        // Returns the same per-state box as func_185496_a, so the two never disagree.
        return func_185496_a(blockState, world, pos);
    }
    
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState iblockstate = super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        EnumPlacement enumplacement = EnumPlacement.getPlacementFromFacing(facing);
        // For a wall, FACING is the clicked face passed through func_176734_d, and
        // getNeighborBlockPos later uses it to find the block the frame depends on; on floor or
        // ceiling, FACING comes from the placer instead.
        EnumFacing enumfacing = enumplacement == EnumPlacement.WALL ? facing.func_176734_d() : placer.func_174811_aO();
        return iblockstate.func_177226_a(FACING, enumfacing).func_177226_a(PLACEMENT, enumplacement);
    }
    
    // ----- Handle breaking blocks.
 
	@Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn) {
        super.func_189540_a(state, worldIn, pos, blockIn);
        
        // After the parent's handling, the frame checks the position it depends on. When
        // func_175623_d holds there, it calls func_176226_b for itself and then func_175698_g at
        // its own position.
        BlockPos neighbourBlockPos = getNeighborBlockPos(state, pos);
        
        if (worldIn.func_175623_d(neighbourBlockPos)) {
            func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }
    
    /**
     * Returns the position next to the frame that it depends on, one BlockPos step chosen by
     * PLACEMENT and, for WALL, by FACING; a placement outside the three cases gives null.
     */
    private BlockPos getNeighborBlockPos(IBlockState state, BlockPos pos) {
        EnumPlacement placement = (EnumPlacement) state.func_177229_b(PLACEMENT);
        
        switch (placement) {
            case FLOOR:
                return pos.func_177977_b();
            case CEILING:
                return pos.func_177984_a();
            case WALL:
                EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
                
                switch (facing) {
	                case NORTH:
	                    return pos.func_177978_c();
	                case SOUTH:
	                    return pos.func_177968_d();
	                case EAST:
	                    return pos.func_177974_f();
	                case WEST:
	                    return pos.func_177976_e();
                }
            default:
                return null;
        }
    }
    
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // With willHarvest true the block is left in place and true is returned, so func_180657_a
        // still finds the state and tile when it calls super, and then calls func_175698_g at pos.
        // Without harvest, the parent handles removal at once.
        if (willHarvest) {
            return true;
        } else {
            return super.removedByPlayer(state, world, pos, player, false);
        }
    }
    
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        super.func_180657_a(worldIn, player, pos, state, te, stack);
        // Needed because removedByPlayer skipped the parent's removal when harvesting, and it must
        // come after super so the drops are computed first.
        worldIn.func_175698_g(pos);
    }
    
    // ----- Handle block drops.
    
    @Override
    public String getHarvestTool(IBlockState state) {
        // Null names no harvest tool for any state.
        return null;
    }
    
    // ----- Handle blockstates
    
    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of func_176201_c: the bits above the low two pick FACING and the low two pick
        // PLACEMENT. For example, meta 6 (binary 110) gives facing index 6 >> 2 = 1 and placement
        // index 6 & 3 = 2.
        return this.func_176223_P()
                .func_177226_a(FACING, EnumFacing.func_176731_b(meta >> 2))
                .func_177226_a(PLACEMENT, EnumPlacement.getPlacement(meta & 3));
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        // Packs the facing index into bits two and up and the placement index into bits zero and
        // one; for example, facing index 3 with placement index 1 gives 3 << 2 | 1 = 13.
        return state.func_177229_b(FACING).func_176736_b() << 2 |
        		state.func_177229_b(PLACEMENT).getIndex();
    }   
    
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
    	super.func_176221_a(state, worldIn, pos);
    	
    	// TYPE lives in the tile entity, not in metadata, so the actual state is completed from
    	// it; while no frame tile is there yet, the state keeps its own TYPE.
    	TileEntity tile = worldIn.func_175625_s(pos);
    	return tile instanceof TileEntityBaseFrame ? state.func_177226_a(TYPE, ((TileEntityBaseFrame) tile).getType()) : state;
    }
    
    @Override
    protected BlockStateContainer func_180661_e() {
        // Each property this class sets on a state must be listed here, TYPE included even though
        // metadata does not hold it.
        return new BlockStateContainer(this, new IProperty[] {FACING, PLACEMENT, TYPE});
    }
}
