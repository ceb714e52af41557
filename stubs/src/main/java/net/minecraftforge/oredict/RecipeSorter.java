// Stand-in for net.minecraftforge.oredict.RecipeSorter (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

public class RecipeSorter {
    public enum Category {
        UNKNOWN, SHAPELESS, SHAPED
    }

    /** Host: each registration as {name, recipe class, category, dependencies}. */
    public static final List<Object[]> REGISTERED = new ArrayList<>();

    /**
     * Records only; Forge uses this to sort recipes.
     */
    public static void register(String name, Class<?> recipe, Category category, String dependencies) {
        REGISTERED.add(new Object[] {name, recipe, category, dependencies});
    }
}
