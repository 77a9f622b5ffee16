package com.lordalia.chatproject.facebeauty.data;

import java.util.ArrayList;
import java.util.Arrays;

/** The filters that the beauty settings are saved with; the first is no filter. */
public final class FaceBeautySource {
    private FaceBeautySource() {
    }

    public static ArrayList<String> buildFilters() {
        // A new list on each call. Index 0 is the filter that gets saved.
        return new ArrayList<>(Arrays.asList("origin", "ziran1", "bailiang1", "fennen1"));
    }
}
