// Stand-in for net.minecraftforge.items.wrapper.PlayerMainInvWrapper (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;

/** The player's 36 main inventory slots (0-8 the hotbar). */
public class PlayerMainInvWrapper extends InvWrapper {
    private final InventoryPlayer inventoryPlayer;

    public PlayerMainInvWrapper(InventoryPlayer inv) {
        super(inv);
        this.inventoryPlayer = inv;
    }

    @Override
    public int getSlots() {
        return inventoryPlayer.field_70462_a.length;
    }
}
