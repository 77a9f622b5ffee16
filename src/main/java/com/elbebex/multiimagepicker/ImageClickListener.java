/*
 * Handles taps on a picker grid cell. The position passed in picks the path: -1 means the add cell
 * and opens the gallery, and any other value means an image cell. For an image cell, an item with
 * status 2 is removed from the adapter. Otherwise the adapter's images become a list of paths that
 * goes to the picker's browser listener together with the tapped position. The gallery result goes
 * to a GalleryResultListener bound to the same picker view.
 */
package com.elbebex.multiimagepicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;

import callback.GalleryResultListener;
import listener.OnImageBrowserListener;
import media.MediaItem;
import app.picture.GlideImageEngine;

//可以点击进入选择功能或者图片查看功能
public final class ImageClickListener implements View.OnClickListener {
    private final MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder;
    private final int position;
    public ImageClickListener(MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        MultipleImagePickerView pickerView =  this.viewHolder.imageAdapter.pickerView;
        // Only the add cell is built with position -1, so every other value is treated as an
        // existing image.
        if (position != -1) {
              //点击图片查看预览；状态为 2 的条目直接移除
              if (view.getTag() != null) {
                  MediaItem mediaItem = (MediaItem) view.getTag();
                  // A status-2 item is removed instead of previewed, and return stops the preview
                  // from opening.
                  if (mediaItem.status == 2) {
                      pickerView.adapter.removeImage(mediaItem);
                      return;
                  }
              }
              ArrayList<MediaItem> images = pickerView.adapter.getImages();
              if (images != null && !images.isEmpty()) {
                  ArrayList<String> paths = new ArrayList<>();
                  // The paths list gets exactly one entry per image, so a path's index matches its
                  // image's index and the tapped position still points at the right image.
                  for (int i = 0; i < pickerView.adapter.getImages().size(); i++) {
                      String path = pickerView.adapter.getImages().get(i).path;
                      // A null or empty path falls back to fallbackPath; if that is empty too, the
                      // empty value is still added so the indexes stay aligned.
                      if (TextUtils.isEmpty(path)) {
                          path = pickerView.adapter.getImages().get(i).fallbackPath;
                      }
                      paths.add(path);
                  }
                  OnImageBrowserListener browserListener = pickerView.changeListener;
                  if (browserListener != null) {
                      browserListener.onImageBrowser(paths, this.position);
                  }
              }
              return;
        }


          //点击新增按钮，打开相册选择
          pickerView.adapter.getImages().size();
          int mode;
         mode= SelectMimeType.ofAll();
        // Opens the gallery with all media types, a limit of the picker's getMaxNum() and WebP
        // turned off.
        PictureSelector.create((Context) pickerView.activity)
               .openGallery(mode)
                .setMaxSelectNum(pickerView.getMaxNum())
               .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
               .isWebp(false)
               .forResult(new GalleryResultListener(pickerView));



    }
}
