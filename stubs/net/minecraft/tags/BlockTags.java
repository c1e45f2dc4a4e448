// Stand-in for Minecraft.
package net.minecraft.tags;

public class BlockTags {
    public static final TagKey f_13048_ = new TagKey();
}
