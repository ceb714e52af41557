// Stand-in for net.minecraft.network.NetworkManager (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network;

public class NetworkManager {
}
