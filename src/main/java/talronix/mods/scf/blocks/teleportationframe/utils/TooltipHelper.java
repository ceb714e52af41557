/*
 * Builds tooltip lines for the four frame sizes. Each method adds its size's subheader, then reads
 * a fixed number of slots (1 to 4) from the stack tag with TeleportationFrameNBTReader and
 * describes each one with DestinationMarkerNBTReader. An untagged stack gets that many none lines
 * instead, so every slot contributes at least one line, plus a name line for each named marker.
 */
package talronix.mods.scf.blocks.teleportationframe.utils;

import talronix.mods.scf.blocks.teleportationframe.nbt.DestinationMarkerNBTReader;
import talronix.mods.scf.blocks.teleportationframe.nbt.TeleportationFrameNBTReader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;

public class TooltipHelper
{
    /**
     * A tagged single frame reads exactly one slot, so only the entry stored with index 0 is
     * shown.
     */
    public static void addSingleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.single.tooltip.subheader"));

        if (!stack.func_77942_o())
        {
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            return;
        }

        NBTTagCompound rootCompound = TeleportationFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

        // Any stored entry with an index other than 0 is dropped by the reader here.
        ItemStack[] destinations = TeleportationFrameNBTReader.readDestinationsFromNBT(1, rootCompound);

        for (int i = 0; i < destinations.length; ++i)
        {
            addDestinationToTooltip(destinations[i], tooltip);
        }
    }

    /**
     * Two slots are shown: stored indices 0 and 1 appear in order, and a slot with no entry prints
     * the none line.
     */
    public static void addDoubleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.double.tooltip.subheader"));

        if (!stack.func_77942_o())
        {
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            return;
        }

        NBTTagCompound rootCompound = TeleportationFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

        ItemStack[] destinations = TeleportationFrameNBTReader.readDestinationsFromNBT(2, rootCompound);

        for (int i = 0; i < destinations.length; ++i)
        {
            addDestinationToTooltip(destinations[i], tooltip);
        }
    }

    /**
     * Same pattern as the double frame, with three slots for indices 0 to 2.
     */
    public static void addTripleFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.triple.tooltip.subheader"));

        if (!stack.func_77942_o())
        {
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            return;
        }

        NBTTagCompound rootCompound = TeleportationFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

        ItemStack[] destinations = TeleportationFrameNBTReader.readDestinationsFromNBT(3, rootCompound);

        for (int i = 0; i < destinations.length; ++i)
        {
            addDestinationToTooltip(destinations[i], tooltip);
        }
    }

    /**
     * Same pattern with four slots, for indices 0 to 3.
     */
    public static void addQuadFrameTooltip(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.quad.tooltip.subheader"));

        if (!stack.func_77942_o())
        {
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
            return;
        }

        NBTTagCompound rootCompound = TeleportationFrameNBTReader.readRootTagCompoundFromNBT(stack.func_77978_p());

        ItemStack[] destinations = TeleportationFrameNBTReader.readDestinationsFromNBT(4, rootCompound);

        for (int i = 0; i < destinations.length; ++i)
        {
            addDestinationToTooltip(destinations[i], tooltip);
        }
    }

    /**
     * A null slot, or a stack without a dest entry, prints the none line. Otherwise the marker's
     * coordinates are shown; a renamed marker shows its name first, and its coordinates only while
     * Shift is held.
     */
    private static void addDestinationToTooltip(ItemStack stack, List<String> tooltip)
    {
        if (stack != null && DestinationMarkerNBTReader.hasDestinationSet(stack))
        {
            String languageKey = "item.destination_marker.tooltip.destination.coords";
            boolean showCoords = true;
            if (stack.func_82837_s())
            {
                tooltip.add(I18n.func_74837_a("item.super_teleportation_frame.tooltip.destination.name", stack.func_82833_r()));
                // Named markers switch to the frame's own coords key, which is used for the line
                // under the name.
                languageKey = "item.super_teleportation_frame.tooltip.destination.coords";
                // Without Shift, a named marker shows only its name line.
                showCoords = GuiScreen.func_146272_n();
            }
            if (showCoords)
            {
                // The dest entry is known to exist here, because hasDestinationSet was checked
                // above.
                Vec3d dest = DestinationMarkerNBTReader.getDestinationPosition(stack);
                // Each coordinate goes through BigDecimal with scale 4 and HALF_UP before the
                // doubles fill the format arguments, so 12.345678 prints as 12.3457 and 5.0 stays
                // 5.0.
                tooltip.add(I18n.func_74837_a(languageKey, new BigDecimal(dest.field_72450_a).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72448_b).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                        new BigDecimal(dest.field_72449_c).setScale(4, RoundingMode.HALF_UP).doubleValue()));
            }
        }
        else
        {
            tooltip.add(I18n.func_74838_a("item.super_teleportation_frame.tooltip.destination.none"));
        }
    }
}
