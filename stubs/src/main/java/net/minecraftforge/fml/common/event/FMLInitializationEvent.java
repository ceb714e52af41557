// Stand-in for net.minecraftforge.fml.common.event.FMLInitializationEvent (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
