// Stand-in for Forge's InterModComms: keeps the messages sent to each mod.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class InterModComms {
    public record IMCMessage(String method, Supplier<?> thing) {}

    private static final Map<String, List<IMCMessage>> MESSAGES = new HashMap<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        // Always true here; Forge returns false and keeps nothing when the target mod is not
        // loaded.
        return MESSAGES.computeIfAbsent(modId, id -> new ArrayList<>()).add(new IMCMessage(method, thing));
    }

    public static List<IMCMessage> getMessages(String modId) {
        return MESSAGES.getOrDefault(modId, List.of());
    }
}
