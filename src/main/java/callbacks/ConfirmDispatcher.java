package callbacks;

import com.lordalia.chatproject.TfFragment.Settings.HeiMingDanListFragment;

import app.helper.UserHelper;

/** The blacklist's "remove?" dialog confirmed: the row at the position is taken off the list. */
public final class ConfirmDispatcher implements UserHelper.ConfirmListener {
    /**
     * The position is fixed when the dialog opens, and confirm removes whatever row is at it then.
     */
    public final int position;
    public final HeiMingDanListFragment fragment;

    public ConfirmDispatcher(int position, HeiMingDanListFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        HeiMingDanListFragment.removeBlacklistItem(fragment, position);
    }
}
