// Stand-in for net.minecraft.inventory.EntityEquipmentSlot (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    /**
     * The real enum also has the four armor slots.
     */
    MAINHAND, OFFHAND
}
