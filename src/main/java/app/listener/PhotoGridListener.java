/*
 * Opens the image viewer from a post's picture grid, using the adapter's context and the address
 * list captured when the listener was made.
 */
package app.listener;

import android.widget.ImageView;

import com.lordalia.chatproject.view.TabDynamicGridLayout;

import java.util.List;

import app.chat.ui.CommunityListAdapter;
import app.helper.ImageLoader;

/** Kind 4: a tap on a post's picture opens the image viewer on the post's pictures there. */
public final class PhotoGridListener implements TabDynamicGridLayout.OnItemPictureClickListener {
    public final Object owner;
    public final int kind;
    public final List<String> urls;

    public PhotoGridListener(Object owner, int kind, List<String> urls) {
        this.owner = owner;
        this.kind = kind;
        this.urls = urls;
    }

    @Override
    public void onItemPictureClick(int itemPosition, int pictureIndex, String url, List<String> urlList, ImageView iv) {
        // owner must be a CommunityListAdapter or the cast throws; pictureIndex picks the first
        // picture shown, and the viewer gets the captured urls rather than the click's urlList.
        ImageLoader.showImagePreview(((CommunityListAdapter) owner).context, urls, pictureIndex, iv);
    }
}
