/*
 * Defines the destination marker item. Using it on the server while sneaking records the player's
 * position, yaw and dimension into the stack's NBT. The NBT reader then drives both a model
 * property and the tooltip. The constructor configures the item and registers it. initModel binds
 * the client model and registerRecipes adds crafting; each is a separate call.
 */
package talronix.mods.scf.blocks.teleportationframe.items;

import talronix.mods.scf.SuperCraftingFrame;
import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDestinationMarker extends Item {

	private static final String NAME = "destination_marker";

	public ItemDestinationMarker() {
		super();
		func_77655_b(NAME);
		setRegistryName(NAME);
		setNoRepair();
		// Max damage 0, together with showDurabilityBar returning false, keeps the durability bar
		// hidden.
		func_77656_e(0);
		func_77637_a(SuperCraftingFrame.superCreativeTab);
		
		// The "set" property reads 1.0 when a destination is stored and 0.0 otherwise, a value
		// that item model overrides can key on.
		func_185043_a(new ResourceLocation("set"),
			new IItemPropertyGetter() {				
				@SideOnly(Side.CLIENT)
				public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
					return DestinationMarkerNBTReader.hasDestinationSet(stack) ? 1.0f : 0.0f;			
				}
			}
		);
        
        GameRegistry.register(this);
	}

	@SideOnly(Side.CLIENT)
	public void initModel() {
		// Only metadata 0 is bound, to the "inventory" variant of the registry name.
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName().toString(), "inventory"));
	}

	public void registerRecipes() {
		// Shaped recipe: four '#' items in a plus around one 'X' in the centre.
		GameRegistry.addRecipe(new ItemStack(this, 1), " # ", "#X#", " # ", '#', Items.field_151079_bi, 'X', Items.field_151148_bJ);
		// Crafting a lone marker yields a new plain stack, so none of the input's NBT reaches the
		// output.
		GameRegistry.addShapelessRecipe(new ItemStack(this, 1), new ItemStack(this, 1));
	}
    
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        
        return false;
    }
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand) {
		
        // NBT is written only on the server and only while sneaking. Clearing first drops the old
        // tags before the new position, yaw and dimension are written, and the sound then plays at
        // volume 0.1.
        if (!worldIn.field_72995_K) {
			if (playerIn.func_70093_af()) {
				DestinationMarkerNBTWriter.clearNBT(itemStackIn);
				DestinationMarkerNBTWriter.writeNBTToStack(itemStackIn, playerIn.func_174791_d(), playerIn.field_70177_z, playerIn.field_71093_bK);
                playerIn.func_184185_a(SoundEvents.field_187604_bf , 0.1f, 1.0f);
			}
		}
		// PASS is returned whether or not anything was recorded.
		return ActionResult.newResult(EnumActionResult.PASS, itemStackIn);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        
        // Apart from the marker-specific subheader and "none" keys, this follows the same naming,
        // Shift and coordinate rules as the frame's Waila body.
        tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.destination_marker.tooltip.subheader"));
        
		if (DestinationMarkerNBTReader.hasDestinationSet(stack)) {
            String languageKey = "item.destination_marker.tooltip.destination.coords";
            boolean showCoords = true;
            if (stack.func_82837_s()) {
                tooltip.add(I18n.func_74837_a("item.super_teleportation_frame.tooltip.destination.name", stack.func_82833_r()));
                languageKey = "item.super_teleportation_frame.tooltip.destination.coords";
                showCoords = GuiScreen.func_146272_n(); // isShiftKeyDown
            }
            // Half-up rounding to four decimals rounds away from zero, e.g. -3.14159 becomes
            // -3.1416.
            if (showCoords) {
                Vec3d dest = DestinationMarkerNBTReader.getDestinationPosition(stack);
                tooltip.add(net.minecraft.util.text.translation.I18n.func_74837_a(
                        languageKey,
                        new BigDecimal(dest.field_72450_a).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72448_b).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72449_c).setScale(4, RoundingMode.HALF_UP).doubleValue()
                ));
            }

		} else {
            tooltip.add(net.minecraft.util.text.translation.I18n.func_74838_a("item.destination_marker.tooltip.destination.none"));
		}
	}

}
