/*
 * Save button listener that fetches the stored image again through Glide as a Bitmap and passes it
 * to a SaveBitmapTarget, which writes it to the media store.
 */
package app.helper;

import android.content.Context;
import android.content.DialogInterface;

public final class SaveImageClickListener implements DialogInterface.OnClickListener {
    public final ImageLoader.ImageDialogContext clickState;

    public SaveImageClickListener(ImageLoader.ImageDialogContext clickState) {
        this.clickState = clickState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = clickState.context;
        // The raw list is cast to String, so each element must be a URL string and the position
        // must lie within the list.
        String url = (String) clickState.images.get(clickState.position);

        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SaveBitmapTarget(context));
    }
}
