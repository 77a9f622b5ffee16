/*
 * Keeps a gift count of at least one, changed by the minus and plus buttons, and hands it to the
 * send listener when send is tapped. The four buttons are added to this row in the order they are
 * created.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heituwangl.www.R;

/** How many gifts to send, at least one: minus, the count, plus, and the send button. */
public final class NumberAddSubtractLayout extends LinearLayout {
    public interface onSendGiftListener {
        void onClick(int number);
    }

    private final TextView count;
    /**
     * The count starts at 1 to match its first shown text.
     */
    private int number = 1;
    private onSendGiftListener sendGiftListener;

    public NumberAddSubtractLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "－");
        count = button(context, "1");
        TextView plus = button(context, "＋");
        TextView send = button(context, context.getString(R.string.gift_send));
        send.setBackgroundResource(R.drawable.login_btn_bg_orange);
        send.setTextColor(0xFFFFFFFF);
        // At 1, minus leaves the count at 1 because setNumber clamps it; plus has no upper limit.
        minus.setOnClickListener(v -> setNumber(number - 1));
        plus.setOnClickListener(v -> setNumber(number + 1));
        send.setOnClickListener(v -> {
            // If no listener is set, send does nothing.
            if (sendGiftListener != null) sendGiftListener.onClick(number);
        });
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        addView(view);
        return view;
    }

    private void setNumber(int value) {
        number = Math.max(1, value);
        count.setText(String.valueOf(number));
    }

    public void setSendGiftListener(onSendGiftListener listener) {
        sendGiftListener = listener;
    }
}
