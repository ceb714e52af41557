/*
 * Block for the multi-slot item frame, whose metadata 0–3 selects a variant through EnumType.
 * Clicks are handled only on the client: the hit point becomes a sub-frame index via
 * CommonUtils.getSubFrameIndex, the Config action for that kind of click is chosen, and
 * performBlockClickAction sends the matching packet to the server. On placement the tile entity is
 * read from the item's NBT or initialised from the item damage. getDrops writes the type and any
 * filters back into the dropped stack, so they carry over from breaking to re-placing.
 */
package talronix.mods.scf.blocks.itemframe;

import talronix.mods.scf.blocks.core.BlockBaseFrame;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTReader;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTWriter;
import talronix.mods.scf.blocks.itemframe.recipes.ItemFrameShapelessRecipe;
import talronix.mods.scf.config.Config;
import talronix.mods.scf.items.ModItems;
import talronix.mods.scf.network.ThePacketeer;
import talronix.mods.scf.network.messages.MessageClearItemFrame;
import talronix.mods.scf.network.messages.MessageExtractItem;
import talronix.mods.scf.network.messages.MessageInsertItem;
import talronix.mods.scf.network.messages.MessageInstantBreak;
import talronix.mods.scf.util.CommonUtils;
import talronix.mods.scf.util.EnumPlacement;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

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

public class BlockItemFrame extends BlockBaseFrame implements ITileEntityProvider {

    public static final String NAME = "super_item_frame";

    public BlockItemFrame() {
        super(Material.field_151575_d);
        func_149663_c(NAME);
        setRegistryName(NAME);
        // Constructing the block is also what registers it and its tile entity under NAME.
        GameRegistry.register(this);
        GameRegistry.registerTileEntity(TileEntityItemFrame.class, NAME);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Only metadata 0 of the item is mapped to a model here.
        ModelLoader.setCustomModelResourceLocation(ModItems.itemFrameItem, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityItemFrame.class, new TileEntityItemFrameRenderer());
    }

