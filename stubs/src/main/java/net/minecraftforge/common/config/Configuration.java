// Stand-in for net.minecraftforge.common.config.Configuration (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A Forge-style config file: "# comment" lines, "category {" ... "}" blocks of "T:key=value" lines (T = S, I or B). */
public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        // A missing file is left uncreated here, while Forge creates an empty one when loading.
        if (!file.exists()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<String> comment = new ArrayList<>();
        ConfigCategory cat = null;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("#")) {
                comment.add(line.substring(1).trim());
            } else if (line.endsWith("{")) {
                cat = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                if (!comment.isEmpty()) {
                    cat.setComment(String.join("\n", comment));
                }
                comment.clear();
            } else if (line.equals("}")) {
                cat = null;
                comment.clear();
            } else if (cat != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                int eq = line.indexOf('=');
                String key = unquote(line.substring(2, eq).trim());
                Property p = new Property(key, line.substring(eq + 1), Property.Type.byId(line.charAt(0)));
                if (!comment.isEmpty()) {
                    p.setComment(String.join("\n", comment));
                }
                cat.properties.put(key, p);
                comment.clear();
            } else if (line.isEmpty()) {
                comment.clear();
            }
        }
        changed = false;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9._-]+") ? s : "\"" + s + "\"";
    }

    public void save() {
        StringBuilder sb = new StringBuilder("# Configuration file\n");
        for (ConfigCategory cat : categories.values()) {
            sb.append('\n');
            writeComment(sb, "", cat.getComment());
            sb.append(quote(cat.getName())).append(" {\n");
            for (Property p : cat.properties.values()) {
                writeComment(sb, "    ", p.getComment());
                sb.append("    ").append(p.getType().id).append(':').append(quote(p.getName()))
                        .append('=').append(p.getString()).append('\n');
                p.resetChangedState();
            }
            sb.append("}\n");
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private static void writeComment(StringBuilder sb, String indent, String comment) {
        if (comment != null) {
            for (String c : comment.split("\n")) {
                sb.append(indent).append("# ").append(c).append('\n');
            }
        }
    }

    public ConfigCategory getCategory(String category) {
        ConfigCategory cat = categories.get(category);
        if (cat == null) {
            cat = new ConfigCategory(category);
            categories.put(category, cat);
            changed = true;
        }
        return cat;
    }

    public void addCustomCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, Property.Type.STRING);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, Integer.toString(defaultValue), Property.Type.INTEGER);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), Property.Type.BOOLEAN);
    }

    private Property get(String category, String key, String defaultValue, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        if (p == null) {
            p = new Property(key, defaultValue, type);
            cat.properties.put(key, p);
            changed = true;
        } else {
            p.setDefaultValue(defaultValue);
        }
        return p;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory cat : categories.values()) {
            if (cat.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}
