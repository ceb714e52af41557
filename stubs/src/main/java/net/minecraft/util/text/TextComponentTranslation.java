// Stand-in for net.minecraft.util.text.TextComponentTranslation (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String func_150260_c() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        return I18n.func_74837_a(key, shown);
    }

    @Override
    public String func_150254_d() {
        // No style codes, unlike the host's formatted text.
        return func_150260_c();
    }

    @Override
    public String toString() {
        // Gives text, not the host's debug form.
        return func_150260_c();
    }
}
