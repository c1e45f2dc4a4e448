// Stand-in for Minecraft: a region and the chunk generator that made it.
package net.minecraft.server.level;

public class WorldGenRegion extends net.minecraft.world.level.Level {
    public final Object generator;

    public WorldGenRegion(Object generator) { this.generator = generator; }
}
