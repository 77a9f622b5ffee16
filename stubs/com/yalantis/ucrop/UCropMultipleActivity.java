// Stand-in for uCrop's crop screen for several images (com.yalantis.ucrop), which no registry
// serves: each path of the request is cropped as UCropActivity crops one, beside the first
// destination, and the results go back as uCrop's do, a JSON array under "output".
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.crop.CropRequest;

public class UCropMultipleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(CropRequest.EXTRA_OUTPUT_URI);
        ArrayList<String> paths = in.getStringArrayListExtra(CropRequest.EXTRA_TOTAL_DATA_SOURCE);
        File dir = new File(output.getPath()).getParentFile();
        JSONArray results = new JSONArray();
        try {
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                Uri source = path.startsWith("content:") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
                File target = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                int[] crop = UCropActivity.crop(this, source, Uri.fromFile(target),
                        in.getFloatExtra(UCropActivity.ASPECT_RATIO_X, 0), in.getFloatExtra(UCropActivity.ASPECT_RATIO_Y, 0));
                results.put(new JSONObject()
                        .put("outPutPath", target.getAbsolutePath())
                        .put("imageWidth", crop[0])
                        .put("imageHeight", crop[1])
                        .put("offsetX", crop[2])
                        .put("offsetY", crop[3])
                        .put("aspectRatio", (double) crop[0] / crop[1]));
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, results.toString()));
        } catch (IOException | JSONException | RuntimeException e) {
            setResult(UCropActivity.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
