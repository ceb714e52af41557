/*
 * Stores a destination on an item stack's tag in the layout DestinationMarkerNBTReader reads: a
 * one-element list under the dest key whose compound holds x, y, z, yaw, the dimension id and the
 * dimension's name. Each write builds a new list and replaces the previous one, so a stack holds
 * one destination at a time. clearNBT removes just that key.
 */
package talronix.mods.scf.blocks.teleportationframe.nbt;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.DimensionManager;

public class DestinationMarkerNBTWriter
{
    public static void writeNBTToStack(ItemStack stack, Vec3d positionVector, float rotationYaw, int dimension)
    {
        // Creates an empty tag first so that the final put has a compound to write into.
        if (!stack.func_77942_o())
            stack.func_77982_d(new NBTTagCompound());

        NBTTagList destTagList = new NBTTagList();

        NBTTagCompound rootCompound = new NBTTagCompound();

        writePositionToNBT(rootCompound, positionVector);
        writeRotationYawToNBT(rootCompound, rotationYaw);
        writeDimensionToNBT(rootCompound, dimension);

        destTagList.func_74742_a(rootCompound);

        stack.func_77978_p().func_74782_a(NBTConst.NBT_DEST_TAG, destTagList);
    }

    private static void writePositionToNBT(NBTTagCompound rootCompound, Vec3d positionVector)
    {
        rootCompound.func_74780_a(NBTConst.NBT_DEST_X_TAG, positionVector.field_72450_a);
        rootCompound.func_74780_a(NBTConst.NBT_DEST_Y_TAG, positionVector.field_72448_b);
        rootCompound.func_74780_a(NBTConst.NBT_DEST_Z_TAG, positionVector.field_72449_c);
    }

    private static void writeRotationYawToNBT(NBTTagCompound rootCompound, float rotationYaw)
    {
        rootCompound.func_74776_a(NBTConst.NBT_DEST_YAW_TAG, rotationYaw);
    }

    private static void writeDimensionToNBT(NBTTagCompound rootCompound, int dimension)
    {
        rootCompound.func_74768_a(NBTConst.NBT_DEST_DIM_TAG, dimension);

        // The name comes from the dimension type of the world that DimensionManager returns for
        // this id.
        String name = DimensionManager.getWorld(dimension).field_73011_w.func_186058_p().func_186065_b();

        rootCompound.func_74778_a(NBTConst.NBT_DEST_DIM_NAME_TAG, name);
    }

    public static void clearNBT(ItemStack stack)
    {
        // Leaves the tag's other keys untouched, and does nothing on a stack without a tag.
        if (stack.func_77942_o()) {
            stack.func_77978_p().func_82580_o(NBTConst.NBT_DEST_TAG);
        }
    }
}
