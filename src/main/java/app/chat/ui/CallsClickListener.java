/*
 * Click handler that ignores clicks when built with action 0. Any other action hands the clicked
 * view to the recent-calls fragment's static click handler.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsFragment;

public final class CallsClickListener implements View.OnClickListener {
    public final int action;

    public CallsClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                return;
            default:
                RecentCallsFragment.onCallsClick(view);
                return;
        }
    }
}
