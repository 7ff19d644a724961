// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.world;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import standin.Output;

/** Blocks (air unless set), tile entities, entities and time. */
public class World {
    public final boolean field_72995_K; // isRemote
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final Biome biome = new Biome();
    protected long gameTime;
    protected long dayTime;

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    public long func_82737_E() { return gameTime; } // getGameTime

    public long func_72820_D() { return dayTime; } // getDayTime

    public void func_241114_a_(long time) { dayTime = time; } // setDayTime

    public Biome func_226691_t_(BlockPos pos) { return biome; } // getBiome: the whole world is plains

    public BlockState func_180495_p(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public void func_175656_a(BlockPos pos, BlockState state) { // setBlockState
        tileEntities.remove(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); } // getTileEntity

    public void func_175690_a(BlockPos pos, TileEntity te) { tileEntities.put(pos, te); } // setTileEntity

    /** addEntity; a dropped item whose item has a custom entity is replaced by it, as Forge does. */
    public boolean func_217376_c(Entity entity) {
        if (entity instanceof ItemEntity) {
            ItemStack stack = ((ItemEntity) entity).func_92059_d();
            if (stack.func_77973_b().hasCustomEntity(stack)) {
                Entity custom = stack.func_77973_b().createEntity(this, entity, stack);
                if (custom != null) entity = custom;
            }
        }
        return entities.add(entity);
    }

    /** getEntitiesWithinAABB */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box))
                .map(type::cast).collect(Collectors.toList());
    }

    /** getClosestPlayer within distance of the entity */
    public PlayerEntity func_217362_a(Entity entity, double distance) {
        // Minecraft treats a negative distance as no limit; this stub does not.
        return func_217357_a(PlayerEntity.class, entity.func_174813_aQ().func_186662_g(distance)).stream()
                .filter(p -> p.func_70089_S() && p.func_70068_e(entity) <= distance * distance)
                .min(Comparator.comparingDouble(p -> p.func_70068_e(entity))).orElse(null);
    }

    /** playSound, reported as the client would hear it. */
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Minecraft plays the sound or sends it to nearby players; this stub only prints a line,
        // ignores the player, volume and pitch, and calls a sound unknown when its path is not a
        // key of its namespace's sounds.json.
        ResourceLocation id = sound.func_187503_a();
        String where = " (" + category.func_187948_a() + ") at " + pos;
        Output.print(soundsJson(id.func_110624_b()).has(id.func_110623_a())
                ? "[sound] " + id + where : "[sound] unknown sound " + id + ", not in assets/" + id.func_110624_b() + "/sounds.json");
    }

    private static JsonObject soundsJson(String namespace) {
        try (Reader r = new InputStreamReader(World.class.getResourceAsStream("/assets/" + namespace + "/sounds.json"), "UTF-8")) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
