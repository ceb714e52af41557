/*
 * Defines the crafting frame block, which registers itself and its tile entity under NAME, adds
 * its recipes and turns player clicks into network messages. getDrops writes the frame type's
 * ordinal as the stack's func_77960_j value, and placement reads it back through EnumType.getType,
 * so all four frame sizes share one block and one item. Placing restores a frame's sub-frames from
 * the stack's NBT or starts a fresh one of the stack's type. Breaking writes them back into the
 * dropped stack through CraftingFrameNBTWriter. Clicks are handled only on the client, which sends
 * the action configured for the click and sneak state to the server, together with the sub-frame
 * index from CommonUtils.
 */
package talronix.mods.scf.blocks.craftingframe;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.blocks.core.TileEntityBaseFrame;
import talronix.mods.scf.blocks.craftingframe.core.PlayerInteractAction;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTReader;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTWriter;
import talronix.mods.scf.blocks.craftingframe.recipes.CraftingFrameShapelessRecipe;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageCraftItem;
import talronix.mods.scf.network.messages.MessageInstantBreak;
import talronix.mods.scf.network.messages.MessageOpenRecipeGui;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.RecipeSorter;

public class BlockCraftingFrame extends BlockBaseFrame implements ITileEntityProvider {

    // ----- General
    
    public static final String NAME = "super_crafting_frame";
    
    // ----- Initialise block
    
