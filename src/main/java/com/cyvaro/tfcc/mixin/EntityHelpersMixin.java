/*
 * Short-circuits TFC's spawn chunk data lookup during world generation. For a WorldGenRegion whose
 * ChunkDataProvider.get call throws IllegalStateException, it returns ChunkData.EMPTY instead of
 * running the original method.
 */
package com.cyvaro.tfcc.mixin;

import net.dries007.tfc.common.entities.EntityHelpers;
import net.dries007.tfc.world.chunkdata.ChunkData;
import net.dries007.tfc.world.chunkdata.ChunkDataProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityHelpers.class, remap = false)
public abstract class EntityHelpersMixin {

    @Inject(method = "getChunkDataForSpawning", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tfcc$skipMissingTFCChunkData(
            ServerLevelAccessor level,
            BlockPos pos,
            CallbackInfoReturnable<ChunkData> cir
    ) {
        // Any other level type runs the original lookup unchanged.
        if (!(level instanceof WorldGenRegion region)) {
            return;
        }

        try {
            // Called only to see whether it throws; its result is discarded, and on success the
            // original method runs as usual.
            ChunkDataProvider.get(region);
        } catch (IllegalStateException ignored) {
            // Only IllegalStateException is caught; any other exception from the provider
            // propagates to the caller.
            cir.setReturnValue(ChunkData.EMPTY);
        }
    }
}
