/*
 * Restores a teleportation frame from the tpFrame entry. That entry is a one-element list whose
 * compound holds a version byte, a type byte and a destinations list of index/destination entries.
 * readFromNBT pushes the result into a tile, while the public overloads return the type and a
 * destination array to the crafting recipe and the tooltips. Each destination item is nested as a
 * one-element list under the destination key and loaded with ItemStack's own NBT loader.
 */
package talronix.mods.scf.blocks.teleportationframe.nbt;

import talronix.mods.scf.blocks.teleportationframe.TileEntityTeleportationFrame;
import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TeleportationFrameNBTReader
{
    public static void readFromNBT(TileEntityTeleportationFrame tile, NBTTagCompound compound)
    {
        NBTTagCompound rootCompound = readRootTagCompoundFromNBT(compound);

        int version = readVersionFromNBT(rootCompound);

        // A missing version reads as -1 and is skipped like any version below CURRENT_VERSION,
        // which leaves the tile unchanged; version 1 passes through.
        if (shouldUseLegacyReader(version))
        {
            //older formats are not read
            return;
        }

        //order of reads is important!
        readFrameTypeFromNBT(tile, rootCompound);
        readDestinationsFromNBT(tile, rootCompound);
    }

    public static NBTTagCompound readRootTagCompoundFromNBT(NBTTagCompound compound)
    {
        NBTTagList itemFrameTagList = compound.func_150295_c(NBTConst.NBT_ROOT_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);

        return itemFrameTagList.func_150305_b(0);
    }

    /**
     * Returns an array of exactly size slots. Entries whose index falls outside 0 to size - 1 are
     * dropped, a later entry with a repeated index overwrites the earlier one, and slots with no
     * entry stay null. For size 2 and stored indices 0 and 3, the result is {stack, null}.
     */
    public static ItemStack[] readDestinationsFromNBT(int size, NBTTagCompound rootCompound) {
        ItemStack[] destinations = new ItemStack[size];

        NBTTagList destinationsTagList = rootCompound.func_150295_c(NBTConst.NBT_DESTINATIONS_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        for (int i = 0; i < destinationsTagList.func_74745_c(); ++i)
        {
            NBTTagCompound compound = destinationsTagList.func_150305_b(i);

            int index = compound.func_74771_c(NBTConst.NBT_DEST_INDEX_TAG);
            if (index < 0 || index >= destinations.length)
            {
                continue;
            }
            destinations[index] = readDestinationFromNBT(compound); //Hand off the rest of compound to helper
        }

        return destinations;
    }

    public static EnumType readFrameTypeFromNBT(NBTTagCompound compound) {
        return EnumType.getType(compound.func_74771_c(NBTConst.NBT_TYPE_TAG));
    }

    private static int readVersionFromNBT(NBTTagCompound compound)
    {
        return compound.func_74764_b(NBTConst.NBT_VERSION_TAG) ? compound.func_74771_c(NBTConst.NBT_VERSION_TAG) : -1;
    }

    private static void readFrameTypeFromNBT(TileEntityTeleportationFrame tile, NBTTagCompound compound)
    {
        tile.initFrame(EnumType.getType(compound.func_74771_c(NBTConst.NBT_TYPE_TAG)));
    }

    /**
     * Unlike the array overload, this passes each stored index straight to tile.setDestination
     * without checking it first.
     */
    private static void readDestinationsFromNBT(TileEntityTeleportationFrame tile, NBTTagCompound rootCompound)
    {
        NBTTagList destinationsTagList = rootCompound.func_150295_c(NBTConst.NBT_DESTINATIONS_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        for (int i = 0; i < destinationsTagList.func_74745_c(); ++i)
        {
            NBTTagCompound compound = destinationsTagList.func_150305_b(i);

            int index = compound.func_74771_c(NBTConst.NBT_DEST_INDEX_TAG);
            ItemStack stack = readDestinationFromNBT(compound); //Hand off the rest of compound to helper
            tile.setDestination(stack, index);
        }
    }

    private static ItemStack readDestinationFromNBT(NBTTagCompound compound)
    {
        NBTTagList itemRoot = compound.func_150295_c(NBTConst.NBT_DESTINATION_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        NBTTagCompound itemCompound = itemRoot.func_150305_b(0);

        return ItemStack.func_77949_a(itemCompound);
    }

    private static boolean shouldUseLegacyReader(int version)
    {
        return version < NBTConst.CURRENT_VERSION;
    }
}
