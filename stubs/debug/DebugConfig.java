// Stand-in for the FaceUnity demo's debug switches: saving the beauty settings to disk when the
// beauty page closes is off unless turned on.
package debug;

public final class DebugConfig {
    public static boolean enableSaveBeauty;

    private DebugConfig() {
    }
}
