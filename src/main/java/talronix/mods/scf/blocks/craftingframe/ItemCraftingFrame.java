/*
 * Provides the item form of the crafting frame, whose func_77960_j value 0 to 3 selects one of
 * four variants, each with its own inventory model, name suffix and tooltip. A sneaking use on the
 * server strips any tag from the held stack. That tag is where the block's drops keep stored
 * sub-frames, so the next placement starts a fresh frame.
 */
package talronix.mods.scf.blocks.craftingframe;

import talronix.mods.scf.blocks.craftingframe.utils.TooltipHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCraftingFrame extends ItemBlock {

    public ItemCraftingFrame(Block block) {
        super(block);
        
        this.func_77655_b(BlockCraftingFrame.NAME);
        this.setRegistryName(BlockCraftingFrame.NAME);
        this.setNoRepair();
        this.func_77656_e(0);
        this.func_77627_a(true);
        
        GameRegistry.register(this);
    }
    
    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Value 0 uses the bare registry name, and values 1, 2 and 3 add _double, _triple and
        // _quad, the same suffixes func_77667_c adds to the item name.
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 1, new ModelResourceLocation(getRegistryName().toString() + "_double", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 2, new ModelResourceLocation(getRegistryName().toString() + "_triple", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 3, new ModelResourceLocation(getRegistryName().toString() + "_quad", "inventory"));
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        // Lists exactly the four values 0 to 3 that have models, names and tooltips.
        for (int i = 0; i < 4; i++) {
            subItems.add(new ItemStack(itemIn, 1, i));
        }
    }
    
    @Override
    public String func_77667_c(ItemStack stack) {
        // Values other than 1, 2 and 3, including 0 and anything out of range, fall to the base
        // name; for example, value 2 gives the base plus _triple.
        int i = stack.func_77960_j();
        
        switch (i) {
            case 1:
                return super.func_77658_a() + "_double";
            case 2:
                return super.func_77658_a() + "_triple";
            case 3:
                return super.func_77658_a() + "_quad";
            default:
                return super.func_77658_a();
        }
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand) {
        // All three conditions must hold, so on the client, without sneaking or without a tag the
        // stack is left untouched.
        if (!worldIn.field_72995_K && playerIn.func_70093_af() && itemStackIn.func_77942_o()) {
            itemStackIn.func_77982_d(null);
            
            playerIn.func_184185_a(SoundEvents.field_187604_bf, 0.1f, 1.0f);
        }
        
        // PASS is returned even when the tag was cleared.
        return ActionResult.newResult(EnumActionResult.PASS, itemStackIn);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // A value outside 0 to 3 adds no tooltip lines.
        switch (stack.func_77960_j()) {
            case 0:
                TooltipHelper.addSingleFrameTooltip(stack, playerIn, tooltip, advanced);
                break;
            case 1:
                TooltipHelper.addDoubleFrameTooltip(stack, playerIn, tooltip, advanced);
                break;
            case 2:
                TooltipHelper.addTripleFrameTooltip(stack, playerIn, tooltip, advanced);
                break;
            case 3:
                TooltipHelper.addQuadFrameTooltip(stack, playerIn, tooltip, advanced);
                break;
            default:
                break;
        }
    }
    
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // No durability bar is shown for any stack.
        return false;
    }

}
