// Stand-in for net.minecraft.block.SoundType (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood");

    public final String name;

    public SoundType(String name) {
        this.name = name;
    }
}
