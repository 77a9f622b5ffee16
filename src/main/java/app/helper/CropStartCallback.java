package app.helper;

import app.crop.CropCallback;

/**
 * 裁剪回调，无自定义实现
 */
public final class CropStartCallback implements CropCallback {
}
