// Stand-in for net.minecraft.util.text.translation.I18n (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util.text.translation;

import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class I18n {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<String, String>();
            try {
                Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    load(roots.nextElement());
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the lang files", e);
            }
        }
        return table;
    }

    // Reads every assets/<domain>/lang/en_US.lang under one classpath root (a folder or a jar).
    private static void load(URL root) throws Exception {
        if ("jar".equals(root.getProtocol())) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.getName().matches("assets/[^/]+/lang/en_US\\.lang")) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            }
        } else {
            try (Stream<Path> files = Files.walk(Paths.get(root.toURI()), 3)) {
                for (Path p : files.filter(p -> p.endsWith(Paths.get("lang", "en_US.lang"))).collect(Collectors.toList())) {
                    parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void parse(String text) {
        for (String line : text.split("\r?\n")) {
            int i = line.indexOf('=');
            if (!line.startsWith("#") && i > 0) {
                // Values are stored as written, while the host's language map rewrites numeric
                // placeholders such as %d or %.2f to %s, so a value with %d given a String
                // argument formats in the host but gives "Format error: " here.
                table.put(line.substring(0, i), line.substring(i + 1));
            }
        }
    }

    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }
}
