// Stand-in for net.minecraftforge.fml.client.config.GuiConfig (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.client.config;

import java.io.File;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

/** Keeps its elements; closing it posts OnConfigChangedEvent for its mod. */
public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String configID;
    public final boolean allRequireWorldRestart;
    public final boolean allRequireMcRestart;
    public String title;
    public String titleLine2;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.configID = null;
        this.allRequireWorldRestart = allRequireWorldRestart;
        this.allRequireMcRestart = allRequireMcRestart;
        this.title = title;
    }

    /** The config file's folder and name, e.g. "config/supercraftingframe.cfg". */
    public static String getAbridgedConfigPath(String path) {
        File f = new File(path);
        File dir = f.getParentFile();
        return dir == null ? f.getName() : dir.getName() + "/" + f.getName();
    }

    @Override
    public void func_146281_b() {
        boolean worldRunning = Minecraft.func_71410_x().field_71441_e != null;
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID, configID, worldRunning, allRequireMcRestart));
    }
}
