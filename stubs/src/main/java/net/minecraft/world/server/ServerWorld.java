// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.MutableRegistry;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
    private final DynamicRegistries registries = new DynamicRegistries();

    public ServerWorld(MinecraftServer server) {
        super(false);
        this.server = server;
        // Only the biome registry is filled here, and it holds just the one biome every position
        // returns; Minecraft's world gives the server's full registries.
        registries.add(Registry.field_239720_u_, new MutableRegistry<>()).register(new ResourceLocation("plains"), biome);
    }

    public MinecraftServer func_73046_m() { return server; } // getServer

    public DimensionSavedDataManager func_217481_x() { return savedData; } // getSavedData

    public DynamicRegistries func_241828_r() { return registries; } // func_241828_r: the registries

    /** One game tick: time, the world tick events and every entity. */
    public void tick() {
        gameTime++;
        dayTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, this));
        for (Entity e : entities.toArray(new Entity[0])) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        entities.removeIf(e -> e.field_70128_L);
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, this));
    }
}
