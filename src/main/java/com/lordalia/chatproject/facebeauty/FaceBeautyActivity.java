/*
 * Runs a face beauty screen on BaseFaceUnityActivity with three tabs, a horizontal item list and a
 * seek bar. initData builds the data factory, a skin list, a shape list and per-key range data;
 * initView then attaches the skin list and wires the bar and tabs, so it relies on initData having
 * run. Picking an item stores its key and maps that parameter's intensity onto the bar; moving the
 * bar maps back to 0..1 and sends it to the filter on the third tab or, scaled by max range, to
 * the selected parameter.
 */
package com.lordalia.chatproject.facebeauty;

import debug.DebugConfig;
import LogUtils.Logger2;
import thread.ThreadConfig;
import EventReporter.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.activity.BaseFaceUnityActivity;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.data.FaceBeautyBean;
import com.faceunity.data.ModelAttributeData;
import com.faceunity.data.disksource.FUDiskFaceBeautyData;
import com.heituwangl.www.R;
import com.lordalia.chatproject.facebeauty.adapter.FaceBeautyAdapter;
import com.lordalia.chatproject.facebeauty.data.FaceBeautyDataFactory;
import com.lordalia.chatproject.facebeauty.data.FaceBeautySource;
import com.lordalia.chatproject.facebeauty.disksource.facebeauty.FUDiskFaceBeautyUtils;

import java.util.HashMap;
import java.util.Objects;

public class FaceBeautyActivity extends BaseFaceUnityActivity {

