// Stand-in for net.minecraftforge.fml.common.event.FMLInterModComms (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Messages between mods, queued per target mod until the host hands them over. */
public class FMLInterModComms {
    private static final Map<String, List<IMCMessage>> QUEUES = new LinkedHashMap<>();

    public static boolean sendMessage(String modId, String key, String value) {
        QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(GameRegistry.activeModId, key, value));
        // Always true here; Forge returns false when the target mod is not loaded.
        return true;
    }

    /** Host: the messages queued for a mod. */
    public static List<IMCMessage> getMessages(String modId) {
        return new ArrayList<>(QUEUES.getOrDefault(modId, new ArrayList<>()));
    }

    public static class IMCMessage {
        public final String sender;
        public final String key;
        private final String value;

        public IMCMessage(String sender, String key, String value) {
            this.sender = sender;
            this.key = key;
            this.value = value;
        }

        public String getStringValue() {
            return value;
        }

        @Override
        public String toString() {
            return sender + " " + key + "=" + value;
        }
    }
}
