// Stand-in for net.minecraft.network.Packet (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
