/*
 * Kinds 9, 15, 16 and 17 go to Team's custom tab, PersonDetailsFragment's level and follow
 * handlers, and NavigationBar's back click. Both fields are fixed at construction, so a bad kind
 * or a target of the wrong type fails only on the click, with IllegalArgumentException or
 * ClassCastException.
 */
package app.animation.dispatch;

import android.view.View;

import com.lordalia.chatproject.TfFragment.Team.Team;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.view.NavigationBar;

/**
 * Click listener shared by several views; kind picks the handler, and target must be the type
 * that its case casts to.
 */
public final class IndexedClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 9:
                Team.onCustomTabClick((Team) target, v);
                break;
            case 15:
                PersonDetailsFragment.onLevelClick((PersonDetailsFragment) target, v);
                break;
            case 16:
                PersonDetailsFragment.onFollowClick((PersonDetailsFragment) target, v);
                break;
            case 17:
                NavigationBar.dispatchBackClick((NavigationBar) target, v);
                break;
            default:
                // Kind numbers are local to this class; ClickListener's and
                // NegativeClickListener's cases use some of the same numbers for other handlers.
                throw new IllegalArgumentException("no click kind " + kind);
        }
    }
}
