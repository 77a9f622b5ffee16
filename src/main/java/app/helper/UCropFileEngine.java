/*
 * Starts UCrop cropping for the picture selector. onStartCrop builds a CropRequest for one or
 * several images, stores a CropStartCallback in ToastUtils.cropCallback and merges the fixed
 * options from buildOptions into the request's bundle. It then launches the single or multiple
 * crop screen from the fragment with startActivityForResult, so the result returns to that
 * fragment under requestCode.
 */
package app.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.util.ArrayList;

import app.crop.CropRequest;
import EventReporter.ToastUtils;

/**
 * des:Use the third-party UCrop framework to crop images
 */
public final class UCropFileEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // At least one path is required; a null or empty list throws before anything is launched.
        if (dataSource == null || dataSource.size() <= 0) {
            throw new IllegalArgumentException("Missing required parameters, count cannot be less than 1");
        }
        CropRequest uCrop;
        // One path gets the single-image request; more paths also hand the whole list to
        // CropRequest.
        if (dataSource.size() == 1) {
            uCrop = new CropRequest(srcUri, destinationUri);
        } else {
            uCrop = new CropRequest(srcUri, destinationUri, dataSource);
        }
        CropStartCallback imageEngine = new CropStartCallback();
        Bundle optionsBundle = uCrop.optionsBundle;
        ArrayList<String> totalDataSource = optionsBundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        optionsBundle.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false);
        if (totalDataSource != null) {
            totalDataSource.size();
        }
        // 保存裁剪回调
        ToastUtils.cropCallback = imageEngine;
        // The options are merged into the request's bundle, so keys set by buildOptions replace
        // any same-named keys already there. This must happen before the bundle is copied into the
        // intent.
        optionsBundle.putAll(buildOptions());
        FragmentActivity activity = fragment.getActivity();
        // The screen is chosen from the list stored in the bundle under the total-data-source key,
        // not from dataSource directly; more than one entry picks the multiple-image screen.
        ArrayList<String> cropDataSource = optionsBundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        Intent intent = uCrop.intent;
        // 多图时使用多图裁剪页面
        if (cropDataSource != null && cropDataSource.size() > 1) {
            intent.setClass(activity, UCropMultipleActivity.class);
        } else {
            intent.setClass(activity, UCropActivity.class);
        }
        intent.putExtras(optionsBundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 配制UCrop的裁剪参数
     *
     * @return
     */
    private Bundle buildOptions() {
        // Fixed settings: bottom controls hidden, a 1:1 aspect ratio, no crop grid, and the
        // allowed gestures array exactly as given.
        Bundle options = new Bundle();
        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        //设置裁剪矩形的拖动指引
        options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 2, 3});
        //是否显示矩形框的四角样式。
        options.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        return options;
    }
}
