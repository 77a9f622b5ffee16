/*
 * Copies the live model's intensities into the given data object and sets its filter name from the
 * first entry of the list. The whole object is then written as JSON over any earlier file, and a
 * failed write is only logged, so the caller never sees an error.
 */
package com.lordalia.chatproject.facebeauty.disksource.facebeauty;

import com.faceunity.data.disksource.FUDiskFaceBeautyData;
import com.google.gson.Gson;
import com.lordalia.chatproject.base.ChatApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import LogUtils.Logger2;
import beauty.FaceBeautyParams;

/** Saves the beauty settings (the model's intensities and the first filter) to face_beauty.json in the app's files. */
public final class FUDiskFaceBeautyUtils {
    private FUDiskFaceBeautyUtils() {
    }

    public static void saveFaceBeautyData2File(FUDiskFaceBeautyData data, FaceBeautyParams faceBeauty, List<String> filters) {
        // Cleared first, so keys from an earlier save that the model no longer holds do not stay
        // in the file.
        data.intensities.clear();
        data.intensities.putAll(faceBeauty.intensities);
        // An empty list stores an empty name instead of throwing on get(0).
        data.filterName = filters.isEmpty() ? "" : filters.get(0);
        File file = new File(ChatApp.getApp().getFilesDir(), "face_beauty.json");
        // try-with-resources closes the writer even when write throws.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(new Gson().toJson(data));
        } catch (IOException e) {
            Logger2.e("FUDiskFaceBeautyUtils", "cannot save " + file + ": " + e);
        }
    }
}
