/*
 * Turns the two static String-keyed maps of VehicleInventoryDescription into ConcurrentHashMap
 * copies right after that class's static initialization. @Pseudo lets the mixin be skipped when
 * the target class is absent.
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
@Mixin(targets = "immersive_aircraft.entity.inventory.VehicleInventoryDescription", remap = false)
public abstract class ImmersiveAircraftInventoryMixin {

    @Shadow
    @Final
    @Mutable
    public static Map<String, Object> SLOT_TYPES;

    @Shadow
    @Final
    @Mutable
    public static Map<String, Object> SLOT_DECODER;

    @Inject(method = "<clinit>", at = @At("TAIL"), remap = false)
    private static void tfcc$makeSlotMapsThreadSafe(CallbackInfo ci) {
        // Copying at the tail of <clinit> keeps the entries registered during static setup.
        // ConcurrentHashMap rejects null keys and values, so one present would make the copy
        // throw.
        SLOT_TYPES = new ConcurrentHashMap<>(SLOT_TYPES);
        SLOT_DECODER = new ConcurrentHashMap<>(SLOT_DECODER);
    }
}
