/*
 * Handles the server reply to an accost request for one community row. On success it sets the
 * item's gift log to 1 and redraws that row, so the rebind swaps the button to the private-chat
 * action. On failure it presents DaShanYuFragment for one exact message and shows any other
 * message in a tip dialog.
 */
package app.chat.ui;

import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import app.helper.DialogHelper;
import LogUtils.Logger2;
import app.net.ResultCallback;

public final class AccostCallback implements ResultCallback<BasicResponse<String>> {
    public final CommunityListAdapter adapter;
    public final CommunityListItemBean bean;
    public final int position;

    public AccostCallback(CommunityListAdapter adapter, CommunityListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSucceed(BasicResponse<String> r2, String msg) {

        // The field must change before notifyItemChanged, because the rebind reads getGift_log()
        // to choose the button's text and listener.
        bean.setGift_log(1);
        adapter.notifyItemChanged(position);
        Logger2.log("setAccostS", (String) r2.getData() + "");
    }

    @Override
    public void onFail(String fail) {
        Logger2.log("setAccostF", fail + "");
        // This is an exact string match against the failure text. Any other text, including null,
        // goes to the tip dialog.
        if ("请设置搭讪语".equals(fail)) {
            ((BaseActivity)adapter.context).presentFragment(new DaShanYuFragment());
        } else {
            DialogHelper.showTipDialog(adapter.context, fail, null);
        }
    }
}
