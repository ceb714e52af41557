/*
 * Turns a GUI id and a block position into the server's container or the client's screen for a
 * frame. Both methods read the tile entity at the position and test the id and the tile type in
 * the same order. So a container and its screen always pair up with the same tile and sub-frame
 * index. An id outside 0 to 4, or a tile of another type, yields null and nothing opens.
 */
package talronix.mods.scf.gui;

import talronix.mods.scf.blocks.craftingframe.TileEntityCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.gui.ContainerCraftingFrame;
import talronix.mods.scf.blocks.craftingframe.gui.GuiCraftingFrame;
import talronix.mods.scf.blocks.incinerationframe.TileEntityIncinerationFrame;
import talronix.mods.scf.blocks.incinerationframe.gui.ContainerIncinerationFrame;
import talronix.mods.scf.blocks.incinerationframe.gui.GuiIncinerationFrame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUI ids 0 to 3 are the crafting frame's sub-frame index; id 4 is the incineration frame.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // The type check also guards the cast: a crafting-frame id at an incineration frame falls
        // through to null.
        if (ID >= 0 && ID < 4 && te instanceof TileEntityCraftingFrame) {
            return new ContainerCraftingFrame(player.field_71071_by, (TileEntityCraftingFrame) te, ID);
        }
        if (ID == 4 && te instanceof TileEntityIncinerationFrame) {
            return new ContainerIncinerationFrame(player.field_71071_by, (TileEntityIncinerationFrame) te);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (ID >= 0 && ID < 4 && te instanceof TileEntityCraftingFrame) {
            return new GuiCraftingFrame(player.field_71071_by, (TileEntityCraftingFrame) te, ID);
        }
        if (ID == 4 && te instanceof TileEntityIncinerationFrame) {
            return new GuiIncinerationFrame(player.field_71071_by, (TileEntityIncinerationFrame) te);
        }
        return null;
    }
}
