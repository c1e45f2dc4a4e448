// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    /**
     * Minecraft's SpawnPlacements.Type also has IN_LAVA, which this stub omits.
     */
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    public interface SpawnPredicate<T> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, Object spawnType, BlockPos pos, Object random);
    }
}
