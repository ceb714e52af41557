// Stand-in for net.minecraft.nbt.NBTBase (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.nbt;

import java.util.Objects;

public abstract class NBTBase {
    // Type ids: 1 byte, 2 short, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound.
    public abstract byte getId();

    public abstract NBTBase copy();

    // A typed primitive or string tag.
    public static final class Value extends NBTBase {
        private final byte id;
        public final Object value;

        public Value(int id, Object value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override
        public byte getId() {
            return id;
        }

        @Override
        public NBTBase copy() {
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Value && ((Value) o).id == id && Objects.equals(((Value) o).value, value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, value);
        }

        @Override
        public String toString() {
            return id == 8 ? "\"" + value + "\"" : String.valueOf(value);
        }
    }
}
