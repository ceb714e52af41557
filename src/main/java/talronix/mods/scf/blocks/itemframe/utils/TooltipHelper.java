package talronix.mods.scf.blocks.itemframe.utils;

import talronix.mods.scf.blocks.itemframe.nbt.ItemFrameNBTReader;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;

/**
 * A helper class to add tooltips to an item.
 */
public class TooltipHelper {
    /**
     * Adds the tooltip of a single item frame to the provided list.
     * @param tooltip The list to which the tooltip will be added.
     */
    public static void addSingleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // The subheader line is always added first, whether or not the stack has tag data.
        tooltip.add(I18n.func_74838_a("item.super_item_frame.single.tooltip.subheader"));

        // A stack without tag data has no filters, so it gets one "none" line per subframe. This
        // keeps the line count equal to the frame size, here one.
        if (!stack.func_77942_o()) {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            return;
        }

        NBTTagCompound rootCompound = ItemFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());
        // The count passed here matches the frame size, but the loop below follows the length of
        // the returned array.
        ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT(1, rootCompound);

        for (int i = 0; i < filters.length; i++) {
            addFilterToTooltip(filters[i], tooltip);
        }
    }

    /**
     * Adds the tooltip of a double item frame to the provided list.
     * @param tooltip The list to which the tooltip will be added.
     */
    public static void addDoubleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(I18n.func_74838_a("item.super_item_frame.double.tooltip.subheader"));

        // Two "none" lines, one per subframe of a double frame, to match the tagged path.
        if (!stack.func_77942_o()) {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            return;
        }

        NBTTagCompound rootCompound = ItemFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());
        ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT(2, rootCompound);

        for (int i = 0; i < filters.length; i++) {
            addFilterToTooltip(filters[i], tooltip);
        }
    }

    /**
     * Adds the tooltip of a triple item frame to the provided list.
     * @param tooltip The list to which the tooltip will be added.
     */
    public static void addTripleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(I18n.func_74838_a("item.super_item_frame.triple.tooltip.subheader"));

        // Three "none" lines, one per subframe of a triple frame.
        if (!stack.func_77942_o()) {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            return;
        }

        NBTTagCompound rootCompound = ItemFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());
        ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT(3, rootCompound);

        for (int i = 0; i < filters.length; i++) {
            addFilterToTooltip(filters[i], tooltip);
        }
    }

    /**
     * Adds the tooltip of a quad item frame to the provided list.
     * @param tooltip The list to which the tooltip will be added.
     */
    public static void addQuadFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(I18n.func_74838_a("item.super_item_frame.quad.tooltip.subheader"));

        // Four "none" lines, one per subframe of a quad frame.
        if (!stack.func_77942_o()) {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
            return;
        }

        NBTTagCompound rootCompound = ItemFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());
        ItemStack[] filters = ItemFrameNBTReader.readFiltersFromNBT(4, rootCompound);

        for (int i = 0; i < filters.length; i++) {
            addFilterToTooltip(filters[i], tooltip);
        }
    }

    /**
     * Adds a filter to the provided list.
     * @param stack The ItemStack that is part of the filter.
     * @param tooltip The list to which the tooltip will be added.
     */
    private static void addFilterToTooltip(ItemStack stack, List<String> tooltip) {
        // A null entry marks an empty filter slot. It prints the same "none" line as an untagged
        // stack, so both cases look alike.
        if (stack != null) {
            tooltip.add(I18n.func_74837_a("item.super_item_frame.tooltip.filter", stack.func_82833_r()));
        } else {
            tooltip.add(I18n.func_74838_a("item.super_item_frame.tooltip.filter.none"));
        }
    }
}
