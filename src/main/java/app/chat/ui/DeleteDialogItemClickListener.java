/*
 * Handles the delete-post bottom dialog. The first action posts the item's id to the delDynamic
 * endpoint, and on success it removes the row at the position captured when the row was bound. A
 * failure reply and the second action do nothing.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ChatApi;
import app.net.ResultCallback;

public final class DeleteDialogItemClickListener implements CustomBottomDialog.OnItemClickListener {
    public final CommunityListAdapter adapter;
    public final CommunityListItemBean bean;
    public final int position;

    public DeleteDialogItemClickListener(CommunityListAdapter adapter, CommunityListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onFun1Click(View view) {
        ChatApi chatApi = ChatApi.getInstance(adapter.context);
        // Here the id is sent as a string, whereas postIdRequest sends it as an int.
        String id = String.valueOf(bean.getId());
        ResultCallback<BasicResponse<Object>> callback = new ResultCallback<BasicResponse<Object>>() {

            @Override
            public void onSucceed(BasicResponse<Object> r, String msg) {
                BasicResponse basicResponse = (BasicResponse) r;
                // The row is removed by the stored position, not by looking up the bean in the
                // data list.
                adapter.removeData(position);
            }

            @Override
            public void onFail(String fail) {

            }
        };
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatApi.httpUtils.postRequestASync("api/Dynamic/delDynamic", object, callback);
    }

    @Override
    public void onFun2Click(View view) {

    }
}
