// Stand-in for net.minecraft.entity.passive.EntityCow (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {
    public EntityCow(World worldIn) {
        super(worldIn);
    }
}
