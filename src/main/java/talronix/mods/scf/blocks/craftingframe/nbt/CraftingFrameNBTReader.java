/*
 * Rebuilds crafting frame state from the tag layout that CraftingFrameNBTWriter produces: a
 * one-element list under the root tag holding a version byte, a type byte and a list of saved
 * sub-frames. readFromNBT checks the version first and hands anything older than CURRENT_VERSION
 * to the legacy reader. Otherwise it initialises the tile for the stored type, then places each
 * saved sub-frame at its recorded index. The public helpers read the type or a sub-frame array
 * from a root compound without needing a tile.
 */
package talronix.mods.scf.blocks.craftingframe.nbt;

import static talronix.mods.scf.blocks.craftingframe.nbt.NBTConst.*;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.core.InventoryMode;
import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.legacy.CraftingFrameLegacyNBTReader;
import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CraftingFrameNBTReader {

    public static void readFromNBT(TileEntityCraftingFrame tile, NBTTagCompound compound) {
        NBTTagCompound rootCompound = readRootTagCompoundFromNBT(compound);
        int version = readVersionFromNBT(rootCompound);

        // The legacy reader gets the outer compound, not the root, so it does its own lookups:
        // stored version 0 takes this branch, while version 1 reads the type first, then the
        // sub-frames.
        if (shouldUseLegacyReader(version)) {
            CraftingFrameLegacyNBTReader.readFromNBT(version, tile, compound);
            return;
        }

        readFrameTypeFromNBT(tile, rootCompound);
        readSubFramesFromNBT(tile, rootCompound);
    }

    /**
     * Returns element 0 of the list under NBT_ROOT_TAG; the writer always stores exactly one
     * compound there.
     */
    public static NBTTagCompound readRootTagCompoundFromNBT(NBTTagCompound compound) {
        NBTTagList craftingFrameTagList = compound.func_150295_c(NBT_ROOT_TAG, NBT_TAGCOMPOUND_TYPE);
        return craftingFrameTagList.func_150305_b(0);
    }

    private static int readVersionFromNBT(NBTTagCompound compound) {
        // The version is stored as a byte and widened to int for the comparison with
        // CURRENT_VERSION.
        return compound.func_74771_c(NBT_VERSION_TAG);
    }

    private static void readFrameTypeFromNBT(TileEntityCraftingFrame tile, NBTTagCompound compound) {
        tile.initFrame(EnumType.getType(compound.func_74771_c(NBT_TYPE_TAG)));
    }

    /**
     * Does the same lookup as the private overload but returns the type without touching a tile;
     * it expects the root compound, not the outer one.
     */
    public static EnumType readFrameTypeFromNBT(NBTTagCompound compound) {
        return EnumType.getType(compound.func_74771_c(NBT_TYPE_TAG));
    }

    private static void readSubFramesFromNBT(TileEntityCraftingFrame tile, NBTTagCompound rootCompound) {
        NBTTagList subFramesTagList = rootCompound.func_150295_c(NBT_SUBFRAMES_TAG, NBT_TAGCOMPOUND_TYPE);

        // Only non-default sub-frames were saved, so setSubFrame is called only for listed
        // indices, and every other index keeps whatever initFrame left there.
        for (int i = 0; i < subFramesTagList.func_74745_c(); i++) {
            NBTTagCompound compound = subFramesTagList.func_150305_b(i);

            int subFrameIndex = readSubFrameIndexFromNBT(compound);
            InventoryMode mode = readSubFrameModeFromNBT(compound);
            ItemStack[] recipeItems = readSubFrameRecipeFromNBT(compound);
            ItemStack recipeOutput = readSubFrameRecipeOutputFromNBT(compound);

            SubFrame subFrame = new SubFrame(mode, recipeItems, recipeOutput);
            tile.setSubFrame(subFrame, subFrameIndex);
        }
    }

    private static int readSubFrameIndexFromNBT(NBTTagCompound compound) {
        return compound.func_74771_c(NBT_SUBFRAME_INDEX_TAG);
    }

    private static InventoryMode readSubFrameModeFromNBT(NBTTagCompound compound) {
        // The byte is used as an index into InventoryMode.values(), so it relies on the same
        // constant order the writer's ordinal came from; a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        return InventoryMode.values()[compound.func_74771_c(NBT_SUBFRAME_MODE_TAG)];
    }

    private static ItemStack[] readSubFrameRecipeFromNBT(NBTTagCompound compound) {
        // There are always nine slots; slots missing from the list stay null, matching the
        // writer's skipping of null stacks, and a slot byte outside 0 to 8 throws.
        ItemStack[] recipeItems = new ItemStack[9];
        NBTTagList recipeItemsList = compound.func_150295_c(NBT_SUBFRAME_RECIPE_ITEMS_TAG, NBT_TAGCOMPOUND_TYPE);

        for (int i = 0; i < recipeItemsList.func_74745_c(); i++) {
            NBTTagCompound itemCompound = recipeItemsList.func_150305_b(i);
            byte slot = itemCompound.func_74771_c(NBT_SUBFRAME_RECIPE_ITEM_SLOT_TAG);
            ItemStack stack = readItemStackFromNBT(itemCompound);
            recipeItems[slot] = stack;
        }
        return recipeItems;
    }

    private static ItemStack readSubFrameRecipeOutputFromNBT(NBTTagCompound compound) {
        // Reads element 0 of the output list; the writer leaves this tag out entirely when the
        // output is null.
        NBTTagList itemRoot = compound.func_150295_c(NBT_SUBFRAME_RECIPE_OUTPUT_TAG, NBT_TAGCOMPOUND_TYPE);
        NBTTagCompound itemCompound = itemRoot.func_150305_b(0);
        return ItemStack.func_77949_a(itemCompound);
    }

    private static ItemStack readItemStackFromNBT(NBTTagCompound compound) {
        // Each recipe item is wrapped in a one-element list under NBT_SUBFRAME_RECIPE_ITEM_TAG,
        // beside its slot byte.
        NBTTagList itemRoot = compound.func_150295_c(NBT_SUBFRAME_RECIPE_ITEM_TAG, NBT_TAGCOMPOUND_TYPE);
        NBTTagCompound itemCompound = itemRoot.func_150305_b(0);
        return ItemStack.func_77949_a(itemCompound);
    }

    /**
     * The caller fixes the array length, and unsaved indices stay null: with size 4 and saved
     * entries 0 and 3, slots 1 and 2 are null. An index of size or more throws.
     */
    public static SubFrame[] readSubFramesFromNBT(int size, NBTTagCompound rootCompound) {
        SubFrame[] subFrames = new SubFrame[size];
        NBTTagList subFramesTagList = rootCompound.func_150295_c(NBT_SUBFRAMES_TAG, NBT_TAGCOMPOUND_TYPE);

        for (int i = 0; i < subFramesTagList.func_74745_c(); i++) {
            NBTTagCompound compound = subFramesTagList.func_150305_b(i);

            int subFrameIndex = readSubFrameIndexFromNBT(compound);
            InventoryMode mode = readSubFrameModeFromNBT(compound);
            ItemStack[] recipeItems = readSubFrameRecipeFromNBT(compound);
            ItemStack recipeOutput = readSubFrameRecipeOutputFromNBT(compound);

            SubFrame subFrame = new SubFrame(mode, recipeItems, recipeOutput);
            subFrames[subFrameIndex] = subFrame;
        }

        return subFrames;
    }

    private static boolean shouldUseLegacyReader(int version) {
        // With CURRENT_VERSION 1, only a stored 0 or a negative byte is treated as legacy.
        return version < CURRENT_VERSION;
    }
}
