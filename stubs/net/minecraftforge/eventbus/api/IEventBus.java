// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Calls each static @SubscribeEvent method of the class with the posted events of its parameter type. */
    void register(Class<?> subscriber);

    <E> void addListener(Class<E> type, Consumer<E> listener);

    /** Hands the event to each listener of its type, in order of registration; returns it. */
    <E> E post(E event);
}
