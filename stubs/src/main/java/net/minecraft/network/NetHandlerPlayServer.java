// Stand-in for net.minecraft.network.NetHandlerPlayServer (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP field_147369_b;
    public final List<Packet<?>> sentPackets = new ArrayList<Packet<?>>();

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet<?> packet) {
        // Only records the packet; nothing goes out.
        sentPackets.add(packet);
    }
}
