/*
 * Builds each object reflectively from a stored class.
 */
package app.image;

import java.lang.reflect.InvocationTargetException;

public final class InstanceFactory<T> implements Factory<T> {

    @Override
    public T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Class.newInstance runs the no-argument constructor and throws if it is missing or
        // inaccessible.
        return this.clazz.newInstance();
    }

    public final Class<? extends T> clazz;

    public InstanceFactory(final Class<? extends T> clazz) {
        this.clazz = clazz;
    }
}
