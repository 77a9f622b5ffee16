// Stand-in for the FaceUnity beauty SDK's native entry (com.faceunity.wrapper), a renderer that
// can't be had here. Its licence check stays in force: with no valid licence, set-up fails and the
// system error says so, as the SDK reports an invalid licence.
package com.faceunity.wrapper;

public final class faceunity {
    static final int NO_LICENCE = 1;
    private static int systemError;

    private faceunity() {
    }

    /** Answers 0 (failure): the stand-in can't verify any licence. */
    public static int fuSetup(byte[] v3, byte[] authpack) {
        systemError = NO_LICENCE;
        return 0;
    }

    public static int fuGetSystemError() {
        return systemError;
    }

    public static String fuGetSystemErrorString(int code) {
        return code == NO_LICENCE ? "invalid licence" : "no error";
    }
}
