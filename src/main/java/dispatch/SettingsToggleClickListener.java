package dispatch;

import android.view.View;

import com.lordalia.chatproject.fragment.MessageFragment;
import com.lordalia.chatproject.view.CommonWordDialog;
import com.lordalia.chatproject.view.NavigationBar;

/**
 * Click listener shared by several views; kind picks the handler, and target must be the type
 * that its case casts to.
 */
public final class SettingsToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Only kinds 12, 14 and 17 are handled. Any other kind throws when the view is clicked,
        // not when the listener is built.
        switch (kind) {
            case 12:
                MessageFragment.onMarkAllReadClick((MessageFragment) target, v);
                break;
            case 14:
                NavigationBar.dispatchRightTextClick((NavigationBar) target, v);
                break;
            case 17:
                ((CommonWordDialog) target).dismiss();
                break;
            default:
                throw new IllegalArgumentException("no click kind " + kind);
        }
    }
}
