/*
 * Builds the mod's configuration screen from the Config class's elements and shows the config
 * file's shortened path as the second title line.
 */
package talronix.mods.scf.gui;

import talronix.mods.scf.config.Config;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.client.config.GuiConfig;

@SuppressWarnings("unused")
public class GuiModConfig extends GuiConfig
{
    public GuiModConfig(GuiScreen parentScreen)
    {
        super(
                parentScreen,
                Config.getConfigElements(),
                "supercraftingframe",
                false,
                false,
                I18n.func_74838_a("config.super_crafting_frame.gui.header")
        );

        // Config.config must be non-null by this point, since toString is called on it.
        this.titleLine2 = GuiConfig.getAbridgedConfigPath(Config.config.toString());
    }
}
