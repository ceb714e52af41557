package talronix.mods.scf.blocks.core;

import talronix.mods.scf.util.EnumType;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * The base tile of the frames that come in several sizes. Each subclass writes its own type and
 * contents into the NBT and the update tag, so a client copy is kept in step through the update
 * packet below.
 */
public class TileEntityBaseFrame extends TileEntity {

    // SINGLE until initFrame or an NBT read sets the size.
    protected EnumType type = EnumType.SINGLE;

    /**
     * Sets the size at placement. A later NBT read replaces it.
     */
    public void initFrame(EnumType type) {
        this.type = type;
    }

    public EnumType getType() {
        return type;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full update tag, not just a change.
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        // The client reads the packet's tag through the tile's NBT read, so the update tag must
        // hold everything that read needs.
        func_145839_a(packet.func_148857_g());
    }
}
