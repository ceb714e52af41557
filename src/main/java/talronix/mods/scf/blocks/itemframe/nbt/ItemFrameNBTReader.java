/*
 * Restores item frame data in the layout ItemFrameNBTWriter produces. That layout is a one-element
 * compound list under the root key, holding a version byte, a type byte and a list of filter
 * entries. Each filter entry is an index byte plus a one-element item list. readFromNBT applies
 * the type and filters to a tile, while the public helpers let the crafting recipe read the same
 * layout into plain values without a tile.
 */
package talronix.mods.scf.blocks.itemframe.nbt;

import talronix.mods.scf.blocks.itemframe.TileEntityItemFrame;
import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemFrameNBTReader
{
    public static void readFromNBT(TileEntityItemFrame tile, NBTTagCompound compound)
    {
        // Get the first item tag compound
        NBTTagCompound rootCompound = readRootTagCompoundFromNBT(compound);

        // A missing version key yields -1, and any version below 1 returns early, leaving the tile
        // untouched.
        int version = readVersionFromNBT(rootCompound);
        if(shouldUseLegacyReader(version))
        {
            return;
        }

        // The type is applied first so the frame is initialised with it before any setFilter call
        // places a filter.
        readFrameTypeFromNBT(tile, rootCompound);
        readFiltersFromNBT(tile, rootCompound);
    }

    public static NBTTagCompound readRootTagCompoundFromNBT(NBTTagCompound compound)
    {
        NBTTagList itemFrameTagList = compound.func_150295_c(NBTConst.NBT_ROOT_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        // Only the first compound of the root list is read, and the writer always stores exactly
        // one.
        return itemFrameTagList.func_150305_b(0);
    }

    private static int readVersionFromNBT(NBTTagCompound compound)
    {
        return compound.func_74764_b(NBTConst.NBT_VERSION_TAG) ? (int) compound.func_74771_c(NBTConst.NBT_VERSION_TAG) : -1;
    }

    private static void readFrameTypeFromNBT(TileEntityItemFrame tile, NBTTagCompound compound)
    {
        tile.initFrame(EnumType.getType(compound.func_74771_c(NBTConst.NBT_TYPE_TAG)));
    }

    private static void readFiltersFromNBT(TileEntityItemFrame tile, NBTTagCompound rootCompound)
    {
        NBTTagList filtersTagList = rootCompound.func_150295_c(NBTConst.NBT_FILTERS_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        // Each entry carries its own slot index, so gaps left by skipped null filters are kept:
        // entries for 0 and 2 fill only those two slots.
        for (int i = 0; i < filtersTagList.func_74745_c(); i++)
        {
            NBTTagCompound compound = filtersTagList.func_150305_b(i);
            int filterIndex = compound.func_74771_c(NBTConst.NBT_FILTER_INDEX_TAG);

            // Read the item stack
            ItemStack stack = readFilterFromNBT(compound);
            tile.setFilter(stack, filterIndex);
        }
    }

    private static ItemStack readFilterFromNBT(NBTTagCompound compound)
    {
        NBTTagList itemRoot = compound.func_150295_c(NBTConst.NBT_FILTER_ITEM_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        // The stack sits alone in a one-element list under the item key, matching what
        // writeItemStackToNBT produces.
        NBTTagCompound itemCompound = itemRoot.func_150305_b(0);
        return ItemStack.func_77949_a(itemCompound);
    }

    private static boolean shouldUseLegacyReader(int version)
    {
        return version < 1;
    }

    /* helper methods for crafting recipe */

    public static EnumType readFrameTypeFromNBT(NBTTagCompound rootCompound)
    {
        return EnumType.getType(rootCompound.func_74771_c(NBTConst.NBT_TYPE_TAG));
    }

    public static ItemStack[] readFiltersFromNBT(int size, NBTTagCompound rootCompound)
    {
        // Slots with no stored entry stay null, and every stored index must be below size or the
        // array store throws.
        ItemStack[] filters = new ItemStack[size];

        NBTTagList filtersTagList = rootCompound.func_150295_c(NBTConst.NBT_FILTERS_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);
        for (int i = 0; i < filtersTagList.func_74745_c(); i++)
        {
            NBTTagCompound compound = filtersTagList.func_150305_b(i);
            int filterIndex = compound.func_74771_c(NBTConst.NBT_FILTER_INDEX_TAG);

            // Read the item stack
            ItemStack stack = readFilterFromNBT(compound);
            filters[filterIndex] = stack;
        }

        return filters;
    }
}
