// Stand-in for net.minecraft.client.renderer.block.model.ModelResourceLocation (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

// "domain:path#variant"; a name without '#' has the variant "normal". Equality goes by that text.
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String name) {
        this(name.split("#", 2)[0], name.contains("#") ? name.split("#", 2)[1] : "normal");
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    public ModelResourceLocation(String location, String variant) {
        super(location);
        // The variant is kept as given, while Minecraft lowercases it and turns an empty one into
        // "normal".
        this.variant = variant;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
