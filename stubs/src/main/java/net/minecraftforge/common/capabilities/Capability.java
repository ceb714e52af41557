// Stand-in for net.minecraftforge.common.capabilities.Capability (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
