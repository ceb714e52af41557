// Stand-in for net.minecraft.util.IStringSerializable (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
