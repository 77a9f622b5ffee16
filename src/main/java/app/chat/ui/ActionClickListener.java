/*
 * Routes a view click to one of five handlers. The handler is chosen by an integer action code
 * fixed at construction, and the untyped target and payload are cast to whatever that code
 * expects. Codes 0 to 2 forward an item from a list adapter to that adapter's listener when one is
 * set. Code 3 submits a search from a TopDialogFragment, and every other code opens settings from
 * a permission screen. Callers must pair each code with matching target and payload types, or the
 * casts throw ClassCastException.
 */
package app.chat.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import adapters.AnimEmojiAdapter;
import app.callbacks.PlayerEventDispatcher;

import com.lordalia.chatproject.entity.AnimEmojiBean;
import com.lordalia.chatproject.entity.CommonWordBean;
import com.lordalia.chatproject.view.OnItemClickListener;
import com.lordalia.chatproject.view.TopDialogFragment;
import com.lordalia.chatproject.view.bottomdialog.CommonWordBottomDialog;
import com.tencent.qcloud.tuicore.permission.PermissionActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    CommonWordAdapter adapter = (CommonWordAdapter) target;
                    CommonWordBean bean = (CommonWordBean) payload;
                    // The listener is read at click time, so one set after binding still gets
                    // clicks. It must be a PlayerEventDispatcher whose target is the bottom
                    // dialog, or the cast below fails.
                    CommonWordAdapter.ItemListener callback = adapter.itemCallback;
                    if (callback != null) {
                        CommonWordBottomDialog.invokeItemClick((CommonWordBottomDialog) ((PlayerEventDispatcher) callback).target, bean);
                    }
                    return;
                }
            case 1:
                {
                    AnimEmojiAdapter holder = (AnimEmojiAdapter) target;
                    AnimEmojiBean emoji = (AnimEmojiBean) payload;
                    OnItemClickListener<AnimEmojiBean> listener = holder.itemClickListener;
                    if (listener != null) {
                        listener.onClick(emoji);
                    }
                    return;
                }
            case 2:
                {
                    StringListAdapter stringAdapter = (StringListAdapter) target;
                    String text = (String) payload;
                    StringListAdapter.StringAdapterListener stringListener = stringAdapter.listener;
                    if (stringListener != null) {
                        stringListener.onItemClick(text);
                    }
                    return;
                }
            case 3:
                TopDialogFragment.submitSearch((TopDialogFragment) target, (EditText) payload, view);
                return;
            // Any code other than 0 to 3 ends up here, so an unknown code is not rejected; its
            // target is cast to PermissionActivity.
            default:
                PermissionActivity.openSettings((PermissionActivity) target, (Dialog) payload, view);
                return;
        }
    }

    public ActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
