/*
 * Block that takes items from players into its tile entity's rotating nine-slot buffer, where each
 * new stack overwrites the oldest once the index has wrapped. On the server, a right-click places
 * the held stack into the tile's next buffer slot. A sneaking right-click instead moves every
 * main-inventory stack that matches the held one. Each stored stack plays a sound and sends a
 * particle message to nearby clients. A sneaking left-click opens the block's GUI, and the state
 * uses only the inherited facing and placement properties.
 */
package talronix.mods.scf.blocks.incinerationframe;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageSpawnIncinerationParticles;

import javax.annotation.Nonnull;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockIncinerationFrame extends BlockBaseFrame implements ITileEntityProvider{
	
	public static final String NAME = "super_incineration_frame";
	
	/**
	 * Creates a new instance of BlockIncinerationFrame.
	 */
	public BlockIncinerationFrame(){
		super(Material.field_151575_d);

		// The unlocalized and registry names both come from NAME, which also keys the tile entity
		// registration below.
		this.func_149663_c(NAME);
        setRegistryName(NAME);
		GameRegistry.register(this);
		
		// Register the TileEntity
		GameRegistry.registerTileEntity(TileEntityIncinerationFrame.class, NAME);
	}

	@SideOnly(Side.CLIENT)
	public void initModel(){
		// Binds metadata 0 of the item form to this block's registry name with the inventory
		// variant.
		ModelLoader.setCustomModelResourceLocation(ModItems.incinerationFrameItem, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
	
	public void registerRecipes(){
        // Shaped recipe: eight '#' items ring a single 'X' item and yield one frame.
        GameRegistry.addRecipe(new ItemStack(this, 1), new Object[] {
                "###",
                "#X#",
                "###",
                '#', Items.field_151055_y,
                'X', Items.field_151129_at
        });
	}
	
	@Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn)
    {
        // Only a sneaking player on the server opens GUI id 4 at this block's coordinates; the
        // superclass handler runs in every case.
        if(!worldIn.field_72995_K && playerIn.func_70093_af())
        {
            playerIn.openGui(SuperCraftingFrame.instance, 4, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        
        super.func_180649_a(worldIn, pos, playerIn);
    }
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
		if(!worldIn.field_72995_K){
			// The cast relies on createNewTileEntity below having placed this tile type at pos.
			TileEntityIncinerationFrame tile = (TileEntityIncinerationFrame)worldIn.func_175625_s(pos);
			if(heldItem != null){
				// Sneaking sends every main-inventory stack that matches the held stack, including
				// the held one when it sits in a main slot, and each goes to its own buffer slot.
				if(playerIn.func_70093_af()){
					//shift+click event to run through the entire inventory
					//this could really use some refactoring
					for(int i=0;i<playerIn.field_71071_by.field_70462_a.length;i++){
						
						if(ItemStack.func_179545_c(heldItem, playerIn.field_71071_by.field_70462_a[i])){
							 tile.func_70299_a(tile.getNextBufferSlot(), playerIn.field_71071_by.field_70462_a[i]);
							 // Pitch is 2.6 plus 0.8 times the difference of two random floats, so
							 // it falls between 1.8 and 3.4.
							 worldIn.func_184133_a(null, pos, SoundEvents.field_187659_cY, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);
							 // Particles go to every client within 16 blocks in this dimension,
							 // using the click's hit offsets.
							 ThePacketeer.INSTANCE.sendToAllAround(new MessageSpawnIncinerationParticles(pos, hitX, hitY, hitZ), new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 16));
							 
							 //clear the slot
							 playerIn.field_71071_by.field_70462_a[i]=null;
							 playerIn.field_71071_by.func_70296_d();
						}
					}
				}else{
					//normal click - place held item into buffer
					playerIn.func_184611_a(hand, null);
					// The hand was emptied just before, so this stack now lives only in the
					// buffer.
					tile.func_70299_a(tile.getNextBufferSlot(), heldItem);
					worldIn.func_184133_a(null, pos, SoundEvents.field_187659_cY, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);
				  	ThePacketeer.INSTANCE.sendToAllAround(new MessageSpawnIncinerationParticles(pos, hitX, hitY, hitZ), new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 16));
				}
			}
		}
		// True is returned on both sides and even with an empty hand, so the click always counts
		// as handled.
		return true;
	}
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
	    //flaming frame does not have connected textures, skipping this logic
        return state;
    }

	@Override
	protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {FACING, PLACEMENT});
    }

	@Override
	@Nonnull
	public TileEntity func_149915_a(World worldIn, int meta) {
		// Every placed frame gets a fresh tile of the type the activation handler casts to.
		return new TileEntityIncinerationFrame();
	}
}
