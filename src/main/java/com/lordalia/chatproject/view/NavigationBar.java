/*
 * Builds a common top bar by inflating a shared layout that holds a back icon, a title and a
 * right-hand text, then styles it from XML attributes. The two-argument constructor first runs the
 * three-argument one, which inflates the layout and caches the child views, and only then reads
 * the attributes and applies them. Clicks on the back icon and the right text go to separate
 * listener objects built with this bar, and reach caller code through the two callback interfaces
 * held in fields.
 */
package com.lordalia.chatproject.view;



import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;

import dispatch.SettingsToggleClickListener;
import app.animation.dispatch.IndexedClickAdapter;

/**
 * 公共导航栏
 */
public class NavigationBar extends RelativeLayout {
    /**
     * This callback takes no View argument, so the setOnClickListener below is an overload and
     * leaves the inherited View click listener slot untouched.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * 点击回调事件
     */
    public interface OnClickBackListener {
        void onClickBack();
    }

    private OnClickListener onClickListener;

    private OnClickBackListener onClickBackListener;

    private LinearLayout linearLayout_box;

    private RelativeLayout navigation_bar_layout;

    private ImageView backButton;

    private TextView titleTextView;

    private TextView right_text;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        // Delegating first ensures the child view fields are set before the setters below use
        // them.
        this(context, attrs, 0);

        // The attribute indexes below follow the order of R.styleable.navigation_bar: 0
        // background color, 1 hidden flag, 2 right text, 3 title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.navigation_bar);


        String title = typedArray.getString(3);
        String bg_color = typedArray.getString(0);
        Boolean is_hidden = typedArray.getBoolean(1, false);
        String right_text = typedArray.getString(2);
        typedArray.recycle();
        // With null attrs, as from the one-argument constructor, every attribute takes its
        // default: no title, no background change, dark text, and the right text view is removed.
        setColor(is_hidden);

        setBgColor(bg_color);
        setTitle(title);
        setRightText(right_text);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Attaching to this view makes the inflated layout a child, so findViewById in initView
        // can reach its views.
        LayoutInflater.from(context).inflate(R.layout.navigation_bar_layout, this, true);


        initView();
        //add click listener
        this.right_text.setOnClickListener(new SettingsToggleClickListener(14, this));
        // Each listener object is given this bar, and the private handlers below do nothing until
        // a callback has been registered.
        this.backButton.setOnClickListener(new IndexedClickAdapter(17, this));
    }


    private void initView() {
        this.linearLayout_box = (LinearLayout) findViewById(R.id.linearLayout_box);
        this.navigation_bar_layout = (RelativeLayout) findViewById(R.id.navigation_bar_layout);
        this.backButton = (ImageView) findViewById(R.id.navigation_bar_back_button);
        this.titleTextView = (TextView) findViewById(R.id.navigation_bar_title);
        this.right_text = (TextView) findViewById(R.id.navigation_bar_right_text);
        // Top padding taken from ChatApp.statusHeight shifts the bar content down by that amount;
        // the value is read once, at construction.
        findViewById(R.id.linearLayout_box).setPadding(0,ChatApp.statusHeight,0,0);
    }


    private void onRightTextClicked(View v) {
        if (NavigationBar.this.onClickListener != null) {
            NavigationBar.this.onClickListener.onClick();
        }
    }

    private void onBackButtonClicked(View v) {
        if (NavigationBar.this.onClickBackListener != null) {
            NavigationBar.this.onClickBackListener.onClickBack();
        }
    }

    // Entry points used by the click dispatch classes
    public static void dispatchRightTextClick(NavigationBar bar, View view) {
        bar.onRightTextClicked(view);
    }

    public static void dispatchBackClick(NavigationBar bar, View view) {
        bar.onBackButtonClicked(view);
    }

    /**
     * @param b if true, text color will be white
     */
    private void setColor(Boolean b) {
        // True selects opaque white text and the white back icon; false uses the tfnav_text_color
        // resource and the default icon.
        if (b) {
            this.titleTextView.setTextColor(Color.parseColor("#ffffffff"));
            this.right_text.setTextColor(Color.parseColor("#ffffffff"));
            this.backButton.setImageResource(R.drawable.nav_back_white);
        } else {
            this.titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.tfnav_text_color));
            this.right_text.setTextColor(ContextCompat.getColor(getContext(), R.color.tfnav_text_color));
            this.backButton.setImageResource(R.drawable.nav_back);
        }
    }


    public void setRightText(String s) {
        if (s != null) {
            this.right_text.setText(s);
        } else {
            // Null detaches the right text view from its parent rather than clearing it, so a
            // later non-null call sets text on a view that is no longer shown.
            this.navigation_bar_layout.removeView(this.right_text);
        }
    }

    /**
     * expose right text to click or edit
     */
    public TextView getRightText() {
        return this.right_text;
    }

    public TextView getTitle() {
        return this.titleTextView;
    }

    public void setBgColor(String strColor) {
        if (strColor != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on an unrecognised string; null leaves the layout's own
            // background.
            this.linearLayout_box.setBackgroundColor(Color.parseColor(strColor));
        }
    }


    public void setOnClickBackListener(OnClickBackListener listener) {
        this.onClickBackListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setTitle(String s) {
        this.titleTextView.setText(s);
    }


}
