/*
 * Shapeless recipe whose result keeps the filters of tagged frame inputs. It builds the normal
 * result and gathers every non-null filter from each tagged grid stack. It then rewrites those
 * filters onto the result under the frame type given by the result's damage value.
 */
package talronix.mods.scf.blocks.itemframe.recipes;

import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTReader;
import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTWriter;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class ItemFrameShapelessRecipe extends ShapelessRecipes
{

    public ItemFrameShapelessRecipe(ItemStack output, List<ItemStack> inputList)
    {
        super(output, inputList);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        ItemStack ret = super.func_77572_b(inv);

        List<ItemStack> filtersToApply = new ArrayList<ItemStack>();
        for(int i = 0; i < inv.func_70302_i_(); i++)
        {
            ItemStack stack = inv.func_70301_a(i);
            // Every stack carrying a tag is read as frame data, and its filter array is sized one
            // above the stored type's index.
            if(stack != null && stack.func_77942_o())
            {
                NBTTagCompound rootCompound = ItemFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

                EnumType type = ItemFrameNBTReader.readFrameTypeFromNBT(rootCompound);
                ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT((type.getIndex() + 1), rootCompound);
                for(ItemStack s : filters)
                {
                    if(s != null)
                    {
                        filtersToApply.add(s);
                    }
                }
            }
        }

        // Gathered filters are packed densely in grid order: filters at 0 and 2 on one input plus
        // another input's filter at 1 land at indices 0, 1 and 2. With no filters gathered, the
        // result is returned as built.
        if(filtersToApply.size() > 0)
        {
            NBTTagCompound compound = new NBTTagCompound();
            ItemFrameNBTWriter.writeToNBT(EnumType.getType(ret.func_77960_j()), filtersToApply.toArray(new ItemStack[filtersToApply.size()]), compound);
            ret.func_77982_d(compound);
            
         }
        return ret;
    }
}
