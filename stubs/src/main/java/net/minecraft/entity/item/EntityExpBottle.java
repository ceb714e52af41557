// Stand-in for net.minecraft.entity.item.EntityExpBottle (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityExpBottle extends EntityThrowable {
    public EntityExpBottle(World worldIn) {
        super(worldIn);
    }

    public EntityExpBottle(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    public EntityExpBottle(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    // Breaks with the bottle effect and spills 3 to 11 XP as orbs.
    @Override
    protected void func_70184_a(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            // Passes 0 as the event data; Minecraft passes the water potion colour.
            field_70170_p.func_175718_b(2002, new BlockPos(this), 0);
            int xp = 3 + rand.nextInt(5) + rand.nextInt(5);
            while (xp > 0) {
                int split = EntityXPOrb.func_70527_a(xp);
                xp -= split;
                field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, split));
            }
            func_70106_y();
        }
    }
}
