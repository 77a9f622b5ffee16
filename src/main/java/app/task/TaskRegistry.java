/*
 * Holds one process-wide concurrent map of task callbacks; its raw type leaves entries unchecked.
 */
package app.task;

import java.util.concurrent.ConcurrentHashMap;

// Shared registry of task callbacks.
public final class TaskRegistry {

   public interface Callback {
      void invoke();
   }

   public static final ConcurrentHashMap callbacks = new ConcurrentHashMap();
}
