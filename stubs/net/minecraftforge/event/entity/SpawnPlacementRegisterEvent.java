// Stand-in for Forge.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacementRegisterEvent {
    public enum Operation { REPLACE }

    public record Placement(SpawnPlacements.Type type, SpawnPlacements.SpawnPredicate<?> predicate) {
    }

    public final Map<EntityType<?>, Placement> placements = new LinkedHashMap<>();

    public <T> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The heightmap and operation are dropped and a later call simply overwrites, whereas
        // Forge keeps the heightmap.
        placements.put(entityType, new Placement(placementType, predicate));
    }
}
