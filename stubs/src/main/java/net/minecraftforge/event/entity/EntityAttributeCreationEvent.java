// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeModifierMap> map;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeModifierMap> map) { this.map = map; }

    public void put(EntityType<? extends LivingEntity> type, AttributeModifierMap attributes) {
        if (map.putIfAbsent(type, attributes) != null) throw new IllegalStateException("Duplicate attributes for " + type);
    }
}
