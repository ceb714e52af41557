/*
 * Defines the frame block that turns a player's experience into bottles. The constructor registers
 * the block and its tile entity under the same NAME, initModel binds the item model and the
 * special renderer on the client, and registerRecipes adds the crafting recipe. A right-click
 * hands off to the TileEntityXPFrame at that position, which does the XP arithmetic and drops the
 * bottles. The FACING and PLACEMENT properties declared here are what the renderer reads to orient
 * the bottle.
 */
package talronix.mods.scf.blocks.xpframe;

import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.items.ModItems;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockXPFrame extends BlockBaseFrame implements ITileEntityProvider {

    public static final String NAME = "super_xp_frame";

    public BlockXPFrame() {
        super(Material.field_151575_d);

        func_149663_c(NAME);
        setRegistryName(NAME);
        GameRegistry.register(this);
        // The tile entity id reuses NAME, so the block and its tile share one string id.
        GameRegistry.registerTileEntity(TileEntityXPFrame.class, NAME);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(ModItems.xpFrameItem, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityXPFrame.class, new TileEntityXPFrameRenderer());
    }

    public void registerRecipes() {
        // Shaped 3x3 recipe: eight '#' items ring one 'X' item in the centre, and the result is
        // one frame.
        GameRegistry.addRecipe(new ItemStack(this, 1), new Object[]{"###", "#X#", "###", '#', Items.field_151055_y, 'X', Items.field_151069_bo});
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Extraction runs only when the world is not remote, so XP changes once, on the server.
        // True is returned on both sides so the click counts as handled.
        if(!worldIn.field_72995_K) {
            // The cast relies on func_149915_a having created a TileEntityXPFrame for this block.
            TileEntityXPFrame tile = (TileEntityXPFrame)worldIn.func_175625_s(pos);

            // Sneaking drains as many full bottles as the player's XP allows, while a plain click
            // takes one.
            if(playerIn.func_70093_af()) {
                tile.extractAllXPAndEjectBottles(playerIn);
            } else {
                tile.extractXPAndEjectBottle(playerIn);
            }
        }
        return true;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return state;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, PLACEMENT});
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityXPFrame();
    }
}
