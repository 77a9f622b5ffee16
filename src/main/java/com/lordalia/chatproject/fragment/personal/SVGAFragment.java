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

import app.sound.SvgaPlayCallback;
import app.sound.SvgaParser;
import app.sound.SvgaDrawable;
import app.sound.SvgaVideoEntity;

@Deprecated
public class SVGAFragment extends AwesomeFragment {

    /**
     * The url is static, so all instances share it, and the latest newInstance call wins. It is
     * also not restored after process death because it is not kept in arguments.
     */
    private static String svgaUrl;

    private SvgaBinding binding;
    private SvgaParser parser;

    public static SVGAFragment newInstance(String url) {
        SVGAFragment fragment = new SVGAFragment();
        svgaUrl = url;
        return fragment;
    }

    /**
     * Runs from onCreateDialog after initView, since the parse completion writes into binding.
     */
    public void initData() {
        parser = SvgaParser.sharedParser;
        // The shared parser must be initialised with a context before parse.
        parser.init(getContext());
        try {
            URL url = new URL(svgaUrl);
            parser.parse(url, new SvgaParser.ParseCompletion() {
                @Override
                public void onComplete(SvgaVideoEntity videoItem) {
                    SvgaDrawable drawable = new SvgaDrawable(videoItem);
                    binding.svgaImage.setImageDrawable(drawable);
                    // Playback starts only after the entity is set as the drawable.
                    binding.svgaImage.OooO0Oo();
                }

                @Override
                public void onError() {

                }
            }, new SvgaParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> files) {

                }
            });
        } catch (MalformedURLException e) {
            // A malformed url is only printed, and the dialog then opens with nothing to play.
            e.printStackTrace();
        }


    }

    public void initView(View view) {
        binding = SvgaBinding.bind(view);
        SvgaPlayCallback callback = new SvgaPlayCallback() {
            @Override
            public void onFinished() {
                // When the animation finishes, the dialog closes itself.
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
        // OooO0OO is zeroed on the style options after the default styling is applied.
        options.setScreenBackgroundColor(0);
    }

    @Override
    public boolean isLeafAwesomeFragment() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // The view is built and populated here, because this fragment shows only as a dialog.
        CustomViewDialog dialog = new CustomViewDialog(context, R.style.MyDialog);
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
        // Pausing stops playback and then forwards onPause to the registered callback, if there is
        // one.
        binding.svgaImage.OooO0o0(false);
        SvgaPlayCallback playCallback = binding.svgaImage.OooO0oo;
        if (playCallback != null) {
            playCallback.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.svgaImage.OooO0o0(binding.svgaImage.OooO0o0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
