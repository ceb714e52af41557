// Stand-in for net.minecraftforge.fml.common.registry.EntityRegistry (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.Mod;

public class EntityRegistry {
    /** Host: registered entity classes by "modid.name". */
    public static final Map<String, Class<? extends Entity>> ENTITIES = new LinkedHashMap<>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        Mod info = mod.getClass().getAnnotation(Mod.class);
        String name = (info != null ? info.modid() : GameRegistry.activeModId) + "." + entityName;
        ENTITIES.put(name, entityClass);
    }
}
