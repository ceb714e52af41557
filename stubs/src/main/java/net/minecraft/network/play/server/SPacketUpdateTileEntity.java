// Stand-in for net.minecraft.network.play.server.SPacketUpdateTileEntity (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet<INetHandler> {
    private final BlockPos pos;
    /**
     * Stored but, unlike the host packet's getter, never read back.
     */
    private final int type;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    public BlockPos getPos() {
        return pos;
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
