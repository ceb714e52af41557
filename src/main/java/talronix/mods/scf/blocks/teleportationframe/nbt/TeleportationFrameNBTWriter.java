/*
 * Serialises a frame's type and destination items into a compound in the layout
 * TeleportationFrameNBTReader expects. It stamps CURRENT_VERSION on every write so that the reader
 * accepts the data.
 */
package talronix.mods.scf.blocks.teleportationframe.nbt;

import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TeleportationFrameNBTWriter
{
    public static void writeToNBT(EnumType type, ItemStack[] destinations, NBTTagCompound compound)
    {
        NBTTagList frameTagList = new NBTTagList();

        NBTTagCompound rootCompound = new NBTTagCompound();

        writeVersionToNBT(rootCompound);
        writeTypeToNBT(type, rootCompound);
        writeDestinationsToNBT(destinations, rootCompound);

        frameTagList.func_74742_a(rootCompound);

        // Replaces any existing tpFrame entry in the compound with a one-element list holding the
        // new root.
        compound.func_74782_a(NBTConst.NBT_ROOT_TAG, frameTagList);
    }

    private static void writeVersionToNBT(NBTTagCompound compound)
    {
        compound.func_74774_a(NBTConst.NBT_VERSION_TAG, NBTConst.CURRENT_VERSION);
    }

    private static void writeTypeToNBT(EnumType type, NBTTagCompound compound)
    {
        // The type index is narrowed to a byte, matching the byte the reader passes to
        // EnumType.getType.
        compound.func_74774_a(NBTConst.NBT_TYPE_TAG, (byte)type.getIndex());
    }

    private static void writeDestinationsToNBT(ItemStack[] destinations, NBTTagCompound rootCompound)
    {
        NBTTagList filtersTagList = new NBTTagList();
        for (int i = 0; i < destinations.length; ++i)
        {
            ItemStack stack = destinations[i];
            // Null slots are skipped, but each written entry keeps its array position as its index
            // byte, so gaps survive a round trip. For example, {null, A} stores a single entry
            // with index 1.
            if (stack != null)
            {
                NBTTagCompound filterCompound = new NBTTagCompound();
                filterCompound.func_74774_a(NBTConst.NBT_DEST_INDEX_TAG, (byte) i);

                writeItemStackToNBT(stack, filterCompound);
                filtersTagList.func_74742_a(filterCompound);
            }
        }

        rootCompound.func_74782_a(NBTConst.NBT_DESTINATIONS_TAG, filtersTagList);
    }

    /**
     * Wraps the stack's own NBT in a one-element list under the destination key, which is the
     * shape readDestinationFromNBT unwraps.
     */
    public static void writeItemStackToNBT(ItemStack stack, NBTTagCompound compound)
    {
        NBTTagList itemRoot = new NBTTagList();
        NBTTagCompound itemCompound = new NBTTagCompound();

        stack.func_77955_b(itemCompound);
        itemRoot.func_74742_a(itemCompound);
        compound.func_74782_a(NBTConst.NBT_DESTINATION_TAG, itemRoot);
    }
}
