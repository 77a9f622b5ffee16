/*
 * Wraps a plain Dialog, not a fragment, that slides up from the bottom with four share options and
 * a cancel button. The constructor builds and wires the whole dialog, and show only displays it.
 * Each option click goes to the MenuClick callback with the tapped view and then closes the
 * dialog; cancel only closes it. SetMenuClick must be called before the user taps an option.
 */
package com.lordalia.chatproject.TfFragment.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.heituwangl.www.R;

public class ShareDialog implements View.OnClickListener {
    private Dialog dialog;
    private TextView titleTextView;
    private Button cancelButton;

    private MenuClick menuClick;



    public ShareDialog(Context context) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tf_layout_share_dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // Full screen width, with the height following the content, pinned to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        titleTextView = dialog.findViewById(R.id.titleTextView);
        cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener((v)->{
            dialog.dismiss();
        });
        // All four options share this object as their listener, so the callback tells them apart
        // by the view it receives, such as its id.
        dialog.findViewById(R.id.haibao).setOnClickListener(this);
        dialog.findViewById(R.id.weixin).setOnClickListener(this);
        dialog.findViewById(R.id.pengyouquan).setOnClickListener(this);
        dialog.findViewById(R.id.lianjie).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismissal, while the dialog is still showing.
        menuClick.click(v);
        dialog.dismiss();
    }
    public interface MenuClick {
        void click(View v);
    }

    public void SetMenuClick(MenuClick menuClick) {
        this.menuClick = menuClick;
    }

    public void show() {
        dialog.show();
    }



}
