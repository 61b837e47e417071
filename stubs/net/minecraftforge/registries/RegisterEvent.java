// Stand-in for Forge's RegisterEvent: the time registry entries are created.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
