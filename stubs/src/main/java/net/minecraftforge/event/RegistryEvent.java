// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
    /** The registry phase: fired once on each mod bus. */
    public static class Register extends RegistryEvent {
    }
}
