/*
 * Provides the item form of the teleportation frame, with metadata 0 to 3 standing for the single,
 * double, triple and quad variants. That same 0–3 range drives model binding, creative-tab
 * sub-items, the unlocalized-name suffix and the choice of TooltipHelper method, so a new variant
 * needs all four extended together.
 */
package talronix.mods.scf.blocks.teleportationframe;

import talronix.mods.scf.blocks.teleportationframe.utils.TooltipHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemTeleportationFrame extends ItemBlock {
    public ItemTeleportationFrame(Block block) {
        super(block);
        func_77655_b(BlockTeleportationFrame.NAME);
        setRegistryName(BlockTeleportationFrame.NAME);
        setNoRepair();
        func_77656_e(0);
        func_77627_a(true);

        // Registered with GameRegistry inside the constructor, like the block, under
        // BlockTeleportationFrame.NAME.
        GameRegistry.register(this);
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Each metadata value binds to the registry name plus the same suffix func_77667_c
        // appends, e.g. metadata 2 gives the name plus "_triple".
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 1, new ModelResourceLocation(getRegistryName().toString() + "_double", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 2, new ModelResourceLocation(getRegistryName().toString() + "_triple", "inventory"));
        ModelLoader.setCustomModelResourceLocation(this, 3, new ModelResourceLocation(getRegistryName().toString() + "_quad", "inventory"));
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        // Adds metadata 0–3 without NBT, so creative-tab frames start with no destinations.
        for (int i = 0; i < 4; i++) {
            subItems.add(new ItemStack(itemIn, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int i = stack.func_77960_j();

        // Any value outside 1–3, including 0, falls back to the base name.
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
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // Metadata outside 0–3 adds nothing to the tooltip.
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
        }
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return false;
    }
}
