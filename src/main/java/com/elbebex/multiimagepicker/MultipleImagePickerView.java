/*
 * Shows a grid of picked images and videos. init inflates the RecyclerView once, attaches
 * ImageAdapter and a DragItemCallback, and sizes the cells from the screen width. While there are
 * fewer than maxCount items, the adapter's images list holds the real items plus one placeholder
 * MediaItem that acts as the add button; getImages leaves it out. Dragging, removal and
 * updateImage report changes through changeListener. init must run before the other methods,
 * because adapter is null until then.
 */
package com.elbebex.multiimagepicker;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import listener.OnImageBrowserListener;
import listener.OnStartDragListener;

import media.MediaItem;

import callback.DragStartHandler;
import recycler.PickerGridLayoutManager;

import com.bumptech.glide.request.RequestOptions;

import app.picture.AppHolder;
import app.picture.DensityUtils;
import app.picture.ImageConfig;
import app.picture.SpacingItemDecoration;

/**
 * 自定义带RecyclerView的上传图片View
 */
public class MultipleImagePickerView extends LinearLayout {
    /**
     * Horizontal space in pixels that init subtracts from the screen width before dividing what is
     * left among the columns.
     */
    public final int edgeMargin = DensityUtils.dpToPx(32.0F);
    public View rootView;
    public FragmentActivity activity;
    public OnImageBrowserListener changeListener;
    public RecyclerView recyclerView;
    public ImageAdapter adapter;

    /**
     * 最多显示图片数量
     */
    public int maxNum = 5;
    /**
     * 每行显示一个数量
     */
    public int columnCount = 5;
    /**
     * Cell width in pixels, set by init; onBindViewHolder derives the cell height and icon sizes
     * from it.
     */
    public int itemWidth;
    /**
     * 图片高宽比
     */
    public double aspectRatio = 1.5d;
    /**
     * 图片之间的间距
     */
    public int spacing = 0;
    public boolean enabled = true;

    /**
     * Adds no children here; the grid appears only after init.
     */
    public MultipleImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Gives the first item whose id equals picId the new status and URL and redraws only that row;
     * items with a null id are skipped. The listener is called even when no id matches.
     */
    public static void updateImage(MultipleImagePickerView multipleImagePickerView, String picId, String remoteUrl, int event) {
        if (multipleImagePickerView.adapter.getImages() != null) {
            List<MediaItem> mediaItems = multipleImagePickerView.adapter.images;
            if (mediaItems == null) {
                mediaItems = new ArrayList<>();
            }
            for (int i = 0; i < mediaItems.size(); i++) {
                MediaItem mediaItem = mediaItems.get(i);
                if (mediaItem.id == null)
                    continue;
                if (mediaItem.id.equals(picId)) {
                    mediaItem.status = event;
                    mediaItem.url = remoteUrl;
                    multipleImagePickerView.adapter.notifyItemChanged(i);
                    break;
                }
            }
            if (multipleImagePickerView.changeListener != null) {
                multipleImagePickerView.changeListener.onPickerImageChange();
            }
        }
    }

