// Stand-in for net.minecraft.block.state.BlockStateContainer (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.block.state;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        this.properties = Arrays.asList(properties);
    }

    public List<IProperty<?>> getProperties() {
        return properties;
    }

    // Every property at its first allowed value.
    public IBlockState func_177621_b() {
        // Builds a new state on each call, while Minecraft precomputes every value combination
        // once.
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> property : properties) {
            values.put(property, property.getAllowedValues().iterator().next());
        }
        return new IBlockState(block, values);
    }
}
