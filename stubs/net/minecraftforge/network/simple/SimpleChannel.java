// Stand-in for Forge's SimpleChannel: a loopback between the one client and the current server; every message is encoded and decoded.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * The index is ignored and messages are found by class; Forge sends the index as the
     * discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** The server's player of the client's own name is the sender. */
    public <M> void sendToServer(M message) {
        // A client name the server lacks gives a null sender.
        String self = Minecraft.m_91087_().f_91074_.m_7755_().getString();
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().stream()
                .filter(p -> p.m_7755_().getString().equals(self)).findFirst().orElse(null);
        deliver(message, sender, true);
    }

    /** Reaches the client when the target includes its player; copies for other players go to clients the stand-in does not run. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        String self = Minecraft.m_91087_().f_91074_.m_7755_().getString();
        deliver(message, null, target.players().stream().anyMatch(p -> p.m_7755_().getString().equals(self)));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender, boolean arrives) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Message not registered: " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buf);
        if (!arrives) return;
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler.accept(registered.decoder.apply(buf), () -> context);
    }
}
