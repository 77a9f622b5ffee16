/*
 * Contract for producing new instances, letting reflective construction failures propagate.
 */
package app.image;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {

    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
