// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public interface FluidState {
    boolean m_205070_(net.minecraft.tags.TagKey tag);
}
