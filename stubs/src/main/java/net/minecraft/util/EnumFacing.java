// Stand-in for net.minecraft.util.EnumFacing (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

import com.google.common.base.Predicate;

public enum EnumFacing implements IStringSerializable {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int opposite;
    private final int horizontalIndex;
    public final int offX, offY, offZ;

    EnumFacing(int opposite, int horizontalIndex, int x, int y, int z) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.offX = x;
        this.offY = y;
        this.offZ = z;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public static EnumFacing func_176731_b(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    public Axis func_176740_k() {
        return offX != 0 ? Axis.X : offY != 0 ? Axis.Y : Axis.Z;
    }

    public AxisDirection func_176743_c() {
        return offX + offY + offZ > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }

    @Override
    public String toString() {
        return func_176610_l();
    }

    public enum Axis {
        X, Y, Z;

        public boolean func_176722_c() {
            return this != Y;
        }
    }

    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);

        private final int offset;

        AxisDirection(int offset) {
            this.offset = offset;
        }

        public int func_179524_a() {
            return offset;
        }
    }

    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL, VERTICAL;

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k().func_176722_c() == (this == HORIZONTAL);
        }
    }
}
