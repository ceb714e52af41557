// Stand-in for net.minecraftforge.fml.client.IModGuiFactory (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.client;

import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory {
    void initialize(Minecraft minecraftInstance);

    Class<? extends GuiScreen> mainConfigGuiClass();

    Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

    RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element);

    /**
     * Empty here. Forge's is a class holding parent and child names.
     */
    interface RuntimeOptionCategoryElement {
    }

    interface RuntimeOptionGuiHandler {
    }
}
