package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.chat.ui.MessageListAdapter;
import app.helper.ResultCallback;
import app.helper.UserHelper;

import com.lordalia.chatproject.TfFragment.MyFriend.GuanzhuBaseListFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.view.OnItemClickListener;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;

import me.jingbin.library.ByRecyclerView;

/**
 * Shared callback object; kind picks what it does and fragment must be the type that kind casts
 * to: 8 refreshes the following list, 16 hands a chosen menu item on, 17 confirms a dialog whose
 * answer was yes, 18 finishes a login once IM has signed in.
 */
public final class ActionTask implements ResultCallback, ByRecyclerView.OnRefreshListener,
        CustomBottomListDialog.OnItemClickListener, UserHelper.BooleanCallback,
        MessageListAdapter.MessageAdapterListener {
    public final int kind;
    public final Object fragment;

    /**
     * No method checks kind: each casts fragment to the type its interface needs, so a wrong
     * pairing fails with a ClassCastException.
     */
    public ActionTask(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object ignored) {
        // Same login-complete sequence as CallbackDispatcher's: flag, open MainActivity, finish.
        Activity a = (Activity) fragment;
        // The flag is set before MainActivity starts; finishing removes the login screen from the
        // back stack.
        Constants.isLogin = true;
        a.startActivity(new Intent(a, MainActivity.class));
        a.finish();
    }

    @Override
    public void onRefresh() {
        GuanzhuBaseListFragment.refreshList((GuanzhuBaseListFragment) fragment);
    }

    @Override
    public void click(String item) {
        ((OnItemClickListener) fragment).onClick(item);
    }

    @Override
    public void onResult(boolean confirmed) {
        // Only a yes answer goes on; a no does nothing.
        if (confirmed) ((UserHelper.ConfirmListener) fragment).confirm();
    }
}