    /**
     * 初始化
     */
    public final void init(FragmentActivity activity, boolean editable, OnImageBrowserListener listener) {
        this.activity = activity;
        // rootView is the built-once flag: later calls keep the existing adapter, list and drag
        // helper and only refresh activity, itemWidth and the listener. columnCount and maxNum
        // reach the layout manager and the adapter only on this first pass, so they must be set
        // before it.
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.view_image_pick, null, false);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            //初始化适配器
            adapter = new ImageAdapter(activity, new ArrayList<>(), maxNum, editable);
            // 网格布局，每行显示columnCount个
            PickerGridLayoutManager gridLayoutManager = new PickerGridLayoutManager(activity, columnCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            // 添加间距装饰
            if (spacing > 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
            }
            //拖拽item
            androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new DragItemCallback(this));
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // Long-press dragging is off in DragItemCallback, so drags depend on code calling
            // startDrag on this helper, which the adapter keeps wrapped in a DragStartHandler.
            adapter.touchHelper = new DragStartHandler(itemTouchHelper);
            // Removes any children the view already has, so rootView becomes its only child.
            removeAllViews();
            //添加到父布局
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vlp.gravity = Gravity.CENTER;
            addView(rootView, vlp);
        }

        // getRealSize gives the full display width, system decorations included; windowWidth is -1
        // when no WindowManager comes back.
        WindowManager windowManager = (WindowManager) AppHolder.application.getSystemService(Context.WINDOW_SERVICE);
        int windowWidth;
        if (windowManager == null) {
            windowWidth = -1;
        } else {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            windowWidth = point.x;
        }

        // Example: a 1080 px screen with 5 columns, spacing 10 and edgeMargin 96 gives (1080 - 40
        // - 96) / 5 = 188, the division dropping the fraction.
        itemWidth = (windowWidth - (columnCount - 1) * spacing - edgeMargin) / columnCount;
        this.changeListener = listener;
    }

    /**
     * 返回上传成功的图片地址列表
     */
    public ArrayList<String> getPickImageUrls() {
        // Collects the URLs of items with status 1, the value bind shows as uploaded, in grid
        // order; the list is empty when nothing has finished.
        ArrayList<String> files = new ArrayList<>();
        ArrayList<MediaItem> mediaItems = getPickImages();
        if (mediaItems != null && !mediaItems.isEmpty()) {
            for (int i = 0; i < mediaItems.size(); i++) {
                // 成功数据
                if (1 == mediaItems.get(i).status) {
                    files.add(mediaItems.get(i).url);
                }
            }
        }
        return files;
    }


    /**
     * 返回图片列表
     */
    public ArrayList<MediaItem> getPickImages() {
        // Never includes the add placeholder; see ImageAdapter.getImages for when the result is a
        // copy.
        return adapter.getImages();
    }

    /**
     * 设置数据，用于显示图片
     */
    public void setData(List<MediaItem> data) {
        // Appends rather than replaces: setImages with isDeleted false inserts the current images
        // at the front of data itself, so the caller's list is changed.
        adapter.setImages(data, false);
    }

    /**
     * Replaces every item with one MediaItem per path, each given status 1 so it is shown and
     * reported as uploaded. Null or empty input leaves only the add placeholder.
     */
    public void setStringData(List<String> paths) {
        List<String> imgUrls = paths;
        if (paths == null) {
            imgUrls = new ArrayList<>();
        }
        String[] strings = imgUrls.toArray(new String[imgUrls.size()]);
        List<String> urls = new ArrayList<>();
        if (strings != null && strings.length > 0) {
            urls = new ArrayList<String>(Arrays.asList(strings));
        }
        // descs is always empty here, so desc stays unset and bind loads the url.
        List<String> descs = new ArrayList<>();
        if (!urls.isEmpty()) {
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                MediaItem p = new MediaItem();
                p.url = urls.get(i);
                if (i < descs.size()) {
                    p.desc = descs.get(i);
                }
                p.status = 1;
                mediaItems.add(p);
            }

            adapter.setImages(mediaItems, true);
        } else {
            // Empties the old list in place before a new empty list takes its place.
            if (adapter.images != null) {
                adapter.images.clear();
            }

            // 清空
            adapter.setImages(new ArrayList<>(), true);
        }
    }

    /**
     * Remaining free slots: with maxNum 5 and two images, 5 - 2 = 3.
     */
    public int getMaxNum() {
        return maxNum - adapter.getImages().size();
    }

    /**
     * Every position calculation here has to allow for the extra placeholder entry in images,
     * whose presence hasAddButton records and whose place addAtStart chooses.
     */
    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        public final MultipleImagePickerView pickerView = MultipleImagePickerView.this;
        public final LayoutInflater inflater;
        public final int maxCount;
        public OnStartDragListener touchHelper;
        public List<MediaItem> images;
        public boolean hasAddButton;
        public boolean addAtStart = false;
        public boolean editable = false;

        /**
         * images is still null when setImages runs here, so getImages returns null and nothing is
         * put in front.
         */
        public ImageAdapter(Context context, ArrayList<MediaItem> images, int maxCount, boolean editable) {
            this.maxCount = maxCount;
            inflater = LayoutInflater.from(context);
            this.addAtStart = false;
            this.editable = editable;
            setImages(images, false);
        }

        /**
         * With the placeholder present, returns a new list without it, so [a,b,+] gives [a,b].
         * Without it, returns the backing list itself, so changes to the result change the
         * adapter.
         */
        public final ArrayList<MediaItem> getImages() {
            return hasAddButton
                    ? new ArrayList<>(addAtStart
                    ? images.subList(1, images.size())
                    : images.subList(0, images.size() - 1))
                    : (ArrayList<MediaItem>) images;
        }

        /**
         * Once the image is gone, getItemCount() - 1 again points at a trailing placeholder.
         * setImages then adds a placeholder back whenever the count is below maxCount.
         */
        public final void removeImage(MediaItem image) {
            images.remove(image);
            if (hasAddButton) {
                images.remove(addAtStart ? 0 : getItemCount() - 1);
            }
            setImages(new ArrayList<>(images), true);
            if (changeListener != null) {
                changeListener.onPickerImageChange();
            }
        }

        /**
         * 设置本地选择的图片数据
         *
         * @param add       新的图片数据
         * @param isDeleted 为false时把已有图片插入到新数据前面
         */
        public final void setImages(List<MediaItem> add, boolean isDeleted) {
            // Example with maxCount 5: current [a,b] plus add [c] becomes [a,b,c], and since 3 < 5
            // a placeholder makes 4 rows. Current [a,b,c] plus [d,e] makes 5 items and no
            // placeholder.
            if (!isDeleted) {
                if (getImages() != null && !getImages().isEmpty()) {
                    add.addAll(0, getImages());
                }
            }
            images = new ArrayList<>(add);
            // At this point getItemCount() counts only real items, because the placeholder has not
            // been added yet.
            if (getItemCount() < maxCount) {
                if (addAtStart) {
                    images.add(0, new MediaItem());
                } else {
                    images.add(new MediaItem());
                }
                hasAddButton = true;
            } else {
                hasAddButton = false;
            }
            notifyDataSetChanged();
        }

        @Override
        public final void onBindViewHolder(ImageViewHolder holder, final int position) {
            // Every bind resizes the cell from itemWidth: with itemWidth 188 and aspectRatio 1.5
            // the cell is 188 by 282, the add icon 94 and the status icons 62.
            holder.rootView.getLayoutParams().width = itemWidth;
            holder.rootView.getLayoutParams().height = (int) (itemWidth * aspectRatio);
            holder.addLayout.getLayoutParams().width = itemWidth;
            holder.addLayout.getLayoutParams().height = (int) (itemWidth * aspectRatio);
            LinearLayout.LayoutParams addIconParams = (LinearLayout.LayoutParams) holder.addIcon.getLayoutParams();
            addIconParams.width = addIconParams.height = itemWidth / 2;
            addIconParams.gravity = Gravity.CENTER;
            holder.progressBar.getLayoutParams().width = itemWidth / 3;
            holder.progressBar.getLayoutParams().height = itemWidth / 3;
            holder.uploadFailIcon.getLayoutParams().width = itemWidth / 3;
            holder.uploadFailIcon.getLayoutParams().height = itemWidth / 3;
            RelativeLayout.LayoutParams statusPrompt = (RelativeLayout.LayoutParams) holder.uploadPrompt.getLayoutParams();
            statusPrompt.setMargins(0, itemWidth / 10, 0, 0);
            MediaItem image = images.get(position);
            // The placeholder sits at 0 or at the last position; showAddButton is true only for
            // that row, and only while hasAddButton is set.
            final int addImageIndex = addAtStart ? 0 : getItemCount() - 1;
            final boolean showAddButton = hasAddButton && position == addImageIndex;
            // 是否为添加按钮
            if (showAddButton) {
                holder.imageView.setImageResource(R.mipmap.ic_default);
                holder.addLayout.setVisibility(VISIBLE);
                holder.showLayout.setVisibility(GONE);
                holder.deleteButton.setVisibility(GONE);
                // getItemCount() - 1 leaves out the placeholder, so the label shows the real count
                // against maxNum.
                String text = activity.getString(R.string.img_load_count, getItemCount() - 1, maxNum);
                holder.addText.setText(text);
            } else {
                //图片存在描述时，加载描述图片
                String path = !TextUtils.isEmpty(image.desc) ? image.desc : image.url;
                // ImageConfig.instance is a single shared object that is set up again on every
                // bind. Because scaleType is set to CENTER_CROP and the radius to 4, the
                // CenterCrop plus RoundedCorners branch is always the one taken.
                if (ImageConfig.instance == null) {
                    ImageConfig.instance = new ImageConfig();
                }
                ImageConfig imageConfig = ImageConfig.instance;
                imageConfig.context = activity;
                imageConfig.cornerRadius = 4;
                imageConfig.scaleType = ImageView.ScaleType.CENTER_CROP;
                imageConfig.path = path;
                if (imageConfig.context != null) {
                    RequestOptions baseOptions = new RequestOptions().centerInside();
                    ImageView.ScaleType scaleType = imageConfig.scaleType;
                    RequestOptions options;
                    if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                        if (imageConfig.cornerRadius > 0) {
                            options = baseOptions.transform(new CenterCrop(),
                                    new RoundedCorners(DensityUtils.dpToPx(imageConfig.cornerRadius)));
                        } else {
                            options = baseOptions.transform(new CenterCrop());
                        }
                    } else {
                        options = scaleType == ImageView.ScaleType.CENTER_INSIDE ? baseOptions.centerInside()
                                : baseOptions.fitCenter();
                    }
                    Glide.with(imageConfig.context).load(imageConfig.path).apply(options).into(holder.imageView);
                }
                holder.addLayout.setVisibility(GONE);
                holder.showLayout.setVisibility(VISIBLE);
                holder.deleteButton.setVisibility(VISIBLE);
                holder.deleteButton.setOnClickListener(new ItemClickListener(holder));
                // 是否是视频
                if (path.endsWith(".mp4")) {
                    holder.playIcon.setVisibility(VISIBLE);
                } else {
                    holder.playIcon.setVisibility(GONE);
                }
            }
            holder.itemView.setTag(image);
            // The placeholder row passes -1 instead of its position.
            holder.itemView.setOnClickListener(new ImageClickListener(holder, showAddButton ? -1 : position));
            // 是否编辑
            if (editable) {
                // position and addImageIndex are fixed when the row is bound; DragItemCallback
                // rebinds all rows once a drag ends.
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, position, addImageIndex));
            }

            // Status 1 hides the overlay and shows the success icon, 3 shows the progress bar and
            // the uploading prompt, and any other value shows the failure icon and prompt. This
            // also runs for the placeholder row.
            if (1 == image.status) {
                holder.statusLayout.setVisibility(View.GONE);
                holder.uploadSuccessIcon.setVisibility(View.VISIBLE);
            } else {
                if (3 == image.status) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.uploadFailIcon.setVisibility(View.GONE);
                    holder.uploadSuccessIcon.setVisibility(View.GONE);
                    holder.uploadPrompt.setText("上传中...");
                } else {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.uploadFailIcon.setVisibility(View.VISIBLE);
                    holder.uploadPrompt.setText("上传失败");
                    holder.uploadSuccessIcon.setVisibility(View.GONE);
                }
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.uploadSuccessIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.view_image_pick_item, parent, false);
            return new ImageViewHolder(itemView);
        }

        /**
         * Includes the placeholder when there is one.
         */
        @Override
        public final int getItemCount() {
            return images.size();
        }

        /**
         * Looks up each child view once per holder, so bind makes no findViewById calls.
         */
        public final class ImageViewHolder extends RecyclerView.ViewHolder {

            public final ImageAdapter imageAdapter = ImageAdapter.this;
            public final ImageView imageView;
            public final View rootView;
            public final ImageView deleteButton;
            public final View addLayout;
            public final View showLayout;
            public final RelativeLayout statusLayout;
            public final ImageView uploadSuccessIcon;
            public final ImageView uploadFailIcon;
            public final ProgressBar progressBar;
            public final TextView uploadPrompt;
            public final ImageView playIcon;
            public final ImageView addIcon;
            public final TextView addText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                addLayout = itemView.findViewById(R.id.ll_add);
                showLayout = itemView.findViewById(R.id.rl_show);
                imageView = itemView.findViewById(R.id.iv_img);
                statusLayout = itemView.findViewById(R.id.rl_status);
                progressBar = itemView.findViewById(R.id.progress_bar);
                uploadFailIcon = itemView.findViewById(R.id.iv_upload_fail);
                uploadPrompt = itemView.findViewById(R.id.tv_upload_prompt);
                deleteButton = itemView.findViewById(R.id.iv_del);
                uploadSuccessIcon = itemView.findViewById(R.id.iv_upload_success);
                playIcon = itemView.findViewById(R.id.iv_video_play);
                addText = itemView.findViewById(R.id.tv_add);
                addIcon = itemView.findViewById(R.id.iv_add);
            }
        }
    }
}
