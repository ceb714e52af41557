package talronix.mods.scf.blocks.xpframe.entity;

import talronix.mods.scf.config.Config;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityExpBottle;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Simple class that works just like EntityExpBottle
 * except it uses your config-set XP bottle capacity amount
 * when spawning orbs.
 */
public class EntitySuperXpBottle extends EntityExpBottle {
    public EntitySuperXpBottle(World worldIn) {
        super(worldIn);
    }

    public EntitySuperXpBottle(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    public EntitySuperXpBottle(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Orbs spawn and the entity is removed only when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_175718_b(2002, new BlockPos(this), 0);

            // Spawn XP orbs at the impact position totalling the configured capacity
            int i = Config.xpBottleCapacity;
            // Every split is subtracted from i, so the orbs total exactly Config.xpBottleCapacity.
            // A capacity of zero or less spawns none.
            while (i > 0) {
                int xpSplit = EntityXPOrb.func_70527_a(i);
                i -= xpSplit;
                this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, xpSplit));
            }

            this.func_70106_y();
        }
    }
}
