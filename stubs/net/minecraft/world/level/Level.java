// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements ServerLevelAccessor {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public RandomSource f_46441_ = new Random()::nextInt;

    /**
     * Unset positions give a tagless state with a null block, not air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null, Set.of(), 0)); }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }
}
