// Stand-in for the FaceUnity SDK's render thread setting (a renderer that can't be had here): the
// mode that the render thread runs in, per thread and for the kit.
package thread;

public class ThreadConfig {
    public static final ThreadLocal<ThreadConfig> instance = ThreadLocal.withInitial(ThreadConfig::new);
    private static int kitMode;
    public int mode;

    public static void setMode(int mode) {
        kitMode = mode;
    }

    public static int getMode() {
        return kitMode;
    }
}
