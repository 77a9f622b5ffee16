/*
 * Builds its view in code: a black FrameLayout that holds a centred VideoView playing the address
 * that newInstance stored in the arguments. Playback starts once the player reports it is
 * prepared, and a tap on the black area dismisses the page.
 */
package com.lordalia.chatproject.fragment.personal;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navigation.androidx.AwesomeFragment;

/** A video played full screen from its address, with the player's controls; a tap outside it closes the page. */
public class VideoFragment extends AwesomeFragment {
    private static final String KEY_PATH = "path";

    public static VideoFragment newInstance(String path) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        root.setOnClickListener(v -> dismissFragment());
        VideoView video = new VideoView(requireContext());
        video.setMediaController(new MediaController(requireContext()));
        // requireArguments throws if the fragment was built without arguments, and a null path
        // makes Uri.parse throw NullPointerException.
        video.setVideoURI(Uri.parse(requireArguments().getString(KEY_PATH)));
        // Starting on prepare makes playback begin without the user touching the controls.
        video.setOnPreparedListener(player -> video.start());
        // Full width and its own height, centred vertically, so the black root above and below
        // stays open to the tap that closes the page.
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
