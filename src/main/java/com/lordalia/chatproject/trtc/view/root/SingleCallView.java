/*
 * Fills the one-to-one call layout with the peer's name and avatar, the hint and time text, and
 * the current button view. The user-info and function-view updates call the BaseCallView version
 * first.
 */
package com.lordalia.chatproject.trtc.view.root;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.trtc.base.CallingUserModel;

import app.helper.ImageLoader;

/** A one-to-one call: the other party, the call's state and time, and the buttons below. */
public class SingleCallView extends BaseCallView {

    public SingleCallView(Context context) {
        super(context);
        // The layout is inflated into this view itself, so the ids looked up below are its own
        // children.
        inflate(context, R.layout.trtc_call_view, this);
    }

    @Override
    public void updateUserInfo(CallingUserModel callingUserModel) {
        super.updateUserInfo(callingUserModel);
        ((TextView) findViewById(R.id.call_name)).setText(callingUserModel.userName);
        ImageLoader.loadCircle(getContext(), callingUserModel.userAvatar, (ImageView) findViewById(R.id.call_avatar));
    }

    @Override
    public void updateCallingHint(String hint) {
        ((TextView) findViewById(R.id.call_hint)).setText(hint);
    }

    @Override
    public void updateCallTimeView(String time) {
        ((TextView) findViewById(R.id.call_time)).setText(time);
    }

    @Override
    public void updateFunctionView(View view) {
        super.updateFunctionView(view);
        FrameLayout box = findViewById(R.id.call_function);
        // The old buttons are removed first so that only one function view sits in the box; a null
        // view leaves the box empty.
        box.removeAllViews();
        if (view != null) {
            box.addView(view);
        }
    }
}
