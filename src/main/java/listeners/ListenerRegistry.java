package listeners;

/** A registry of listeners that hear one event at a time. */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
