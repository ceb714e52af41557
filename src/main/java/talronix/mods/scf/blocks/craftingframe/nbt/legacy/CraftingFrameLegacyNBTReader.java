/*
 * Static entry point that takes a saved-format version number, a crafting frame tile and that
 * tile's NBT compound.
 */
package talronix.mods.scf.blocks.craftingframe.nbt.legacy;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;

import net.minecraft.nbt.NBTTagCompound;

public class CraftingFrameLegacyNBTReader {

    public static void readFromNBT(int version, TileEntityCraftingFrame tile, NBTTagCompound compound) {
    }

}
