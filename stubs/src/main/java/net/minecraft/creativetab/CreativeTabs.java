// Stand-in for net.minecraft.creativetab.CreativeTabs (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        // Unlike Minecraft, the tab is not registered.
        this.label = label;
    }

    public abstract Item func_78016_d();
}