    public void registerRecipes() {
        // The custom recipe class is registered with RecipeSorter in the shapeless category,
        // ordered after vanilla shapeless recipes, before any instance of it is added below.
        RecipeSorter.register("supercraftingframe:item_shapeless", ItemFrameShapelessRecipe.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
        // The base single frame (metadata 0) comes from eight '#' items ringed around one 'X'.
        GameRegistry.addRecipe(
                new ItemStack(this, 1, 0),
                "###",
                "#X#",
                "###",
                '#', Items.field_151055_y,
                'X', Blocks.field_150409_cd
        );

        //SHAPELESS
        List<ItemStack> ingredients = new ArrayList<ItemStack>();
        // In these combining recipes, metadata m stands for m + 1 frames, and the inputs of each
        // recipe add up to the output's count. For example, inputs 0 and 2 give 1 + 3 = 4 frames,
        // which is metadata 3. Every way of reaching two, three or four frames has its own list.
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 1), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 2), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 0));
        ingredients.add(new ItemStack(this, 1, 2));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        ingredients = new ArrayList<ItemStack>();
        ingredients.add(new ItemStack(this, 1, 1));
        ingredients.add(new ItemStack(this, 1, 1));
        GameRegistry.addRecipe(new ItemFrameShapelessRecipe(new ItemStack(this, 1, 3), ingredients));

        // Each variant crafted alone yields a fresh stack of itself. A vanilla shapeless result is
        // a copy of its fixed output, so any NBT the input carried is not kept.
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 0), new ItemStack(this, 1, 0));
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 1), new ItemStack(this, 1, 1));
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 2), new ItemStack(this, 1, 2));
        GameRegistry.addShapelessRecipe(new ItemStack(this, 1, 3), new ItemStack(this, 1, 3));
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Tagged stacks go to ItemFrameNBTReader, reading the same layout that getDrops writes
        // through ItemFrameNBTWriter. An untagged stack starts a frame from its damage, so damage
        // 2 becomes EnumType.getType(2).
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityItemFrame) {
            TileEntityItemFrame tileFrame = (TileEntityItemFrame)tile;
            if (stack.func_77942_o()) {
                ItemFrameNBTReader.readFromNBT(tileFrame, stack.func_77978_p());
            } else {
                EnumType type = EnumType.getType(stack.func_77960_j());
                tileFrame.initFrame(type);
            }
        }
    }

    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        // Left clicks carry no hit coordinates, so the client rebuilds them from its current
        // ray-trace result. On the server this method does nothing.
        if (worldIn.field_72995_K) {
            RayTraceResult ray = Minecraft.func_71410_x().field_71476_x;
            BlockPos hitPos = ray.func_178782_a();

            // Offsets are taken relative to the hit block. A hit at x 10.75 on block x 10 gives
            // hitX 0.75, the same 0–1 range that the right-click handler receives.
            float hitX = (float)(ray.field_72307_f.field_72450_a - hitPos.func_177958_n());
            float hitY = (float)(ray.field_72307_f.field_72448_b - hitPos.func_177956_o());
            float hitZ = (float)(ray.field_72307_f.field_72449_c - hitPos.func_177952_p());

            TileEntityItemFrame tile = (TileEntityItemFrame)worldIn.func_175625_s(pos);
            EnumType type = tile.getType();
            IBlockState state = worldIn.func_180495_p(pos);
            EnumFacing facing = (EnumFacing)state.func_177229_b(BlockBaseFrame.FACING);
            EnumPlacement placement = (EnumPlacement)state.func_177229_b(BlockBaseFrame.PLACEMENT);

            // Sneaking picks the sneak-left-click action from Config, and both branches compute
            // the same sub-frame index.
            if (playerIn.func_70093_af()) {
                this.performBlockClickAction(Config.itemFrameSneakLeftClick, pos, CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ));
            } else {
                this.performBlockClickAction(Config.itemFrameLeftClick, pos, CommonUtils.getSubFrameIndex(type, facing, placement, hitX, hitY, hitZ));
            }
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only the client sends anything, but true is returned on both sides so the click counts
        // as handled.
        if (worldIn.field_72995_K) {
            TileEntityItemFrame tile = (TileEntityItemFrame)worldIn.func_175625_s(pos);
            EnumType type = tile.getType();

            if (playerIn.func_70093_af()) {
                // Sneaking with an empty hand always clears the clicked sub-frame, whatever Config
                // says. Sneaking with an item uses the configured sneak-right-click action.
                if (heldItem == null) {
                    ThePacketeer.INSTANCE.sendToServer(new MessageClearItemFrame(pos, CommonUtils.getSubFrameIndex(type, (EnumFacing)state.func_177229_b(BlockBaseFrame.FACING), (EnumPlacement)state.func_177229_b(BlockBaseFrame.PLACEMENT), hitX, hitY, hitZ)));
                } else {
                    this.performBlockClickAction(Config.itemFrameSneakRightClick, pos, CommonUtils.getSubFrameIndex(type, (EnumFacing)state.func_177229_b(BlockBaseFrame.FACING), (EnumPlacement)state.func_177229_b(BlockBaseFrame.PLACEMENT), hitX, hitY, hitZ));
                }
            } else {
                this.performBlockClickAction(Config.itemFrameRightClick, pos, CommonUtils.getSubFrameIndex(type, (EnumFacing)state.func_177229_b(BlockBaseFrame.FACING), (EnumPlacement)state.func_177229_b(BlockBaseFrame.PLACEMENT), hitX, hitY, hitZ));
            }
        }
        return true;
    }

    private void performBlockClickAction(TileEntityItemFrame.Action action, BlockPos pos, int subFrameIndex) {
        // Extraction and insertion each use one message class. The boolean chooses one item versus
        // a whole stack for extraction, and one stack versus all stacks for insertion. Any other
        // Action value sends nothing.
        switch (action) {
            case EXTRACT_ITEM:
                ThePacketeer.INSTANCE.sendToServer(new MessageExtractItem(pos, subFrameIndex, false));
                break;
            case EXTRACT_STACK:
                ThePacketeer.INSTANCE.sendToServer(new MessageExtractItem(pos, subFrameIndex, true));
                break;
            case INSERT_STACK:
                ThePacketeer.INSTANCE.sendToServer(new MessageInsertItem(pos, subFrameIndex, false));
                break;
            case INSERT_ALL_STACKS:
                ThePacketeer.INSTANCE.sendToServer(new MessageInsertItem(pos, subFrameIndex, true));
                break;
            case INSTANT_BREAK:
                // Instant break needs only the position, not the sub-frame index.
                ThePacketeer.INSTANCE.sendToServer(new MessageInstantBreak(pos));
                break;
            default:
                break;
        }
    }

    @Nonnull
    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> list = new ArrayList<ItemStack>();
        // Without a TileEntityItemFrame at pos, the list stays empty and nothing drops.
        TileEntityItemFrame tile = world.func_175625_s(pos) instanceof TileEntityItemFrame ? (TileEntityItemFrame)world.func_175625_s(pos) : null;
        if (tile != null) {
            // The type's ordinal becomes the item damage, which func_180633_a passes to
            // EnumType.getType when the stack has no NBT.
            int meta = tile.getType().ordinal();
            ItemStack stack = new ItemStack(Item.func_150898_a(this), 1, meta);
            // NBT is attached only when some filter is set, so unfiltered frames drop plain stacks
            // that can stack with freshly crafted ones.
            if (tile.areAnyFiltersSet()) {
                NBTTagCompound compound = new NBTTagCompound();
                ItemFrameNBTWriter.writeToNBT(tile.getType(), tile.getFilters(), compound);
                stack.func_77982_d(compound);
            }
            list.add(stack);
        }
        return list;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityItemFrame();
    }

}
