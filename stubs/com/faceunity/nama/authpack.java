// Stand-in for the FaceUnity licence pack (com.faceunity.nama.authpack), which FaceUnity issues to
// each customer and which can't be had: it holds no key, so the SDK stand-in refuses to start.
package com.faceunity.nama;

public final class authpack {
    private authpack() {
    }

    public static byte[] A() {
        return new byte[0];
    }
}
