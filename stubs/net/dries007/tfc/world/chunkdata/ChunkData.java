// Stand-in for TFC.
package net.dries007.tfc.world.chunkdata;

public class ChunkData {
    public static final ChunkData EMPTY = new ChunkData();
}
