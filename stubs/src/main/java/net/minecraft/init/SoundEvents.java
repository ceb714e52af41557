// Stand-in for net.minecraft.init.SoundEvents (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

// One distinct sound event per field the mod plays, named after the field.
public class SoundEvents {
    public static final SoundEvent field_187544_ad = sound("field_187544_ad");
    public static final SoundEvent field_187604_bf = sound("field_187604_bf");
    public static final SoundEvent field_187620_cL = sound("field_187620_cL");
    public static final SoundEvent field_187629_cO = sound("field_187629_cO");
    public static final SoundEvent field_187632_cP = sound("field_187632_cP");
    public static final SoundEvent field_187659_cY = sound("field_187659_cY");
    public static final SoundEvent field_187891_gV = sound("field_187891_gV");
    public static final SoundEvent field_187897_gY = sound("field_187897_gY");

    private static SoundEvent sound(String name) {
        // The real fields are registry lookups by sound name, not by field name.
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
