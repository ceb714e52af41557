// Stand-in for net.minecraftforge.fml.relauncher.Side (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
