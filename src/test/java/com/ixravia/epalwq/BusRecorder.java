package com.ixravia.epalwq;

import com.ixravia.appbase.helper.BusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens on the app's bus like a screen does and keeps every event it sees, so a test can post
 * an action and wait for the manager's answers.
 */
public class BusRecorder {
    private final List<Object> events = new ArrayList<>();

    public BusRecorder() {
        BusHelper.getInstance().register(this);
    }

    public void onEvent(Object event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** The events of this type seen so far, in order. */
    public <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        synchronized (events) {
            for (Object event : events) {
                if (type.isInstance(event)) found.add(type.cast(event));
            }
        }
        return found;
    }

    /** Waits (10 s at most) until {@code count} events of this type were seen and returns them. */
    public <T> List<T> await(Class<T> type, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (all(type).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return all(type);
    }
}
