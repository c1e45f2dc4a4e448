/*
 * Replaces the three static maps of BlockStressDefaults with ConcurrentHashMap copies at the end
 * of that class's static initialization, keeping every entry they already hold. @Pseudo lets the
 * mixin be skipped when the target class is absent.
 */
package com.cyvaro.tfcc.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.simibubi.create.content.kinetics.BlockStressDefaults", remap = false)
public abstract class CreateBlockStressDefaultsMixin {

    @Shadow
    @Final
    @Mutable
    public static Map<Object, Object> DEFAULT_IMPACTS;

    @Shadow
    @Final
    @Mutable
    public static Map<Object, Object> DEFAULT_CAPACITIES;

    @Shadow
    @Final
    @Mutable
    public static Map<Object, Object> GENERATOR_SPEEDS;

    @Inject(method = "<clinit>", at = @At("TAIL"), remap = false)
    private static void tfcc$makeStressMapsThreadSafe(CallbackInfo ci) {
        // ConcurrentHashMap accepts no null keys or values, so a copy throws if its source map
        // holds one, and any later put of null also throws. Iteration order may differ from the
        // map being replaced.
        DEFAULT_IMPACTS = new ConcurrentHashMap<>(DEFAULT_IMPACTS);
        DEFAULT_CAPACITIES = new ConcurrentHashMap<>(DEFAULT_CAPACITIES);
        GENERATOR_SPEEDS = new ConcurrentHashMap<>(GENERATOR_SPEEDS);
    }
}
