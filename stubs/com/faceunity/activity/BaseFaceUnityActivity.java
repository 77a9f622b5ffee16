// Stand-in for the FaceUnity demo's base camera activity (a renderer and a camera, which can't be
// had here): the camera preview is a plain dark area, the page's controls (its bottom layout) sit
// below it, and the render kit is set up before the page fills its data and views.
package com.faceunity.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.faceunity.FURenderKit;

public abstract class BaseFaceUnityActivity extends AppCompatActivity {
    protected FURenderKit mFURenderKit;
    protected View mStubView;
    protected int trackStatus;

    /** The layout of the page's controls under the preview. */
    public abstract int getStubBottomLayoutResID();

    /** Which beauty function the page shows. */
    public abstract int getFunctionType();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView preview = new TextView(this);
        preview.setBackgroundColor(Color.DKGRAY);
        preview.setTextColor(Color.WHITE);
        preview.setGravity(Gravity.CENTER);
        preview.setText("相机预览");
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mStubView = getLayoutInflater().inflate(getStubBottomLayoutResID(), root, false);
        root.addView(mStubView);
        setContentView(root);
        mFURenderKit = FURenderKit.getInstance();
        configureFURenderKit();
        initData();
        initView();
    }

    public void configureFURenderKit() {
    }

    public void initData() {
    }

    public void initView() {
    }

    /** Tracking found (status above 0) or lost the face or body. */
    public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
        trackStatus = status;
    }
}
