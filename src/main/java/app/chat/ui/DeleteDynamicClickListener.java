/*
 * On a click of the row's more/delete button, this opens a bottom dialog titled for deleting the
 * post. The dialog's action handler gets the same adapter, bean and position, and nothing is sent
 * until the user picks the first action.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.CommunityListItemBean;

import app.helper.DialogHelper;

public final class DeleteDynamicClickListener implements View.OnClickListener {
    public final CommunityListAdapter adapter;
    public final CommunityListItemBean bean;
    public final int position;

    public DeleteDynamicClickListener(CommunityListAdapter adapter, CommunityListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DeleteDialogItemClickListener listener = new DeleteDialogItemClickListener(adapter, bean, position);
        DialogHelper.showBottomDialog(adapter.context, "删除动态", "", listener);
    }
}
