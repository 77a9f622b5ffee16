/*
 * Routes a view click to a task-item handler or to a gallery image preview. Each constructor fixes
 * kind and fills owner, extra and position with the objects its branch later casts back, so a
 * listener only works for the branch its constructor chose.
 */
package com.lordalia.chatproject.TfFragment;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import app.chat.ui.GalleryAdapter;
import app.chat.ui.GalleryAdapter.GalleryViewHolder;

import app.helper.ImageLoader;

public final class TaskClickListener implements OnClickListener {

   // 0: task item click, 1: gallery image preview
   public final int kind;
   public final Object owner;
   public final Object extra;
   /**
    * Index of the clicked item; in the gallery branch it picks the starting image within the
    * adapter's items.
    */
   public final int position;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         TaskFragment.handleItemClick((TaskFragment)this.owner, (Map)this.extra, this.position, view);
         break;
      default:
         // Items, context and the holder's image view are read when the click happens, so the
         // preview uses the adapter's list as it is at that moment.
         GalleryAdapter adapter = (GalleryAdapter)this.owner;
         GalleryViewHolder holder = (GalleryViewHolder)this.extra;
         List<String> items = adapter.items;
         int index = this.position;
         ImageView image = holder.image;
         Context context = adapter.context;
         ImageLoader.showImagePreview(context, items, index, image);
      }

   }

   public TaskClickListener(TaskFragment fragment, Map map, int position) {
      this.kind = 0;
      this.owner = fragment;
      this.extra = map;
      this.position = position;
   }

   public TaskClickListener(GalleryAdapter adapter, int position, GalleryViewHolder holder) {
      this.kind = 1;
      this.owner = adapter;
      this.position = position;
      this.extra = holder;
   }
}
