/*
 * Click handler for the accost button. It posts the item author's uid as "to_id" to the setAccost
 * endpoint without blocking. The reply goes to an AccostCallback built from the same adapter, bean
 * and position, so that row can be updated when the reply arrives.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.CommunityListItemBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ChatApi;

public final class AccostClickListener implements View.OnClickListener {
    public final CommunityListAdapter adapter;
    public final CommunityListItemBean bean;
    public final int position;

    public AccostClickListener(CommunityListAdapter adapter, CommunityListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int to_id = bean.getUid();
        ChatApi chatApi = ChatApi.getInstance(adapter.context);
        AccostCallback callback = new AccostCallback(adapter, bean, position);
        JSONObject object = new JSONObject();
        try {
            object.put("to_id", to_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatApi.httpUtils.postRequestASync("api/tencent_im/setAccost", object, callback);
    }
}
