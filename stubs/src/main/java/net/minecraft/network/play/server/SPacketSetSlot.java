// Stand-in for net.minecraft.network.play.server.SPacketSetSlot (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketSetSlot implements Packet<INetHandler> {
    public final int windowId;
    public final int slot;
    public final ItemStack stack;

    public SPacketSetSlot(int windowId, int slot, ItemStack stack) {
        this.windowId = windowId;
        this.slot = slot;
        this.stack = stack == null ? null : stack.func_77946_l();
    }
}
