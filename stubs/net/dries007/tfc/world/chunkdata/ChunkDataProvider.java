// Stand-in for TFC: its chunk generator is the provider here.
package net.dries007.tfc.world.chunkdata;

public class ChunkDataProvider {
    public static ChunkDataProvider get(net.minecraft.server.level.WorldGenRegion region) {
        if (region.generator instanceof ChunkDataProvider provider) {
            return provider;
        }
        throw new IllegalStateException("Not a TFC region");
    }
}
