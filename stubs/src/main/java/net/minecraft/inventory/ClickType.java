// Stand-in for net.minecraft.inventory.ClickType (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
