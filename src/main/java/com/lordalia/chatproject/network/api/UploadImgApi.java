package com.lordalia.chatproject.network.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * Uploads an image; the answer's data.url is where the server serves it.
 */
public final class UploadImgApi implements IRequestApi {
    private final File file;
    private final String uid;

    public UploadImgApi(File file, String uid) {
        this.file = file;
        this.uid = uid;
    }

    @NonNull
    @Override
    public String getApi() {
        // The library sends the fields file and uid as the request's parameters. The path is
        // relative to the configured host.
        return "api/upload/image";
    }
}
