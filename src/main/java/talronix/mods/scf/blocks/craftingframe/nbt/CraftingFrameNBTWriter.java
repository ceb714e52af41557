/*
 * Serialises a frame type and its sub-frames into the nested tag layout CraftingFrameNBTReader
 * expects, always stamping CURRENT_VERSION so the reader takes its current path. Null and default
 * sub-frames are skipped and null recipe stacks are left out. Each saved sub-frame therefore
 * carries its own index and each item its own slot, so gaps survive the round trip.
 */
package talronix.mods.scf.blocks.craftingframe.nbt;

import static talronix.mods.scf.blocks.craftingframe.nbt.NBTConst.*;

import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.util.EnumType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CraftingFrameNBTWriter {

    public static void writeToNBT(EnumType type, SubFrame[] subFrames, NBTTagCompound compound) {
        // The root compound is wrapped in a one-element list because the reader fetches element 0
        // of a list under NBT_ROOT_TAG.
        NBTTagList craftingFrameTagList = new NBTTagList();
        NBTTagCompound rootCompound = new NBTTagCompound();

        writeVersionToNBT(rootCompound);
        writeTypeToNBT(type, rootCompound);
        writeSubFramesToNBT(subFrames, rootCompound);

        craftingFrameTagList.func_74742_a(rootCompound);
        compound.func_74782_a(NBT_ROOT_TAG, craftingFrameTagList);
    }

    private static void writeVersionToNBT(NBTTagCompound compound) {
        compound.func_74774_a(NBT_VERSION_TAG, CURRENT_VERSION);
    }

    private static void writeTypeToNBT(EnumType type, NBTTagCompound compound) {
        // The type is stored as its ordinal byte, so the order of the EnumType constants defines
        // what stored values mean; the reader maps the byte back through EnumType.getType.
        compound.func_74774_a(NBT_TYPE_TAG, (byte) type.ordinal());
    }

    private static void writeSubFramesToNBT(SubFrame[] subFrames, NBTTagCompound rootCompound) {
        NBTTagList subFramesTagList = new NBTTagList();

        // The array position i is written with each entry because skipped entries leave gaps: with
        // four sub-frames where only 1 and 3 differ from default, two entries are written, indexed
        // 1 and 3.
        for (int i = 0; i < subFrames.length; i++) {
            SubFrame subFrame = subFrames[i];

            // Don't save default subframes
            if (subFrame == null || subFrame.isSubFrameDefault()) {
                continue;
            }

            NBTTagCompound compound = new NBTTagCompound();
            writeSubFrameIndexToNBT(i, compound);
            writeSubFrameModeToNBT(subFrame, compound);
            writeSubFrameRecipeToNBT(subFrame, compound);
            writeSubFrameRecipeOutputToNBT(subFrame, compound);
            subFramesTagList.func_74742_a(compound);
        }
        rootCompound.func_74782_a(NBT_SUBFRAMES_TAG, subFramesTagList);
    }

    private static void writeSubFrameIndexToNBT(int subFrameIndex, NBTTagCompound compound) {
        // The index is cast to byte to match the reader's byte read.
        compound.func_74774_a(NBT_SUBFRAME_INDEX_TAG, (byte) subFrameIndex);
    }

    private static void writeSubFrameModeToNBT(SubFrame subFrame, NBTTagCompound compound) {
        compound.func_74774_a(NBT_SUBFRAME_MODE_TAG, (byte) subFrame.getInventoryModeOrdinal());
    }

    private static void writeSubFrameRecipeToNBT(SubFrame subFrame, NBTTagCompound compound) {
        NBTTagList recipeItemsList = new NBTTagList();
        ItemStack[] recipeItems = subFrame.getRecipeItems();

        // A byte counter is used so the slot can be stored directly as a byte tag; null stacks are
        // skipped, and the reader leaves those slots null.
        for (byte slot = 0; slot < recipeItems.length; slot++) {
            ItemStack stack = recipeItems[slot];
            if (stack == null) {
                continue;
            }

            NBTTagCompound itemCompound = new NBTTagCompound();
            itemCompound.func_74774_a(NBT_SUBFRAME_RECIPE_ITEM_SLOT_TAG, slot);
            writeItemStackToNBT(stack, itemCompound);
            recipeItemsList.func_74742_a(itemCompound);
        }
        compound.func_74782_a(NBT_SUBFRAME_RECIPE_ITEMS_TAG, recipeItemsList);
    }

    private static void writeSubFrameRecipeOutputToNBT(SubFrame subFrame, NBTTagCompound compound) {
        ItemStack stack = subFrame.getRecipeOutput();
        // When the output is null, no output tag is written at all.
        if (stack != null) {
            NBTTagList itemRoot = new NBTTagList();
            NBTTagCompound itemCompound = new NBTTagCompound();
            stack.func_77955_b(itemCompound);
            itemRoot.func_74742_a(itemCompound);
            compound.func_74782_a(NBT_SUBFRAME_RECIPE_OUTPUT_TAG, itemRoot);
        }
    }

    private static void writeItemStackToNBT(ItemStack stack, NBTTagCompound compound) {
        // Each stack is wrapped in a one-element list under NBT_SUBFRAME_RECIPE_ITEM_TAG, the same
        // shape the reader unwraps with element 0.
        NBTTagList itemRoot = new NBTTagList();
        NBTTagCompound itemCompound = new NBTTagCompound();
        stack.func_77955_b(itemCompound);
        itemRoot.func_74742_a(itemCompound);
        compound.func_74782_a(NBT_SUBFRAME_RECIPE_ITEM_TAG, itemRoot);
    }

}
