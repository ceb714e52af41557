/*
 * Shapeless recipe whose result carries the sub-frames of the frame items used to craft it. It
 * first builds the plain output through the superclass. It then reads the root compound, frame
 * type and sub-frames from each tagged grid stack with CraftingFrameNBTReader, and collects every
 * non-null sub-frame in slot order. If any were found, CraftingFrameNBTWriter writes them under
 * the type given by the output's damage value, and that compound becomes the result's tag.
 */
package talronix.mods.scf.blocks.craftingframe.recipes;

import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTReader;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTWriter;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class CraftingFrameShapelessRecipe extends ShapelessRecipes {

    public CraftingFrameShapelessRecipe(ItemStack output, List<ItemStack> inputList) {
        super(output, inputList);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv){
    	ItemStack ret = super.func_77572_b(inv);

        List<SubFrame> subFramesToApply = new ArrayList<>();

    	for(int i = 0; i < inv.func_70302_i_(); ++i){
    		ItemStack stack=inv.func_70301_a(i);
            if(stack!=null && stack.func_77942_o()){

                NBTTagCompound rootCompound = CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

                EnumType type = CraftingFrameNBTReader.readFrameTypeFromNBT(rootCompound);

                // The count requested is the type index plus one, so a frame whose type index is 1
                // is asked for two sub-frames.
                SubFrame[] subFrames=  CraftingFrameNBTReader.readSubFramesFromNBT(type.getIndex()+1, rootCompound);
                for(SubFrame s : subFrames) {
                    if (s!=null) subFramesToApply.add(s);
                }
            }
    	}

    	// With no sub-frames found, the superclass result is returned as built.
    	if(subFramesToApply.size()>0) {
            NBTTagCompound compound = new NBTTagCompound();
            CraftingFrameNBTWriter.writeToNBT(EnumType.getType(ret.func_77960_j()), subFramesToApply.toArray(new SubFrame[subFramesToApply.size()]), compound);

            ret.func_77982_d(compound);
        }

    	return ret;
    }



}
