// Stand-in for net.minecraftforge.fml.relauncher.SideOnly (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
