// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    final int id;

    DataParameter(int id) { this.id = id; }
}
