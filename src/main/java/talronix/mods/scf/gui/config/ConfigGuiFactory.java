/*
 * Gives Forge's mod list its config screen. Only mainConfigGuiClass does anything: it returns
 * GuiModConfig's class, which is built through its constructor taking the parent GuiScreen.
 * initialize keeps nothing, and both runtime-option methods return null.
 */
package talronix.mods.scf.gui.config;

import talronix.mods.scf.gui.GuiModConfig;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by @Mod(guiFactory): the mod list's config button opens GuiModConfig.
 */
public class ConfigGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() {
        return GuiModConfig.class;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }

    @Override
    public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
        return null;
    }
}
