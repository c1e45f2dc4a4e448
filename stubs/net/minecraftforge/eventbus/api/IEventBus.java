// Stand-in for Forge: listeners run by priority, HIGHEST first.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<EventPriority, List<Consumer<Object>>> listeners = new EnumMap<>(EventPriority.class);

    public void register(Object target) {
        // Only a Class target works here, registering its static handlers; Forge also takes an
        // instance and registers its instance handlers.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(method.getAnnotation(SubscribeEvent.class).priority(), method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    public <T> void addListener(EventPriority priority, Class<T> type, Consumer<? super T> listener) {
        listeners.computeIfAbsent(priority, p -> new ArrayList<>()).add(event -> {
            if (type.isInstance(event)) {
                listener.accept(type.cast(event));
            }
        });
    }

    public void post(Object event) { listeners.values().forEach(list -> list.forEach(listener -> listener.accept(event))); }
}
