/*
 * Passes Luban's per-file compression events on to the selector's key-value listener, keyed by the
 * source. Success sends the compressed file's absolute path; failure sends null, so the caller can
 * tell that this source was not compressed. A null listener is skipped.
 */
package app.helper;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class KeyValueCompressCallback implements OnNewCompressListener {

    public final OnKeyValueResultCallbackListener listener;

    public KeyValueCompressCallback(OnKeyValueResultCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (listener != null) {
            listener.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        if (listener != null) {
            listener.onCallback(source, null);
        }
    }
}
