package app.sdk;

/** What the device-information collector may do; collecting ids is on unless switched off. */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    /**
     * Volatile so a switch from one thread is seen by the collector on another.
     */
    public volatile boolean collectEnabled = true;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
