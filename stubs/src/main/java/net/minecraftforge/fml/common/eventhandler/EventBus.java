// Stand-in for net.minecraftforge.fml.common.eventhandler.EventBus (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                listeners.add(new Object[] {target, m});
            }
        }
    }

    /** Calls every listener whose parameter type accepts the event; returns whether it was canceled. */
    public boolean post(Event event) {
        for (Object[] l : new ArrayList<>(listeners)) {
            Method m = (Method) l[1];
            // Once the event is canceled, no later listener runs, and listeners run in
            // registration order; Forge orders them by priority and still calls receiveCanceled
            // listeners.
            if (event.isCanceled() || !m.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                m.invoke(l[0], event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
