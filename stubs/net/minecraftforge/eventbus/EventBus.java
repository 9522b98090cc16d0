// Stand-in for Forge's event bus: register of a class subscribes its static @SubscribeEvent methods, of an
// object its instance ones; post calls each listener whose parameter the event fits.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
					&& method.getParameterCount() == 1) {
				method.setAccessible(true);
				Class<?> parameter = method.getParameterTypes()[0];
				Object instance = isClass ? null : target;
				listeners.add(event -> {
					if (parameter.isInstance(event)) {
						try {
							method.invoke(instance, event);
						} catch (IllegalAccessException | InvocationTargetException e) {
							throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
						}
					}
				});
			}
		}
	}

	/** A listener whose parameter an event does not fit fails its cast, and is left out for that event. */
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> listener) {
		listeners.add(event -> {
			try {
				((Consumer<Event>) listener).accept(event);
			} catch (ClassCastException e) {
			}
		});
	}

	public void post(Event event) {
		for (Consumer<Event> listener : new ArrayList<>(listeners)) {
			listener.accept(event);
		}
	}
}
