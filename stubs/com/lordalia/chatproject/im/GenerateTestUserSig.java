// Stand-in for the IM SDK sample's local signature generator (a sign-in service): a real one signs
// with the app's IM secret key, which the project doesn't hold, so this one signs nothing and
// answers an empty signature. The app signs in with the signature that its server gives
// (api/tencent_im/getSignIm).
package com.lordalia.chatproject.im;

public final class GenerateTestUserSig {
    private GenerateTestUserSig() {
    }

    public static String genTestUserSig(String userId) {
        return "";
    }
}
