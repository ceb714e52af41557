// Stand-in for net.minecraft.util.SoundEvent (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
