// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.inventory.container;

/** The player's inventory screen; host client and server share one inventory, so there is nothing to sync. */
public class Container {
}
