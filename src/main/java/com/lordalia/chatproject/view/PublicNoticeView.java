/*
 * Builds a horizontal notice bar in code: a leading icon, a ViewFlipper that cycles one text line
 * per notice using the animations named up_in and down_out, and a "more" label with a right arrow.
 * The constructors build the bar and then hide the label. init() fills the flipper and reveals the
 * label when there are two or more notices. startFlipping() and stopFlipping() control the
 * cycling, and a tap anywhere on the bar goes through a DebouncedClickListener to the registered
 * item listener.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.heituwangl.www.R;

import java.util.List;

import app.picture.DensityUtils;

import app.helper.DebouncedClickListener;

public class PublicNoticeView extends LinearLayout implements GestureDetector.OnGestureListener {

    private ViewFlipper viewFlipper;
    private TextView tv_More;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public PublicNoticeView(Context context) {
        super(context);
        mContext = context;
        setView();
    }

    public PublicNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setView();
    }

    private void setView() {
        bindLinearLayout();
        // Order matters: tv_More is created inside bindLinearLayout, so hiding it first would
        // throw a NullPointerException.
        setMoreHide();
    }

    public void bindLinearLayout() {
        // Vertical padding of the bar in dp, converted to pixels when applied.
        int bind_padding = 4;

        LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(0, DensityUtils.dpToPx(bind_padding), 0, DensityUtils.dpToPx(bind_padding));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_white_radius);

        LinearLayout.LayoutParams viewFlipperParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the flipper take the width left over by the icon and the "more" label.
        viewFlipperParams.weight = 1;
        viewFlipper = new ViewFlipper(mContext);
        viewFlipper.setLayoutParams(viewFlipperParams);
        viewFlipper.setFlipInterval(5000);
        // This right padding is in raw pixels, not dp.
        viewFlipper.setPadding(0, 0, 55, 0);

        // Icon-only view: it gets the notice drawable on its left and no text.
        TextView textView = new TextView(mContext);
        LayoutParams notice_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        notice_params.setMargins(DensityUtils.dpToPx(8), 0, 0, 0);
        textView.setLayoutParams(notice_params);
        // Converts 12 sp to pixels by hand with rounding; with a scaled density of 3.0, 12 * 3.0 +
        // 0.5 = 36.5, truncated to 36 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12f * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#ffff2d3c"));
        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_user_center_notice), null, null, null);

        tv_More = new TextView(mContext);
        LayoutParams notice_params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        notice_params2.setMargins(0, 0, DensityUtils.dpToPx(8), 0);
        tv_More.setLayoutParams(notice_params2);
        tv_More.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (14f * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
        tv_More.setGravity(Gravity.CENTER_VERTICAL);
        tv_More.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_user_center_red_right), null);

        linearLayout.addView(textView);
        linearLayout.addView(viewFlipper);
        linearLayout.addView(tv_More);

        // The listener field is read on each tap, so one registered later still receives clicks;
        // with none set the tap is ignored.
        linearLayout.setOnClickListener(new DebouncedClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click();
                }
            }
        }));

        this.addView(linearLayout);

        // Animation ids are looked up by name at run time in the app's package rather than through
        // R.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, mContext.getResources().getIdentifier(
                "up_in", "anim", mContext.getPackageName())));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, mContext.getResources().getIdentifier(
                "down_out", "anim", mContext.getPackageName())));
        // Overrides the 5000 set above, so notices switch every 3000 ms once flipping starts.
        viewFlipper.setFlipInterval(3000);
    }

    public void getPublicNotices() {

    }

    /**
     * Shows one single-line, ellipsized view per notice, in place of those of an earlier call. An
     * empty list adds nothing and leaves "more" hidden; a null list throws.
     */
    public void init(List<String> noties) {
        viewFlipper.removeAllViews();
        for (int i = 0; i < noties.size(); i++) {
            // The label is only ever made visible here; hiding it is left to setMoreHide().
            if (noties.size() > 1) {
                tv_More.setVisibility(VISIBLE);
            }
            String tem = noties.get(i);
            TextView tv = new TextView(mContext);
            // This size is 12 dp converted to pixels, unlike the sp-based sizes in the bar.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(12));
            tv.setText(tem);
            tv.setSingleLine();
            tv.setTextColor(Color.parseColor("#ffff2d3c"));
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // Each notice fills the flipper in both directions; the left and right margins are raw
            // pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 30;
            viewFlipper.addView(tv, layoutParams);
        }
    }

    public void setMoreHide() {
        tv_More.setVisibility(GONE);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Nothing in this view starts the cycling itself, so callers must call this after init().
     */
    public void startFlipping() {
        if (viewFlipper != null) {
            viewFlipper.startFlipping();
        }
    }

    public void stopFlipping() {
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called for a tap anywhere on the bar; it carries no index, so the receiver cannot tell which
     * notice was showing.
     */
    public interface OnItemClickListener {
        void click();
    }
}
