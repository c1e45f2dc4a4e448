// Stand-in for Minecraft: a block state with its tags and its age, the one property used here.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record BlockState(Object m_60734_, Set<TagKey> tags, int age) {
    public boolean m_204336_(TagKey tag) { return tags.contains(tag); }

    public int m_61143_(String property) { return age; }

    public BlockState m_61124_(String property, int value) { return new BlockState(m_60734_, tags, value); }
}
