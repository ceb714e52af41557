/*
 * Defines the breeding frame block and passes its right-clicks to the tile entity at its position.
 * The constructor registers the block, and TileEntityBreedingFrame, under the same name, so
 * building the block once in ModBlocks.init completes its registration. A click with an empty hand
 * resizes the tile's area; a click with a held stack offers that stack to the animals in the area.
 * The block state carries FACING and PLACEMENT from BlockBaseFrame, and the tile reads both to
 * place its area.
 */
package talronix.mods.scf.blocks.breedingframe;

import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.items.ModItems;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockBreedingFrame extends BlockBaseFrame implements ITileEntityProvider {
    public static final String NAME = "super_breeding_frame";


    public BlockBreedingFrame() {
        super(Material.field_151575_d);
        func_149663_c(NAME);
        setRegistryName(NAME);
        // Every new instance registers itself again, so ModBlocks.init builds the only one.
        GameRegistry.register(this);
        GameRegistry.registerTileEntity(TileEntityBreedingFrame.class, NAME);
    }


    @SideOnly (Side.CLIENT)
    public void initModel() {
        // Binds metadata 0 of ModItems.breedingFrameItem to the block's inventory model, so that
        // item must exist before this runs.
        ModelLoader.setCustomModelResourceLocation(ModItems.breedingFrameItem, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }


    public void registerRecipes() {
        // Shaped 3x3 recipe that puts eight Items.field_151055_y around one Blocks.field_150407_cf
        // and yields one frame.
        GameRegistry.addRecipe(new ItemStack(this, 1), new Object[]{"###", "#X#", "###", '#', Items.field_151055_y, 'X', Blocks.field_150407_cf});
    }



    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The tile is changed only when field_72995_K is false; the click returns true on both
        // sides either way.
        if (!worldIn.field_72995_K) {
            TileEntityBreedingFrame tile = (TileEntityBreedingFrame) worldIn.func_175625_s(pos);

            // An empty hand resizes the area; the player's func_70093_af flag chooses shrinking
            // when true and growing when false.
            if (heldItem == null) {
                tile.resizeArea(playerIn, playerIn.func_70093_af());
                return true;
            }

            // The same func_70093_af flag is passed as makeLove's all argument, so it also decides
            // whether one animal or as many as possible take the stack.
            tile.makeLove(playerIn, hand, heldItem, playerIn.func_70093_af());
        }

        return true;
    }


    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        // Returns the state it was given, adding nothing read from the world.
        return state;
    }


    @Override
    protected BlockStateContainer func_180661_e() {
        // Only FACING and PLACEMENT are declared, and the tile's area code reads both of them.
        return new BlockStateContainer(this, new IProperty[]{FACING, PLACEMENT});
    }


    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityBreedingFrame();
    }
}
