package com.lorveto.smily.handler;

import com.lorveto.smily.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Listens for loot chest opens and, with a chance, puts a sadly into an empty
// slot of the chest 2 ticks later.
@Mod.EventBusSubscriber(modid = "smily")
public class SadlyChestHandler {

    /**
     * The gate at the random check passes when nextFloat() is at most this value, so about 70% of
     * eligible opens queue a drop.
     */
    private static final float CHANCE = 0.70f;
    private static final Random RNG = new Random();

    // Holds a pending drop: fire after `dueTime` (server ticks)
    private static final List<PendingChest> pendingChests = new ArrayList<>();

    @SubscribeEvent
    @SuppressWarnings("null")
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        // Only the server side goes on, so the drop is queued once per click.
        if (world.field_72995_K)
            return;
        if (!(world instanceof ServerWorld))
            return;

        TileEntity te = world.func_175625_s(event.getPos());
        if (!(te instanceof LockableLootTileEntity))
            return;

        // Only triggers on unopened dungeon/loot chests
        CompoundNBT nbt = te.func_189515_b(new CompoundNBT());
        if (!nbt.func_74764_b("LootTable"))
            return; // not a loot chest
        // This check only filters early. Several chests can be queued before any delivery, so the
        // flag is checked again when the entry fires.
        if (SadlyWorldData.get((ServerWorld) world).isGiven())
            return; // only once per world
        if (RNG.nextFloat() > CHANCE)
            return;

        // Handled 2 ticks later in onWorldTick
        pendingChests.add(new PendingChest(world, event.getPos(), world.func_82737_E() + 2));
    }

    @SubscribeEvent
    @SuppressWarnings("null")
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // This runs once per world per tick, on the server and in the END phase only.
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K)
            return;
        if (pendingChests.isEmpty())
            return;

        long now = event.world.func_82737_E();
        pendingChests.removeIf(pc -> {
            // Entries from other worlds stay queued until their own world ticks, because dueTime
            // is in that world's game time.
            if (pc.world != event.world)
                return false;
            if (now < pc.dueTime)
                return false;

            TileEntity te = pc.world.func_175625_s(pc.pos);
            // If the block is no longer a loot container, the entry is dropped and nothing is
            // given.
            if (!(te instanceof LockableLootTileEntity))
                return true;
            if (!(pc.world instanceof ServerWorld))
                return true;

            SadlyWorldData data = SadlyWorldData.get((ServerWorld) pc.world);

            if (data.isGiven())
                return true; // already delivered by another chest

            // Find an empty slot in the chest
            LockableLootTileEntity chest = (LockableLootTileEntity) te;
            // Only the first empty slot gets the item. If the chest is full, nothing is given and
            // the flag stays unset, so a later chest can still deliver.
            for (int slot = 0; slot < chest.func_70302_i_(); slot++) {
                if (chest.func_70301_a(slot).func_190926_b()) {
                    chest.func_70299_a(slot, new ItemStack(ModItems.SADLY_ITEM.get()));
                    chest.func_70296_d();
                    data.markGiven();
                    break;
                }
            }
            return true; // remove pending entry whether or not we found a slot
        });
    }

    /**
     * An immutable record. Entries are kept only until they fire or turn invalid.
     */
    private static class PendingChest {
        final World world;
        final BlockPos pos;
        final long dueTime;

        PendingChest(World world, BlockPos pos, long dueTime) {
            this.world = world;
            this.pos = pos;
            this.dueTime = dueTime;
        }
    }
}
