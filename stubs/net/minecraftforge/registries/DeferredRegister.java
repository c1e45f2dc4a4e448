// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(ForgeRegistries.Registry<T> registry, String modid, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> key, String modid) {
        return new DeferredRegister<>(key, modid, new ArrayList<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        entries.add(() -> registry.register(new ResourceLocation(modid, name), supplier.get()));
        return new RegistryObject<>();
    }

    public void register(IEventBus bus) {
        // Entries run on any RegisterEvent, whereas Forge runs them only for the event's own
        // registry.
        bus.addListener(EventPriority.NORMAL, RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }
}
