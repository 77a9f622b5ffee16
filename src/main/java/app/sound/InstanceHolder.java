/*
 * Holds a single eagerly created instance, exposed through a public static field.
 */
package app.sound;

import java.util.LinkedHashMap;

/**
 * Singleton instance holder.
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    static {
        new LinkedHashMap<>();
    }
}
