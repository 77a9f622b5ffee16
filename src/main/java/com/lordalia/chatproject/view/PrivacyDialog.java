/*
 * Shows a privacy-consent dialog whose body is HTML rendered as rich text, with four links to
 * service terms and privacy pages built on the configured API host. The constructor inflates the
 * layout, wires both buttons and renders the HTML, and show() then sizes the window. Tapping a
 * link opens OtherWebFragment with the URL as the "url" extra. Tapping agree or cancel hands that
 * button's label to the registered listener, and with no listener the tap does nothing.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.OtherWebFragment;

import java.util.regex.Pattern;

import richtext.LinkClickListener;
import app.net.ApiServerConfig;

import richtext.LinkStyle;
import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import app.helper.ColorConverter;

public class PrivacyDialog extends AppCompatDialog {

    private TextView titleTextView;
    private TextView messageTextView;

    private TextView positiveButton;
    private TextView negativeButton;
    private OnItemClickListener<String> onPositiveListener;
    private OnItemClickListener<String> onNegativeListener;
    private Context mContext;
    /**
     * Built once per dialog instance; each href is the host from a fresh ApiServerConfig followed
     * directly by a fixed path, so the host value must supply any separating slash.
     */
    private final String htmlString = "<p>\n" +
            "    感谢您信任并使用随她!我们依据最新法律法规 及监管政策要求，更新了<a style=\"color: #419bf9\" " +
            "href=\"" + new ApiServerConfig().getHost() + "api/task/fuwu/\">《服务协议》</a>和<a\n" +
            "        style=\"color: #419bf9\" href=\"" + new ApiServerConfig().getHost() + "api/task/yinsi/\">《隐私政策》</a>\n" +
            "    特此向您推送本提示。请您务必仔细阅读并透彻理解相关条款内容，\n" +
            "    在确认充分理解并同意后使用随她相关产品或服务。点击同意即代表您已阅读并同意<a style=\"color: #419bf9\"\n" +
            "                                            href=\"" + new ApiServerConfig().getHost() + "api/task/fuwu/\">《服务协议》</a>和<a\n" +
            "        style=\"color: #419bf9\" href=\"" + new ApiServerConfig().getHost() + "api/task/yinsi/\">《隐私政策》</a>。\n</p>";

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
        // Set after initView(), so a touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initFuWenBen(TextView tv, String html) {
        html = ColorConverter.rgbToHex(html);
        // reading the field makes sure the rich text class is set up
        Pattern pattern = RichTextConfig.PATTERN;

        RichTextBuilder.Builder builder = new RichTextBuilder.Builder(html);
        builder.attach(tv);
        // Image taps get an empty handler, so they do nothing.
        builder.imageClickListener = (imageUrls, position) -> {
        };

        builder.linkStyleCallback = PrivacyDialog::styleLink;

        // Each link tap starts OtherWebFragment from the dialog's context with the tapped URL as
        // the "url" extra, then returns true.
        builder.linkListener = new LinkClickListener() {
            @Override
            public boolean urlClicked(String url) {
                Intent intent = new Intent(mContext, OtherWebFragment.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                return true;
            }
        };
        builder.build(tv);
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null);
        titleTextView = (TextView) v.findViewById(R.id.alert_tv_title);
        messageTextView = (TextView) v.findViewById(R.id.alert_tv_content);
        positiveButton = (TextView) v.findViewById(R.id.alert_tv_postive);
        negativeButton = (TextView) v.findViewById(R.id.alert_tv_cancel);

        // The fire methods read the listener fields at click time, so listeners can be registered
        // after construction.
        positiveButton.setOnClickListener(this::firePositiveClick);
        negativeButton.setOnClickListener(this::fireNegativeClick);
        // Rendering happens once, here; a later setMessage call replaces the rich text with plain
        // text.
        initFuWenBen(messageTextView, htmlString);
        super.setContentView(v);
    }

    /**
     * Gives each rendered link this color and turns off its underline.
     */
    private static void styleLink(LinkStyle style) {
        style.color = Color.parseColor("#ff0085d0");
        style.underline = false;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setOnPositiveListener(OnItemClickListener<String> OnItemClickListener) {
        this.onPositiveListener = OnItemClickListener;
    }

    /**
     * Passes the button's current label, so changing the button text changes what the listener
     * receives.
     */
    private void firePositiveClick(View v) {
        if (null != onPositiveListener) {
            onPositiveListener.onClick(positiveButton.getText().toString());
        }
    }

    public void setOnNegativeListener(OnItemClickListener<String> OnItemClickListener) {
        this.onNegativeListener = OnItemClickListener;
    }

    private void fireNegativeClick(View v) {
        if (null != onNegativeListener) {
            onNegativeListener.onClick(negativeButton.getText().toString());
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(d);  //获取屏幕大小

        // For a 1080 px wide display this gives 1080 * 0.85 = 918 px; the cast drops any fraction,
        // so 1081 * 0.85 = 918.85 also becomes 918.
        params.width = (int) (d.widthPixels * 0.85); //宽度设置为屏幕的0.85
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

    }


    /** The agree button, for the shared click listener. */
    public static void onPositiveClick(PrivacyDialog dialog, View view) {
        // Takes the same path as a tap on agree, including the null-listener check.
        dialog.firePositiveClick(view);
    }
}
