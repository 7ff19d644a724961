// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Both types have a null factory here, so func_200721_a throws a NullPointerException; in
     * Minecraft the item type builds an ItemEntity and the player type gives null.
     */
    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>(null, 0.6F, 1.8F, "player"); // PLAYER
    public static final EntityType<ItemEntity> field_200765_E = new EntityType<>(null, 0.25F, 0.25F, "item"); // ITEM

    private final IFactory<T> factory;
    final float width;
    final float height;
    private final String id;

    private EntityType(IFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    /** create */
    public T func_200721_a(World world) { return factory.create(this, world); }

    @Override public String toString() { return id; }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory) { this.factory = factory; }

        /** create; the host has no mob caps, so the classification is not kept */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        /** size */
        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, width, height, id); }
    }
}
