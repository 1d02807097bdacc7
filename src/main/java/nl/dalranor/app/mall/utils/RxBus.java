/*
 * Lazily creates a single Bus on the first get; the lock keeps concurrent first calls from making
 * two.
 */
package nl.dalranor.app.mall.utils;

import com.hwangjr.rxbus.Bus;

/**
 * The one event bus of the app.
 */
public class RxBus {
    private static Bus bus;

    public static synchronized Bus get() {
        if (bus == null) {
            bus = new Bus();
        }
        return bus;
    }
}
