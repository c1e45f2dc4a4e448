/*
 * Swaps the static ALL list of AttachedRegistry for a CopyOnWriteArrayList once that class
 * finishes static initialization. @Pseudo lets the mixin be skipped when the target class is
 * absent.
 */
package com.cyvaro.tfcc.mixin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.simibubi.create.foundation.utility.AttachedRegistry", remap = false)
public abstract class CreateAttachedRegistryMixin {

    @Shadow
    @Final
    @Mutable
    private static List<Object> ALL;

    /**
     * Replaces the global registry list with a concurrent implementation so reads and late
     * registrations are safe across threads.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"), remap = false)
    private static void tfcc$makeRegistryListThreadSafe(CallbackInfo ci) {
        // Running at the tail of <clinit> means entries added during static initialization are
        // carried into the copy. After this, each add copies the backing array, and iterators walk
        // the snapshot taken when they were created.
        ALL = new CopyOnWriteArrayList<>(ALL);
    }
}
