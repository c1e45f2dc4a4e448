// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor {
    BlockState m_8055_(BlockPos pos);

    // A fluid carries its block's tags.
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos)::m_204336_; }
}
