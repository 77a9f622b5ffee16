/*
 * Kinds 3, 8 and 10 go to Team's search button, PersonDetailsFragment's voice handler and
 * CommonAlertDialog's negative button. Kind 8 here is not ClickListener's kind 8. A wrong kind or
 * target type fails only when the view is clicked.
 */
package app.animation.dispatch;

import android.view.View;

import com.lordalia.chatproject.TfFragment.Team.Team;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.view.CommonAlertDialog;

/**
 * Click listener shared by several screens; kind picks the handler, and target must be the type
 * that its case casts to.
 */
public final class NegativeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NegativeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                Team.onSearchButtonClick((Team) target, v);
                break;
            case 8:
                PersonDetailsFragment.onVoiceClick((PersonDetailsFragment) target, v);
                break;
            case 10:
                CommonAlertDialog.dispatchNegativeClick((CommonAlertDialog) target, v);
                break;
            default:
                throw new IllegalArgumentException("no click kind " + kind);
        }
    }
}
