/*
 * Dispatches a click by an integer code set at construction, casting the untyped target and
 * payload per code. Code 0 sends a common word to the bottom dialog behind the adapter's
 * deleteCallback. Code 1 hands an emoji string to the EmojiAdapter's emojiHolder. Every other code
 * edits the search field of a TopDialogFragment. Listeners are read at click time and skipped when
 * null.
 */
package app.chat.ui;

import android.view.View;
import android.widget.EditText;

import app.callbacks.SaveListenerAdapter;


import com.lordalia.chatproject.entity.CommonWordBean;
import com.lordalia.chatproject.fragment.personal.EmojiFragment;
import com.lordalia.chatproject.view.TopDialogFragment;
import com.lordalia.chatproject.view.bottomdialog.CommonWordBottomDialog;

public final class DialogActionClickListener implements View.OnClickListener {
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
                    CommonWordAdapter.DeleteListener deleteListener = adapter.deleteCallback;
                    if (deleteListener != null) {
                        // The delete listener must be a SaveListenerAdapter whose target is the
                        // bottom dialog, or this cast fails.
                        CommonWordBottomDialog.invokeDelClick((CommonWordBottomDialog) ((SaveListenerAdapter) deleteListener).target, bean);
                    }
                    return;
                }
            case 1:
                {
                    EmojiAdapter adapter2 = (EmojiAdapter) target;
                    String emoji = (String) payload;
                    EmojiAdapter.EmojiItem emojiItem = adapter2.emojiHolder;
                    if (emojiItem != null) {
                        // The emoji holder hears the picked emoji.
                        emojiItem.onEmoji(emoji);
                    }
                    return;
                }
            // Any code besides 0 and 1 reaches this branch, with the target cast to
            // TopDialogFragment and the payload to EditText.
            default:
                TopDialogFragment.editSearch((TopDialogFragment) target, (EditText) payload, view);
                return;
        }
    }

    public DialogActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
