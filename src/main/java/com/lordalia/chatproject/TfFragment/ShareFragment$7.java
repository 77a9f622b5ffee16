package com.lordalia.chatproject.TfFragment;

import LogUtils.Logger2;

/** A notice of the invite page closed: nothing follows it but a note in the log. */
final class ShareFragment$7 {
    /**
     * Holds only a static method and is never instantiated.
     */
    private ShareFragment$7() {
    }

    static void doNothing() {
        Logger2.d("ShareFragment", "notice closed");
    }
}
