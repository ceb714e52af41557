/*
 * Builds item tooltips for frame items that hold one to four sub-frames. Each public entry adds a
 * subheader. If the stack has no tag, it adds one none line per sub-frame slot; otherwise it reads
 * the root compound and that many sub-frames through CraftingFrameNBTReader and hands each to
 * addSubFrameToTooltip. Without shift held, each sub-frame shows one summary line and a closing
 * hint is appended. With shift held, each non-null sub-frame also lists its mode and ingredient
 * counts. getIngredientNames supplies the display names both for choosing the summary and for the
 * counted list.
 */
package talronix.mods.scf.blocks.craftingframe.utils;

import talronix.mods.scf.blocks.craftingframe.core.SubFrame;
import talronix.mods.scf.blocks.craftingframe.nbt.CraftingFrameNBTReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;

public class TooltipHelper {

    public static void addSingleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {

        tooltip.add(I18n.func_74838_a("item.super_crafting_frame.single.tooltip.subheader"));

        // An untagged stack has no stored recipe, so its single slot is reported as empty without
        // reading NBT.
        if (!stack.func_77942_o()) {

            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            return;
        }

        NBTTagCompound rootCompound = CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

        // Every entry in the returned array gets its own block of lines, and a null entry becomes
        // a none line.
        SubFrame[] subFrames=  CraftingFrameNBTReader.readSubFramesFromNBT(1, rootCompound);
        for(SubFrame subFrame : subFrames){
            addSubFrameToTooltip(subFrame, tooltip);
        }


        // The hint appears only while shift is up, since with shift down each block already shows
        // its details.
        if (!GuiScreen.func_146272_n()) {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.shift"));
        }


    }

    public static void addDoubleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {

        tooltip.add(I18n.func_74838_a("item.super_crafting_frame.double.tooltip.subheader"));

        // Two none lines here, and three and four in the wider variants, keep the line count equal
        // to the slot count.
        if (!stack.func_77942_o()) {

            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            return;
        }


        NBTTagCompound rootCompound = CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());



        // Same flow as the single variant, with a count of two passed to the reader.
        SubFrame[] subFrames=  CraftingFrameNBTReader.readSubFramesFromNBT(2, rootCompound);
        for(SubFrame subFrame : subFrames){
            addSubFrameToTooltip(subFrame, tooltip);
        }

        if (!GuiScreen.func_146272_n()) {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.shift"));
        }


    }

    public static void addTripleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {

        tooltip.add(I18n.func_74838_a("item.super_crafting_frame.triple.tooltip.subheader"));

        if (!stack.func_77942_o()) {

            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            return;
        }


        NBTTagCompound rootCompound = CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());



        // Count three matches the triple frame's slots.
        SubFrame[] subFrames=  CraftingFrameNBTReader.readSubFramesFromNBT(3, rootCompound);
        for(SubFrame subFrame : subFrames){
            addSubFrameToTooltip(subFrame, tooltip);
        }

        if (!GuiScreen.func_146272_n()) {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.shift"));
        }


    }

    public static void addQuadFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {

        tooltip.add(I18n.func_74838_a("item.super_crafting_frame.quad.tooltip.subheader"));

        if (!stack.func_77942_o()) {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            return;
        }


        NBTTagCompound rootCompound = CraftingFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());



        // Count four matches the quad frame's slots.
        SubFrame[] subFrames=  CraftingFrameNBTReader.readSubFramesFromNBT(4, rootCompound);
        for(SubFrame subFrame : subFrames){
            addSubFrameToTooltip(subFrame, tooltip);
        }

        if (!GuiScreen.func_146272_n()) {
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.shift"));
        }


    }


    /**
     * Writes one summary line for a sub-frame, then the detail block while shift is held. A null
     * sub-frame gets only a none line and no details, even with shift down.
     */
    private static void addSubFrameToTooltip(SubFrame subFrame, List<String> tooltip){
        //render the recipe output
        if(subFrame==null){
            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            return;
        }

        if(subFrame.getRecipeOutput()!=null) {
            ItemStack recipeOutput = subFrame.getRecipeOutput();
            // The summary passes the output's display name and its stack size as format arguments.
            tooltip.add(I18n.func_74837_a("item.super_crafting_frame.tooltip.recipe", recipeOutput.func_82833_r(), recipeOutput.field_77994_a));
        }else{
            List<String> list=  getIngredientNames(subFrame.getRecipeItems());
            // Ingredients with no output use the invalid key; an empty grid uses the none key.
            if(list.size()>0){
                tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.invalid"));
            }else{
                tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.none"));
            }

        }

        if (GuiScreen.func_146272_n()) {

            tooltip.add(I18n.func_74837_a("item.super_crafting_frame.tooltip.mode", I18n.func_74838_a(subFrame.getMode().getUnlocalizedName())));

            tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.ingredient.header"));


            List<String> list=  getIngredientNames(subFrame.getRecipeItems());
            if(list.size()>0){
                // The set removes repeated names and Collections.frequency counts each one in the
                // full list, so three Stick slots and one Coal slot give two lines, Stick 3 and
                // Coal 1. Counts are slots, not stack sizes, and line order follows the set's
                // iteration rather than the grid.
                Set<String> unique = new HashSet<>(list);

                tooltip.addAll(unique.stream().map((key) -> I18n.func_74837_a("item.super_crafting_frame.tooltip.recipe.ingredient", key, Collections.frequency(list, key))).collect(Collectors.toList()));

            }else{
                tooltip.add(I18n.func_74838_a("item.super_crafting_frame.tooltip.recipe.ingredient.none"));
            }
            // A blank line separates this sub-frame's details from the next block.
            tooltip.add(" ");
        }
    }

    /**
     * Returns the display names of the non-null stacks in array order, keeping duplicates so
     * callers can count them; a null array gives an empty list.
     */
    public static List<String> getIngredientNames(ItemStack[] ingredients) {
        List<String> list = new ArrayList<>();
        if (ingredients != null) {
            for (ItemStack ingredient : ingredients) {
                if(ingredient!=null){
                    list.add(ingredient.func_82833_r());
                }
            }
        }
        return list;
    }
}
