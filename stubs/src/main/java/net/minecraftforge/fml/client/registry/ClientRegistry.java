// Stand-in for net.minecraftforge.fml.client.registry.ClientRegistry (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    /** Host: tile entity renderers by tile class. */
    public static final Map<Class<?>, TileEntitySpecialRenderer<?>> RENDERERS = new LinkedHashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
        RENDERERS.put(tileEntityClass, renderer);
    }

    /** Host: the renderer bound to the class or its nearest superclass, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(Class<?> tileEntityClass) {
        for (Class<?> c = tileEntityClass; c != null; c = c.getSuperclass()) {
            if (RENDERERS.containsKey(c)) {
                return (TileEntitySpecialRenderer<T>) RENDERERS.get(c);
            }
        }
        return null;
    }
}