    /**
     * Created in initView and passed to the save call in onDestroy.
     */
    private FUDiskFaceBeautyData fuDiskFaceBeautyData;
    private RadioGroup rg_beauty_fun;
    private FaceBeautyDataFactory faceBeautyDataFactory;
    private RecyclerView recyclerView;
    private FaceBeautyAdapter beautyFaceAdapter;
    private FaceBeautyAdapter beautySkinAdapter;
    private SeekBar seekBar;
    /**
     * Key of the parameter the bar edits; set by item picks and by switching to the first two
     * tabs, null before either.
     */
    private String selFaceBeautyKey;
    /**
     * Per-key range data from the factory; its max range scales the bar's 0..1 value and its stand
     * picks the bar layout.
     */
    private HashMap<String, ModelAttributeData> mModelAttributeRange;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.gyf.immersionbar.ImmersionBar.with(this)
                .init();
    }


    @Override
    public int getStubBottomLayoutResID() {
        return R.layout.layout_beauty_botom_ctroller;
    }



    @Override
    public void configureFURenderKit() {
        super.configureFURenderKit();

        // Hands the factory's static face beauty to the render kit, then sets thread mode 4 on the
        // current ThreadConfig instance and again through the static setter.
        mFURenderKit.setFaceBeauty(FaceBeautyDataFactory.faceBeauty);
        ThreadConfig threadConfig = ThreadConfig.instance.get();

        if (4 != threadConfig.mode) {
            threadConfig.mode = 4;
        }
        ThreadConfig.setMode(4);

    }

    @Override
    public void initData() {
        super.initData();
        // The listener callbacks only log and show a toast.
        faceBeautyDataFactory = new FaceBeautyDataFactory(new FaceBeautyDataFactory.FaceBeautyListener() {
            @Override
            public void onFaceBeautyEnable(boolean enableBeauty) {
                Logger2.log("onFaceBeautyEnable" , enableBeauty+"");
                ToastUtils.show("onFaceBeautyEnable");
            }

            @Override
            public void onFilterSelected(int position) {
                Logger2.log("onFilterSelected" , position +"");

                ToastUtils.show("onFilterSelected");
            }
        });

        // Shape-list taps go through selectBeautyItem and skin-list taps through
        // selectBeautyItemByKey; both read the same factory data by the bean's key.
        beautyFaceAdapter = new FaceBeautyAdapter(this, faceBeautyDataFactory.getShapeBeauty());
        beautyFaceAdapter.setOnItemClickListener(bean -> {
            selectBeautyItem(bean);
        });

        beautySkinAdapter = new FaceBeautyAdapter(this, faceBeautyDataFactory.getSkinBeauty());
        beautySkinAdapter.setOnItemClickListener(bean -> {
            selectBeautyItemByKey(bean);
        });

        mModelAttributeRange = faceBeautyDataFactory.getModelAttributeRange();

    }

    @Override
    public void initView() {
        super.initView();
        fuDiskFaceBeautyData = new FUDiskFaceBeautyData();


        // Tapping the first tab's view also pushes the bar to 100.
        mStubView.findViewById(R.id.tv_item_1).setOnClickListener(v -> {
            resetSeekBarProgress(v);
        });

        seekBar = mStubView.findViewById(R.id.seek_fun);
        // Stays hidden until an item is picked, since only seekToSeekBar makes it visible.
        seekBar.setVisibility(View.GONE);
        recyclerView = mStubView.findViewById(R.id.rv_beauty_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getParent(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Needs beautySkinAdapter from initData; the skin list shows first, matching the first tab
        // checked in initCheckLayout.
        recyclerView.setAdapter(beautySkinAdapter);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger2.log("selFaceBeautyKey2" , selFaceBeautyKey+"");
                // Progress 0..100 becomes 0.0..1.0; for example progress 40 gives 0.4. A centred
                // parameter's 0..50 bar stands for 0.5..1.0, as seekToSeekBar put it there.
                double range = (progress + (seekBar.getMax() == 50 ? 50 : 0)) * 1.0 / 100;
                // The filter tab sends the 0..1 value straight to the filter; the other tabs scale
                // it by the parameter's max range.
                if (rg_beauty_fun.getCheckedRadioButtonId() == R.id.tv_item_3) {

                    faceBeautyDataFactory.updateFilterIntensity(range);
                } else {
                    // 其他美颜参数时候
                    ModelAttributeData modelAttributeData = mModelAttributeRange.get(selFaceBeautyKey);

                    // Before any item is picked there is no parameter to change.
                    if (modelAttributeData == null) {
                        return;
                    }
                    double maxRange = modelAttributeData.getMaxRange();

                    faceBeautyDataFactory.updateParamIntensity(selFaceBeautyKey, range * maxRange);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        initCheckLayout(mStubView);
    }

    private void resetSeekBarProgress(View v) {
        // The bar clamps progress to its max, so with max 50 this lands on 50; either way
        // onProgressChanged reads 1.0 and sets the full max range.
        seekBar.setProgress(100);
    }

    private void initCheckLayout(View mStubView) {
        rg_beauty_fun = mStubView.findViewById(R.id.rg_beauty_fun);
        // Checked before the listener is attached, so this first check does not run
        // onCheckedChanged.
        rg_beauty_fun.check(R.id.tv_item_1);
        /**
         * rg_beauty_fun 选择listener
         */
        rg_beauty_fun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_item_1:

                        // Switching tabs swaps the list and, if that list has a selection, makes
                        // its key the one the bar edits; the filter tab changes neither.
                        recyclerView.setAdapter(beautySkinAdapter);

                        if (beautySkinAdapter.getSelectedBean() != null) {

                            selFaceBeautyKey = beautySkinAdapter.getSelectedBean().getKey();

                        }
                        break;
                    case R.id.tv_item_2:

                        recyclerView.setAdapter(beautyFaceAdapter);

                        if (beautyFaceAdapter.getSelectedBean() != null) {

                            selFaceBeautyKey = beautyFaceAdapter.getSelectedBean().getKey();

                        }
                        break;
                    case R.id.tv_item_3:

                        break;
                }
            }
        });
    }

    private void selectBeautyItem(FaceBeautyBean faceBeautyBean) {
        selFaceBeautyKey = faceBeautyBean.getKey();
        Double defaultValue = faceBeautyDataFactory.getParamIntensity(selFaceBeautyKey);
        // requireNonNull throws NullPointerException when the key has no range entry.
        Double stand = Objects.requireNonNull(faceBeautyDataFactory.getModelAttributeRange().get(selFaceBeautyKey)).getStand();
        Double maxRange = mModelAttributeRange.get(selFaceBeautyKey).getMaxRange();
        seekToSeekBar(defaultValue, stand, maxRange);


    }

    private void selectBeautyItemByKey(FaceBeautyBean faceBeautyBean) {
        selFaceBeautyKey = faceBeautyBean.getKey();

        Double defaultValue = faceBeautyDataFactory.getParamIntensity(faceBeautyBean.getKey());
        Double stand = Objects.requireNonNull(faceBeautyDataFactory.getModelAttributeRange().get(faceBeautyBean.getKey())).getStand();
        Double maxRange = mModelAttributeRange.get(faceBeautyBean.getKey()).getMaxRange();
        seekToSeekBar(defaultValue, stand, maxRange);


    }

    private void seekToSeekBar(Double defaultValue, Double stand, Double maxRange) {
        // Unboxes stand and compares it exactly with 0.5; such a centred parameter gets a 0..50
        // bar covering the upper half of its range.
        if (stand == 0.5) {
            // The max is set before the progress so the new progress is clamped against the new
            // max, not the old one.
            seekBar.setMax(50);
            // Example: default 0.35 with max range 0.5 gives intensity 70 and progress 20, which
            // onProgressChanged turns back into (20+50)/100*0.5 = 0.35; values below the midpoint
            // give a negative progress, which the bar clamps to 0.
            double intensity = defaultValue * 100 / maxRange;
            int progress = (int) (intensity - 50);
            // If the progress changes, the bar's listener fires and writes the value back through
            // the factory.
            seekBar.setProgress(progress);
        } else {
            seekBar.setMax(100);
            double intensity = defaultValue * 100 / maxRange;
            // Example: default 0.6 with max range 1.0 gives progress 60; the cast drops any
            // fraction.
            int progress = (int) (intensity);
            seekBar.setProgress(progress);
        }
        seekBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when this debug flag is set are the default beauty values and built filters written
        // to file.
        if (DebugConfig.enableSaveBeauty) {
            // build有滤镜的美颜参数
            FUDiskFaceBeautyUtils.saveFaceBeautyData2File(fuDiskFaceBeautyData, FaceBeautyDataFactory.defaultFaceBeauty, FaceBeautySource.buildFilters());
        }
    }


    @Override
    public int getFunctionType() {
        return 1;
    }


    @Override
    public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
        super.onTrackStatusChanged(type, status);
    }


    /** An item tapped, for the shared dispatcher. */
    public static void onBeautyItemClick(FaceBeautyActivity activity, FaceBeautyBean bean) {
        // Same path as a tap in the shape list.
        activity.selectBeautyItem(bean);
    }
}
