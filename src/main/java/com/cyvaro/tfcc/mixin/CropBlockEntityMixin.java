/*
 * Reroutes TFC crop ticking: both server tick hooks cancel the original tick for CropBlock states
 * whose m_52307_ check is false and hand them to tfccompat$doGrow instead. doGrow randomly raises
 * the state's age value by one and sets the block entity's growth to the matching fraction. Yield
 * is forced to 1.0 on every call. Each injection uses require = 0, so a target method missing from
 * CropBlockEntity is skipped without failing the mixin.
 */
package com.cyvaro.tfcc.mixin;

import net.dries007.tfc.common.blockentities.CropBlockEntity;
import net.dries007.tfc.common.blocks.crop.CropBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        targets = "net.dries007.tfc.common.blockentities.CropBlockEntity",
        remap = false
)
public class CropBlockEntityMixin {

    @Inject(
            method = "getYield",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 0
    )
    private void tfccompat$getYield(CallbackInfoReturnable<Float> cir) {
        // Setting a return value at HEAD cancels the call, so the original yield calculation never
        // runs and callers always get 1.0.
        cir.setReturnValue(1.0F);
    }

    @Inject(
            method = "serverTick",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 0
    )
    private static void tfccompat$serverTick(
            Level level,
            BlockPos pos,
            BlockState state,
            CropBlockEntity entity,
            CallbackInfo ci
    ) {
        // States whose m_60734_() is not a CropBlock fall through to the original tick untouched.
        if (!(state.m_60734_() instanceof CropBlock crop)) {
            return;
        }

        // Fully grown crops keep TFC's normal block entity tick.
        if (crop.m_52307_(state)) {
            return;
        }

        // Cancelling skips the whole original tick, so for these crops doGrow is the only growth
        // step taken here.
        ci.cancel();
        tfccompat$doGrow(level, pos, state, entity);
    }

    /**
     * Same routing as serverTick, applied to serverTickBottomPartOnly; growth is applied at the
     * pos this tick receives.
     */
    @Inject(
            method = "serverTickBottomPartOnly",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 0
    )
    private static void tfccompat$serverTickDouble(
            Level level,
            BlockPos pos,
            BlockState state,
            CropBlockEntity entity,
            CallbackInfo ci
    ) {
        if (!(state.m_60734_() instanceof CropBlock crop)) {
            return;
        }

        // Fully grown crops keep TFC's normal block entity tick.
        if (crop.m_52307_(state)) {
            return;
        }

        ci.cancel();
        tfccompat$doGrow(level, pos, state, entity);
    }

    /**
     * With a 1 in 1200 chance, advances the crop by one age stage and
     * updates the block entity's growth to match.
     */
    private static void tfccompat$doGrow(
            Level level,
            BlockPos pos,
            BlockState state,
            CropBlockEntity entity
    ) {
        // Rechecked so the CropBlock binding is available here; a non-crop state changes nothing.
        if (!(state.m_60734_() instanceof CropBlock crop)) {
            return;
        }

        // Any nonzero draw leaves both the block state and the entity's growth unchanged.
        if (level.f_46441_.m_188503_(1200) != 0) {
            return;
        }

        int maxAge = crop.m_7419_();
        int currentAge = state.m_61143_(crop.m_7959_());
        // Clamped so a state already at maxAge stays there. With maxAge 7 and currentAge 3,
        // nextAge is 4, and growth is computed as 4 / 7 ≈ 0.571 because the cast to float happens
        // before the division. At age 7 it stays 7, giving 1.0.
        int nextAge = Math.min(currentAge + 1, maxAge);

        // Update TFC growth only.
        entity.setGrowth((float) nextAge / maxAge);

        // The block state is written after the growth. The property from crop.m_7959_(), the same
        // one currentAge was read from, is set to nextAge at pos.
        level.m_46597_(pos, state.m_61124_(crop.m_7959_(), nextAge));
    }
}
