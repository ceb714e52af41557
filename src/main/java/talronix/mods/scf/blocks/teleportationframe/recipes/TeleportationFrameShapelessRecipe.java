/*
 * Crafts a teleportation frame that keeps the destination markers of its frame inputs. After the
 * normal shapeless result is built, every destination found in tagged inputs is collected and
 * written onto the result with the frame writer.
 */
package talronix.mods.scf.blocks.teleportationframe.recipes;

import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTWriter;
import talronix.mods.scf.util.EnumType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class TeleportationFrameShapelessRecipe extends ShapelessRecipes
{
    public TeleportationFrameShapelessRecipe(ItemStack output, List<ItemStack> inputList)
    {
        super(output, inputList);
    }

    // preserve nbt from the input when constructing result
    @Override
    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        ItemStack ret = super.func_77572_b(inv);

        //Loop through inv to find any markers that we need
        List<ItemStack> markersToApply = new ArrayList<>();
        for (int i = 0; i < inv.func_70302_i_(); ++i)
        {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null && stack.func_77942_o())
            {
                NBTTagCompound rootCompound = TeleportationFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

                EnumType type = TeleportationFrameNBTReader.readFrameTypeFromNBT(rootCompound);
                // A type index of 2 gives three slots, so stored indices 0 to 2 are kept and any
                // higher index is dropped.
                ItemStack[] markers = TeleportationFrameNBTReader.readDestinationsFromNBT(type.getIndex() + 1, rootCompound); //Array size follows the frame type

                for( ItemStack s : markers) {
                    if (s != null ) {
                        markersToApply.add(s);
                    }
                }
            }
        }

        if (markersToApply.size() > 0) {
            NBTTagCompound compound = new NBTTagCompound();
            // Markers are packed in input-slot order, so their indices are renumbered from 0. Two
            // inputs with one marker each end up at indices 0 and 1, on a frame whose type comes
            // from the result's metadata.
            TeleportationFrameNBTWriter.writeToNBT(EnumType.getType(ret.func_77960_j()), markersToApply.toArray(new ItemStack[markersToApply.size()]), compound);
            // Sets a new tag on the result; when no input carried markers, the result keeps
            // whatever the base recipe produced.
            ret.func_77982_d(compound);
        }

        return ret;
    }
}
