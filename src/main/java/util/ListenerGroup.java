package util;

/** A group of listeners that hear one event at a time. */
public final class ListenerGroup {
    private ListenerGroup() {
    }

    /** One event, delivered to each listener of a group. */
    public interface Event {
        /**
         * Gets a plain Object, so an event casts it to the listener type it expects.
         */
        void invoke(Object listener);
    }
}
