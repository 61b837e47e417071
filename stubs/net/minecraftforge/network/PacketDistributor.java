// Stand-in for Forge's PacketDistributor: the players a packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));
    public static final PacketDistributor<Void> ALL =
            new PacketDistributor<>(none -> List.copyOf(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()));

    public record PacketTarget(List<ServerPlayer> players) {}

    private final Function<Supplier<T>, List<ServerPlayer>> targets;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> argument) {
        return new PacketTarget(targets.apply(argument));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }
}
