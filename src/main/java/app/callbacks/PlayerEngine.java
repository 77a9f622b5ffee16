package app.callbacks;

/** The media player's engine: the commands it takes now and what it plays. */
public final class PlayerEngine {
    public Object availableCommands;
    public Object mediaMetadata;

    /** The engine's own listener, which reads the engine it belongs to. */
    public static final class InternalListener {
        /**
         * The engine that the listener was built for, set once.
         */
        public final PlayerEngine this$0;

        public InternalListener(PlayerEngine engine) {
            this$0 = engine;
        }
    }
}
