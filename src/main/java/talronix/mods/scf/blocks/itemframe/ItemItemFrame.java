/*
 * Item form of the item frame block, with metadata 0–3 as the base, _double, _triple and _quad
 * variants. The same metadata chooses the model, the unlocalized-name suffix and the tooltip
 * helper. Sneak-using a tagged stack on the server removes its NBT.
 */
package talronix.mods.scf.blocks.itemframe;

import talronix.mods.scf.blocks.itemframe.utils.TooltipHelper;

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

public class ItemItemFrame extends ItemBlock {

    public ItemItemFrame(Block block) {
        super(block);
        func_77655_b(BlockItemFrame.NAME);
        setRegistryName(BlockItemFrame.NAME);
        // The damage value is used as the variant metadata rather than as wear, so repair is
        // disabled, max damage is 0 and subtypes are enabled.
        setNoRepair();
        func_77656_e(0);
        func_77627_a(true);
        GameRegistry.register(this);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Each metadata adds its own suffix to the model name, so metadata 2 uses the registry
        // name plus _triple.
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 1, new ModelResourceLocation(getRegistryName().toString() + "_double", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 2, new ModelResourceLocation(getRegistryName().toString() + "_triple", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 3, new ModelResourceLocation(getRegistryName().toString() + "_quad", "inventory"));
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        // This adds four entries, one for each metadata value 0–3, matching the models above.
        for (int i=0; i<4; i++) {
            subItems.add(new ItemStack(itemIn, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Metadata outside 1–3, including 0, keeps the base name.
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
        // Changes happen only on the server: the tag is set to null and a quiet sound plays at
        // volume 0.1. PASS is returned either way.
        if (!worldIn.field_72995_K) {
            if (playerIn.func_70093_af() && itemStackIn.func_77942_o()) {
                itemStackIn.func_77982_d(null);
                playerIn.func_184185_a(SoundEvents.field_187604_bf, 0.1F, 1.0F);
            }
        }
        return ActionResult.newResult(EnumActionResult.PASS, itemStackIn);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // Metadata values outside 0–3 get no extra tooltip lines.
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
        return false;
    }

}
