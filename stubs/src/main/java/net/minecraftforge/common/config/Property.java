// Stand-in for net.minecraftforge.common.config.Property (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        /**
         * Three types only. Forge also defines DOUBLE, COLOR and MOD_ID, so a "D:" line is read
         * here as a string.
         */
        STRING('S'), INTEGER('I'), BOOLEAN('B');

        public final char id;

        Type(char id) {
            this.id = id;
        }

        public static Type byId(char id) {
            for (Type t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private String value;
    private String defaultValue;
    private String comment;
    private String languageKey;
    private String[] validValues;
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
        this.languageKey = name;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getString() {
        return value;
    }

    void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value as an int; the default when the value is not a number. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue.trim());
        }
    }

    /** The value as a boolean; the default when the value is neither true nor false. */
    public boolean getBoolean() {
        String v = value.trim();
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) {
            return Boolean.parseBoolean(v);
        }
        return Boolean.parseBoolean(defaultValue.trim());
    }

    public void set(String value) {
        // Setting the current value again leaves changed false here. Forge marks the property
        // changed on every set.
        if (!value.equals(this.value)) {
            this.value = value;
            changed = true;
        }
    }

    public void set(int value) {
        set(Integer.toString(value));
    }

    public void set(boolean value) {
        set(Boolean.toString(value));
    }

    public Property setValidValues(String[] validValues) {
        this.validValues = validValues;
        return this;
    }

    public Property setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
        return this;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
