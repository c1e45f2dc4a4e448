// Stand-in for TFC.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.world.level.block.state.BlockState;

public record CropBlock(int m_7419_) {
    public String m_7959_() { return "age"; }

    public boolean m_52307_(BlockState state) { return state.m_61143_(m_7959_()) >= m_7419_; }
}
