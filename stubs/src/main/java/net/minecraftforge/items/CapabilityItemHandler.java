// Stand-in for net.minecraftforge.items.CapabilityItemHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>("IItemHandler");
}
