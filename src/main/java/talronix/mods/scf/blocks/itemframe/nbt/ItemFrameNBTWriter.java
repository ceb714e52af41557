/*
 * Serialises a frame's type and filter stacks into the nested layout ItemFrameNBTReader expects.
 * It stamps the current format version so the reader does not treat the data as legacy. Everything
 * goes into one root compound, which is wrapped in a one-element list under the root key.
 */
package talronix.mods.scf.blocks.itemframe.nbt;

import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemFrameNBTWriter
{
    public static void writeToNBT(EnumType type, ItemStack[] filters, NBTTagCompound compound)
    {
        NBTTagList itemFrameTagList = new NBTTagList();
        NBTTagCompound rootCompound = new NBTTagCompound();

        writeVersionToNBT(rootCompound);
        writeTypeToNBT(type, rootCompound);
        writeFiltersToNBT(filters, rootCompound);

        itemFrameTagList.func_74742_a(rootCompound);
        compound.func_74782_a(NBTConst.NBT_ROOT_TAG, itemFrameTagList);
    }

    private static void writeVersionToNBT(NBTTagCompound compound)
    {
        compound.func_74774_a(NBTConst.NBT_VERSION_TAG, NBTConst.CURRENT_VERSION);
    }

    private static void writeTypeToNBT(EnumType type, NBTTagCompound compound)
    {
        compound.func_74774_a(NBTConst.NBT_TYPE_TAG, (byte) type.getIndex());
    }

    private static void writeFiltersToNBT(ItemStack[] filters, NBTTagCompound rootCompound)
    {
        NBTTagList filtersTagList = new NBTTagList();
        // Null slots are skipped, and each kept stack records its array position as a byte, so
        // filters [A, null, B] become two entries with indices 0 and 2.
        for (int i = 0; i < filters.length; i++)
        {
            ItemStack stack = filters[i];
            if (stack != null)
            {
                NBTTagCompound filterCompound = new NBTTagCompound();
                
                filterCompound.func_74774_a(NBTConst.NBT_FILTER_INDEX_TAG, (byte) i);
                writeItemStackToNBT(stack, filterCompound);
                filtersTagList.func_74742_a(filterCompound);
            }
        }
        rootCompound.func_74782_a(NBTConst.NBT_FILTERS_TAG, filtersTagList);
    }

    public static void writeItemStackToNBT(ItemStack stack, NBTTagCompound compound)
    {
        // The stack's own NBT goes into a fresh compound inside a one-element list under the item
        // key, the shape readFilterFromNBT reads back.
        NBTTagList itemRoot = new NBTTagList();
        NBTTagCompound itemCompound = new NBTTagCompound();
        stack.func_77955_b(itemCompound);
        itemRoot.func_74742_a(itemCompound);
        compound.func_74782_a(NBTConst.NBT_FILTER_ITEM_TAG, itemRoot);
    }
}
