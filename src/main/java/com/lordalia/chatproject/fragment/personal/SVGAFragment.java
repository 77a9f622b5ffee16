/*
 * Plays an SVGA animation fetched from a URL inside a dialog, and hides the dialog when playback
 * finishes. onCreateDialog inflates the layout, runs initView to bind the views and attach the
 * finish callback, then runs initData to parse the URL; the parse completion sets the drawable and
 * starts the animation. The pause and stop lifecycle hooks halt playback.
 */
package com.lordalia.chatproject.fragment.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.view.CustomViewDialog;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.Style;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import ui.binding.SvgaBinding;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

@Deprecated
public class SVGAFragment extends AwesomeFragment {

    /**
     * The URL is static, so every instance shares it and parses whichever URL the latest
     * newInstance call stored.
     */
    private static String svgaUrl;

    private SvgaBinding binding;
    private SVGAParser parser;

    public static SVGAFragment newInstance(String url) {
        SVGAFragment fragment = new SVGAFragment();
        svgaUrl = url;
        return fragment;
    }

    /**
     * A malformed URL is only printed and a parse error is ignored, so in both cases the dialog
     * stays open with nothing playing.
     */
    public void initData() {
        parser = SVGAParser.shareParser();
        parser.init(getContext());
        try {
            URL url = new URL(svgaUrl);
            parser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // This callback uses binding, so initView must already have run, which
                    // onCreateDialog ensures by calling it before initData.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.svgaImage.setImageDrawable(drawable);
                    binding.svgaImage.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> files) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }

    public void initView(View view) {
        binding = SvgaBinding.bind(view);
        SVGACallback callback = new SVGACallback() {
            @Override
            public void onFinished() {
                // Finishing playback hides the dialog; this is the only place where the fragment
                // closes itself.
                hideAsDialog();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        };
        binding.svgaImage.setCallback(callback);

    }

    @Override
    public void onCustomStyle(Style options) {
        super.onCustomStyle(options);
        // Color 0 is fully transparent in ARGB, so no screen background is drawn behind the
        // animation.
        options.setScreenBackgroundColor(0);
    }

    @Override
    public boolean isLeafAwesomeFragment() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        CustomViewDialog dialog = new CustomViewDialog(context, R.style.MyDialog);
        // The layout is inflated with no parent, so the root's layout params from the XML are not
        // applied when it becomes the dialog's content.
        View rootView = LayoutInflater.from(context).inflate(R.layout.actvity_svga, null);
        initView(rootView);
        initData();
        dialog.setContentView(rootView);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops playback without clearing the current frame and forwards onPause to the
        // callback, whose onPause does nothing; onStop stops it again and clears the frame only if
        // the view is set to clear after stop.
        binding.svgaImage.stopAnimation(false);
        SVGACallback playCallback = binding.svgaImage.getCallback();
        if (playCallback != null) {
            playCallback.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.svgaImage.stopAnimation(binding.svgaImage.getClearsAfterStop());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