    public BlockCraftingFrame() {
        super(Material.field_151575_d);

        this.func_149663_c(NAME);
        this.setRegistryName(NAME);

        GameRegistry.register(this);
        GameRegistry.registerTileEntity(TileEntityCraftingFrame.class, NAME);
    }
    
    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Only item value 0 is mapped here, while ItemCraftingFrame.initModel maps all four. This
        // also binds TileEntityCraftingFrameRenderer for every TileEntityCraftingFrame.
        ModelLoader.setCustomModelResourceLocation(ModItems.craftingFrameItem, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCraftingFrame.class, new TileEntityCraftingFrameRenderer());
    }
    
    // ----- Registering Recipes
    
    public void registerRecipes() {
    	// Register custom recipe.
    	RecipeSorter.register("supercraftingframe:crafting_shapeless", CraftingFrameShapelessRecipe.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
    	
    	// Basic recipe for first block.
        GameRegistry.addRecipe(new ItemStack(this, 1, 0), new Object[] {"###", "#X#", "###", '#', Items.field_151055_y, 'X', Blocks.field_150462_ai});
    	
        // In each combination recipe below, a frame of value n counts as n + 1 units and the
        // result's value plus one equals the sum. For example, values 0 and 1 give 1 + 2 = 3
        // units, which is the value 2 output.
        List<ItemStack> ingredients;
        
        // Double Block
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        // These use CraftingFrameShapelessRecipe, which is ordered by the RecipeSorter entry
        // above, unlike the plain shapeless helper used further down.
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 1), ingredients));
        
        // Triple Block
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));
        
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));
        
        // Quadruple Block
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        // Together the four-unit recipes cover every split of four units into smaller frames:
        // 1+1+1+1, 1+1+2, 1+3 and 2+2.
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));
        
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));
        
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 2));
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));
        
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 1));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new CraftingFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));
        
        // Fix recipes
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 0), new Object[] {new ItemStack(this, 1, 0)});
        // Each of these turns one frame into a stack of the same value built here with no tag
        // compound, so the output carries none of the sub-frames stored on the input.
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 1), new Object[] {new ItemStack(this, 1, 1)});
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 2), new Object[] {new ItemStack(this, 1, 2)});
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 3), new Object[] {new ItemStack(this, 1, 3)});
    }
    
    // ----- Handle placing the frame.
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Check the tile entity actually exists.
        TileEntity te = worldIn.func_175625_s(pos);
        
        if (!(te instanceof TileEntityCraftingFrame)) {
            // With no TileEntityCraftingFrame at pos there is nothing to restore or initialise, so
            // placement ends here.
            return;
        }
        
        TileEntityCraftingFrame tileFrame = (TileEntityCraftingFrame) te;
        
        // Restore the frame from the item's NBT if present, otherwise start a fresh frame of the item's type.
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("craftingFrame")) {
            // Only a tag that holds a craftingFrame key counts; a stack with any other tag is set
            // up fresh from its value.
            CraftingFrameNBTReader.readFromNBT(tileFrame, stack.func_77978_p());
        } else {
            EnumType type = EnumType.getType(stack.func_77960_j());
            tileFrame.initFrame(type);
        }
        
        // Open the GUI on the server if the frame is set to show it when placed.
        if (!worldIn.field_72995_K) {
            // Only players get the GUI, and only when the restored or new frame asks for it
            // through shouldShowGuiOnBlockPlace; it uses GUI id 0 at the block's coordinates.
            if (placer instanceof EntityPlayer && tileFrame.shouldShowGuiOnBlockPlace()) {
                ((EntityPlayer) placer).openGui(SuperCraftingFrame.instance, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
        }
    }
    
    // ----- Handle user interaction with the frame.
    
    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        // Only the client computes the click, since it reads the hit result from
        // Minecraft.func_71410_x(); on the server only the super call below runs.
        if (worldIn.field_72995_K) {
            RayTraceResult ray = Minecraft.func_71410_x().field_71476_x;
            BlockPos hitPos = ray.func_178782_a();
            
            // Each offset is the hit vector minus the hit block's corner, giving a value within
            // the block. For example, a hit at x 10.75 on block x 10 gives hitX 0.75, the same
            // form func_180639_a receives directly.
            float hitX = (float) (ray.field_72307_f.field_72450_a - hitPos.func_177958_n());
            float hitY = (float) (ray.field_72307_f.field_72448_b - hitPos.func_177956_o());
            float hitZ = (float) (ray.field_72307_f.field_72449_c - hitPos.func_177952_p());
            
            IBlockState state = worldIn.func_180495_p(pos);
            EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
            EnumPlacement placement = (EnumPlacement) state.func_177229_b(PLACEMENT);
            TileEntityBaseFrame tile = (TileEntityBaseFrame) worldIn.func_175625_s(pos);
            EnumType type = tile.getType();
            
            // Sneaking selects the sneak left-click action from Config; both branches compute the
            // same sub-frame index.
            if (playerIn.func_70093_af()) {
                performBlockClickAction(
                		Config.craftingFrameSneakLeftClickAction, 
                		pos, 
                		CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ));
            } else {
                performBlockClickAction(
                		Config.craftingFrameLeftClickAction, 
                		pos, 
                		CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ));
            }
        }
        // The parent's handling runs on both sides, after any message has been sent.
        super.func_180649_a(worldIn, pos, playerIn);
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        // As with left clicks, only the client acts, sending the configured right-click action
        // with the sub-frame found from the hit offsets passed in.
        if (worldIn.field_72995_K) {
            TileEntityCraftingFrame tile = (TileEntityCraftingFrame) worldIn.func_175625_s(pos);
            EnumType type = tile.getType();
            
            if (playerIn.func_70093_af()) {
                performBlockClickAction(
                		Config.craftingFrameSneakRightClickAction, 
                		pos, 
                		CommonUtils.getSubFrameIndex(type,
                				(EnumFacing) state.func_177229_b(FACING),
                				(EnumPlacement) state.func_177229_b(PLACEMENT),
                				hitX, hitY, hitZ));
            } else {
            	performBlockClickAction(
            			Config.craftingFrameRightClickAction, 
            			pos, 
            			CommonUtils.getSubFrameIndex(type,
            					(EnumFacing) state.func_177229_b(FACING),
            					(EnumPlacement) state.func_177229_b(PLACEMENT),
            					hitX, hitY, hitZ));
            }
        }

        // Returns true on both sides for every click, whether or not the configured action sends
        // anything.
        return true;
    }
    
    /**
     * Each action becomes one message and the server does the work. CRAFT_ITEM and CRAFT_STACK
     * share MessageCraftItem and differ only in its boolean, INSTANT_BREAK sends just the
     * position, and any other action sends nothing.
     */
    private void performBlockClickAction(PlayerInteractAction action, BlockPos pos, int subFrameIndex) {
        switch (action) {
            case OPEN_GUI:
                ThePacketeer.INSTANCE.sendToServer(new MessageOpenRecipeGui(pos, subFrameIndex));
                break;
            case CRAFT_ITEM:
            	ThePacketeer.INSTANCE.sendToServer(new MessageCraftItem(pos, subFrameIndex, false));
            	break;
            case CRAFT_STACK:
            	ThePacketeer.INSTANCE.sendToServer(new MessageCraftItem(pos, subFrameIndex, true));
            	break;
            case INSTANT_BREAK:
            	ThePacketeer.INSTANCE.sendToServer(new MessageInstantBreak(pos));
            	break;
            default:
                break;
        }
    }

    // ----- Handle block break.
    
    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Drops come entirely from the tile: with no TileEntityCraftingFrame at pos the list is
        // empty, so the tile must still be present when this runs, as BlockBaseFrame arranges for
        // player harvesting.
        List<ItemStack> list = new ArrayList<ItemStack>();
        TileEntityCraftingFrame tileFrame = world.func_175625_s(pos) instanceof TileEntityCraftingFrame ? (TileEntityCraftingFrame) world.func_175625_s(pos) : null;
        if (tileFrame != null) {
            // The dropped stack's value is the type's ordinal, which func_180633_a turns back into
            // a type through EnumType.getType.
            int meta = tileFrame.getType().ordinal();
            ItemStack stack = new ItemStack(Item.func_150898_a(this), 1, meta);
            // The tag is attached only when some sub-frame is set and the writer produced a
            // non-empty compound, so an unused frame drops a plain stack like a newly crafted one.
            if (tileFrame.areAnySubFramesSet()) {
                NBTTagCompound compound = new NBTTagCompound();
                CraftingFrameNBTWriter.writeToNBT(tileFrame.getType(), tileFrame.getSubFrames(), compound);
                if (!compound.func_82582_d()) {
                    stack.func_77982_d(compound);
                }
            }
            list.add(stack);
        }
        return list;
    }

    // ----- Handle Tile Entity.
    
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Every meta gets the same tile class; the frame's type is set afterwards by
        // func_180633_a, either fresh or restored from NBT.
        return new TileEntityCraftingFrame();
    }

}
