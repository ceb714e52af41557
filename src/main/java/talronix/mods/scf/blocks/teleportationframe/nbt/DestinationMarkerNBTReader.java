/*
 * Reads a destination marker back from an item stack's tag. The marker is a compound inside a
 * one-element list under the dest key, holding x, y and z as doubles and yaw as a float, which is
 * the layout DestinationMarkerNBTWriter produces.
 */
package talronix.mods.scf.blocks.teleportationframe.nbt;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3d;

public class DestinationMarkerNBTReader
{
    public static boolean hasDestinationSet(ItemStack stack)
    {
        // Checks that a tag exists before asking it for the key, so the short-circuit makes a
        // stack without a tag report false.
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b(NBTConst.NBT_DEST_TAG);
    }

    /**
     * TooltipHelper calls this only after hasDestinationSet has returned true for the same stack.
     */
    public static Vec3d getDestinationPosition(ItemStack stack)
    {
        NBTTagCompound rootCompound = readRootTagCompoundFromNBT(stack.func_77978_p());

        return readPositionFromNBT(rootCompound);
    }

    public static float getDestinationYaw(ItemStack stack)
    {
        NBTTagCompound rootCompound = readRootTagCompoundFromNBT(stack.func_77978_p());

        return readYawFromNBT(rootCompound);
    }

    private static NBTTagCompound readRootTagCompoundFromNBT(NBTTagCompound compound)
    {
        NBTTagList tagList = compound.func_150295_c(NBTConst.NBT_DEST_TAG, NBTConst.NBT_TAGCOMPOUND_TYPE);

        return tagList.func_150305_b(0);
    }

    private static Vec3d readPositionFromNBT(NBTTagCompound rootCompound)
    {
        return new Vec3d(rootCompound.func_74769_h(NBTConst.NBT_DEST_X_TAG), rootCompound.func_74769_h(NBTConst.NBT_DEST_Y_TAG), rootCompound.func_74769_h(NBTConst.NBT_DEST_Z_TAG));
    }

    private static float readYawFromNBT(NBTTagCompound rootCompound)
    {
        return rootCompound.func_74760_g(NBTConst.NBT_DEST_YAW_TAG);
    }
}
