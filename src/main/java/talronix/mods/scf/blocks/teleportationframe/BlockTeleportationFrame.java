/*
 * Defines the frame block that teleports players: it registers itself and its tile entity, adds a
 * shaped crafting recipe and shapeless recipes that merge frames into larger variants, and routes
 * clicks to the tile entity. The variant (single, double, triple, quad) travels as ItemStack
 * metadata 0–3 and as EnumType, and destinations travel as NBT. getDrops writes both into the
 * dropped stack and func_180633_a reads them back, so the two must stay in step with
 * TeleportationFrameNBTReader and TeleportationFrameNBTWriter.
 */
package talronix.mods.scf.blocks.teleportationframe;

import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTWriter;
import talronix.mods.scf.blocks.teleportationframe.recipes.TeleportationFrameShapelessRecipe;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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
import net.minecraftforge.oredict.RecipeSorter;

/**
 * The block class for the Teleportation Frame.
 */
public class BlockTeleportationFrame extends BlockBaseFrame implements ITileEntityProvider {
    /** The name of this block. */
    public static final String NAME = "super_teleportation_frame";

    public BlockTeleportationFrame() {
        super(Material.field_151575_d);

        func_149663_c(NAME);
        setRegistryName(NAME);

        // Both registrations use NAME as their key and run on every construction of this block.
        GameRegistry.register(this);
        GameRegistry.registerTileEntity(TileEntityTeleportationFrame.class, NAME);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Only metadata 0 gets a model here; ItemTeleportationFrame.initModel binds models for all
        // four variants.
        ModelLoader.setCustomModelResourceLocation(ModItems.teleportationFrameItem, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTeleportationFrame.class, new TileEntityTeleportationFrameRenderer());
    }

    @Override
    public void registerRecipes() {
        // The custom shapeless recipe class is registered with RecipeSorter, ordered after vanilla
        // shapeless recipes, before any instance of it is added below.
        RecipeSorter.register("supercraftingframe:teleportation_shapeless", TeleportationFrameShapelessRecipe.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");

        // Shaped recipe: eight '#' items around one 'X' yield one frame with the default metadata
        // 0, the single variant.
        GameRegistry.addRecipe(new ItemStack(this, 1), new Object[] { "###", "#X#", "###", '#', Items.field_151055_y, 'X', Items.field_151079_bi });

        // Metadata is the subframe count minus one, and every merge recipe keeps the total
        // subframe count: single plus triple is (0+1)+(2+1)=4 subframes, giving metadata 3. A
        // fresh list is created for each recipe so no two recipes share one list instance.
        List<ItemStack> ingredients;

        // Single + single = double teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 1), ingredients));

        // Single + single + single = triple teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));

        // Single + double = triple teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));

        // Single + single + single + single = quad teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        // Single + single + double = quad teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        // Single + triple = quad teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 2));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        // Double + double = quad teleportation frame
        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 1));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new TeleportationFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));
    }

    /**
     * Restores a frame from the stack it was placed from: a stack with NBT, which getDrops writes
     * only when destinations existed, has its data read back, while a plain stack only sets the
     * variant.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = worldIn.func_175625_s(pos);

        // Placement does nothing when some other kind of tile entity sits at pos.
        if (tile instanceof TileEntityTeleportationFrame) {
            TileEntityTeleportationFrame tileFrame = (TileEntityTeleportationFrame) tile;

            // If applicable, read the teleportation frame from the given ItemStack
            if (stack.func_77942_o()) {
                TeleportationFrameNBTReader.readFromNBT(tileFrame, stack.func_77978_p());
            }
            else {
                // getDrops stores tile.getType().ordinal() as this value, so EnumType.getType must
                // map it back to the same type for a broken and replaced frame to keep its
                // variant.
                EnumType type = EnumType.getType(stack.func_77960_j());
                tileFrame.initFrame(type);
            }
        }
    }

    /**
     * When field_72995_K is false, the click becomes a subframe index computed from the block's
     * FACING and PLACEMENT properties and the hit coordinates, and the action applies only to that
     * subframe. The method returns true on both sides whatever happens.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            TileEntityTeleportationFrame tile = (TileEntityTeleportationFrame) worldIn.func_175625_s(pos);
            EnumType type = tile.getType();

            // Get the subframe index and teleport the player if possible
            int subframeIndex = CommonUtils.getSubFrameIndex(type, (EnumFacing) state.func_177229_b(BlockBaseFrame.FACING), (EnumPlacement) state.func_177229_b(BlockBaseFrame.PLACEMENT), hitX, hitY, hitZ);

            // If the player is shift-right-clicking with an empty hand, remove the destination of the given subframe
            if (playerIn.func_70093_af() && heldItem == null) {
                // removeDestination hands the stored marker to CommonUtils.ejectItem, then clears
                // the slot, marks the tile dirty and sends a block update.
                tile.removeDestination(subframeIndex);
            }
            // Else, try to set the destination and if that isn't possible, teleport the player
            else if (!tile.setDestinationAndUpdate(heldItem, subframeIndex)) {
                // Reached when setDestinationAndUpdate declined because heldItem is null, is not a
                // destination marker, or the subframe already holds one; a marker clicked onto an
                // empty subframe is inserted instead of teleporting.
                tile.teleportPlayer(worldIn, playerIn, subframeIndex);
            }
        }

        return true;
    }

    /**
     * The drop comes from tile state, not block state: one stack whose metadata is the type
     * ordinal, carrying NBT only if at least one destination is set. An untagged stack later goes
     * through the initFrame branch of func_180633_a. With no matching tile entity at pos, the list
     * is empty and nothing drops.
     */
    @Override
    @Nonnull
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> list = new ArrayList<ItemStack>();
        TileEntityTeleportationFrame tile = world.func_175625_s(pos) instanceof TileEntityTeleportationFrame ? (TileEntityTeleportationFrame) world.func_175625_s(pos) : null;

        if (tile != null) {
            int meta = tile.getType().ordinal();
            ItemStack stack = new ItemStack(Item.func_150898_a(this), 1, meta);

            if (tile.areAnyDestinationsSet()) {
                NBTTagCompound compound = new NBTTagCompound();
                TeleportationFrameNBTWriter.writeToNBT(tile.getType(), tile.getDestinations(), compound);
                stack.func_77982_d(compound);
            }

            list.add(stack);
        }

        return list;
    }

    /**
     * The meta argument is ignored; the type and destination array are set afterwards by
     * func_180633_a or by reading saved NBT.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityTeleportationFrame();
    }
}
