package com.lordalia.chatproject.TfFragment;

import LogUtils.Logger2;

/** The invite page's notice closed: nothing follows it but a note in the log. */
final class ShareFragment$2 {
    static void handleConfirm(ShareFragment$2 owner, boolean confirmed) {
        // confirmed changes nothing; it is only logged.
        Logger2.d("ShareFragment", "notice closed, confirmed " + confirmed);
    }
}
