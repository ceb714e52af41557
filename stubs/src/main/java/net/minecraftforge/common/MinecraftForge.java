// Stand-in for net.minecraftforge.common.MinecraftForge (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
