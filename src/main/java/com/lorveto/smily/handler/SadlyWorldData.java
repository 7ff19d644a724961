/*
 * Stores one per-world flag recording whether the sadly item has been handed out. Callers reach it
 * only through get, which resolves a single shared instance, so every dimension reads and writes
 * the same flag.
 */
package com.lorveto.smily.handler;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldSavedData;

// Persists whether the sadly has already been given in this world.
// Stored in the overworld's data storage so it survives game restarts.
public class SadlyWorldData extends WorldSavedData {

    private static final String NAME = "smily_sadly";

    private boolean given = false;

    public SadlyWorldData() {
        super(NAME);
    }

    public static SadlyWorldData get(ServerWorld world) {
        // Whatever dimension the caller passes in, the lookup is redirected to this one world's
        // storage.
        ServerWorld overworld = world.func_73046_m().func_241755_D_();
        DimensionSavedDataManager storage = overworld.func_217481_x();
        // The constructor reference lets storage build a fresh, not-given instance when none has
        // been saved yet.
        return storage.func_215752_a(SadlyWorldData::new, NAME);
    }

    public boolean isGiven() {
        return given;
    }

    public void markGiven() {
        given = true;
        // Flags the data as changed so the new value is written on the next save.
        func_76185_a();
    }

    @Override
    @SuppressWarnings("null")
    public void func_76184_a(CompoundNBT nbt) {
        given = nbt.func_74767_n("given");
    }

    @Override
    @SuppressWarnings("null")
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        nbt.func_74757_a("given", given);
        return nbt;
    }
}
