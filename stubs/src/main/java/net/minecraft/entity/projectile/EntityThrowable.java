// Stand-in for net.minecraft.entity.projectile.EntityThrowable (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    protected EntityLivingBase thrower;

    public EntityThrowable(World worldIn) {
        super(worldIn);
    }

    public EntityThrowable(World worldIn, double x, double y, double z) {
        super(worldIn);
        func_70107_b(x, y, z);
    }

    public EntityThrowable(World worldIn, EntityLivingBase throwerIn) {
        this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + throwerIn.getEyeHeight() - 0.1, throwerIn.field_70161_v);
        this.thrower = throwerIn;
    }

    // Aims along the thrower's look (pitch raised by pitchOffset) at the given speed, plus its motion.
    public void func_184538_a(Entity entityThrower, float rotationPitchIn, float rotationYawIn, float pitchOffset, float velocity, float inaccuracy) {
        double yaw = Math.toRadians(rotationYawIn), pitch = Math.toRadians(rotationPitchIn);
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(Math.toRadians(rotationPitchIn + pitchOffset));
        double z = Math.cos(yaw) * Math.cos(pitch);
        double length = Math.sqrt(x * x + y * y + z * z);
        field_70159_w = (x / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity + entityThrower.field_70159_w;
        // Never adds the thrower's vertical motion; Minecraft adds it when the thrower is off the
        // ground.
        field_70181_x = (y / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity;
        field_70179_y = (z / length + rand.nextGaussian() * 0.0075 * inaccuracy) * velocity + entityThrower.field_70179_y;
        field_70177_z = rotationYawIn;
        field_70125_A = rotationPitchIn;
    }

    // Moves along the motion in small steps; the first non-air block reached is the impact.
    @Override
    public void func_70071_h_() {
        Vec3d start = func_174791_d();
        BlockPos last = new BlockPos(this);
        int steps = 1 + (int) Math.ceil(Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y) * 8);
        for (int i = 1; i <= steps && !field_70128_L; i++) {
            Vec3d at = start.func_72441_c(field_70159_w * i / steps, field_70181_x * i / steps, field_70179_y * i / steps);
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            // Any non-air block counts as a full cube and entities are never hit; Minecraft
            // ray-traces block shapes and checks entities too.
            if (!pos.equals(last) && !field_70170_p.func_175623_d(pos)) {
                func_70107_b(at.field_72450_a, at.field_72448_b, at.field_72449_c);
                func_70184_a(new RayTraceResult(at, sideEntered(last, pos), pos));
                // Stops at the hit point; Minecraft still moves by the full motion and applies
                // drag after the impact.
                return;
            }
            last = pos;
        }
        func_70107_b(start.field_72450_a + field_70159_w, start.field_72448_b + field_70181_x, start.field_72449_c + field_70179_y);
        field_70159_w *= 0.99;
        field_70181_x = field_70181_x * 0.99 - 0.03;
        field_70179_y *= 0.99;
        if (field_70163_u < -64) {
            func_70106_y();
        }
    }

    private static EnumFacing sideEntered(BlockPos from, BlockPos to) {
        if (from.func_177956_o() != to.func_177956_o()) {
            return from.func_177956_o() > to.func_177956_o() ? EnumFacing.UP : EnumFacing.DOWN;
        } else if (from.func_177958_n() != to.func_177958_n()) {
            return from.func_177958_n() > to.func_177958_n() ? EnumFacing.EAST : EnumFacing.WEST;
        }
        return from.func_177952_p() > to.func_177952_p() ? EnumFacing.SOUTH : EnumFacing.NORTH;
    }

    protected abstract void func_70184_a(RayTraceResult result);
}
