// Stand-in for net.minecraft.block.state.IBlockState (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// A block with one value for each of its properties; states are immutable and compare by value.
public class IBlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;

    IBlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }

    public Block func_177230_c() {
        return block;
    }

    public Map<IProperty<?>, Comparable<?>> getProperties() {
        return values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getAllowedValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        // Each call creates a new state, whereas Minecraft looks it up in a table of prebuilt
        // states, so equal states there are the same object.
        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
        changed.put(property, value);
        return new IBlockState(block, changed);
    }

    public IBlockState func_185899_b(IBlockAccess access, BlockPos pos) {
        return block.func_176221_a(this, access, pos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IBlockState && ((IBlockState) o).block == block && ((IBlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName()));
        String sep = "[";
        for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
            s.append(sep).append(e.getKey().getName()).append('=').append(e.getValue());
            sep = ",";
        }
        return values.isEmpty() ? s.toString() : s.append(']').toString();
    }
}
