// Stand-in for the host client's EventBus: calls each registered @Subscribe method that takes the event's class.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Value;

public class EventBus {
    @Value
    private static class Subscriber {
        Object owner;
        Method method;
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object owner) {
        for (Method method : owner.getClass().getDeclaredMethods()) {
            // Methods with other than one parameter are skipped here; RuneLite's EventBus rejects
            // them with an exception.
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                subscribers.add(new Subscriber(owner, method));
            }
        }
    }

    public void unregister(Object owner) {
        subscribers.removeIf(s -> s.getOwner() == owner);
    }

    public void post(Object event) {
        for (Subscriber s : subscribers) {
            if (s.getMethod().getParameterTypes()[0].isInstance(event)) {
                try {
                    s.getMethod().invoke(s.getOwner(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("[eventbus] " + s.getMethod().getName() + " threw " + e.getCause());
                }
            }
        }
    }
}
