// Stand-in for net.minecraft.network.INetHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network;

public interface INetHandler {
}
