// Stand-in for net.minecraftforge.fml.common.event.FMLPreInitializationEvent (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent {
    private final String modId;
    private final File configDir;
    private final Side side;

    public FMLPreInitializationEvent(File configDir, String modId, Side side) {
        this.modId = modId;
        this.configDir = configDir;
        this.side = side;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }

    public Side getSide() {
        return side;
    }
}
