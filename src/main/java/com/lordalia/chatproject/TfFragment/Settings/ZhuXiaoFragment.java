/*
 * Builds the cancellation screen from a plainly inflated layout and keeps the chosen reason and
 * the agreement state in fields. The reason row opens a bottom list of the reasons held in
 * resources. The picked item's index and the list go to a listener wrapping a ZhuXiaoFragment$1,
 * whose showListDialog sets the reason through showReason. Submitting checks the reason, then the
 * agreement, and asks once more in a dialog; the reason is posted to the server only from that
 * dialog's confirm callback. Success signs the user out, while failure only shows the message.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import EventReporter.ToastUtils;
import app.helper.UserHelper;
import app.net.ChatApi;
import app.net.ResultCallback;

/**
 * Cancelling the account: the user picks a reason and agrees to the terms, confirms, and the
 * server records the request; the user is then signed out.
 */
public class ZhuXiaoFragment extends LazyLoadViewBindingFragment<ViewBinding> {
    private TextView reasonText;
    /**
     * Written only by onAgreeCheckedChanged; false until then.
     */
    private boolean agreed;
    /**
     * Starts empty, so submit refuses until a reason is picked; showReason is its only setter.
     */
    private String reason = "";

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fm_zhuxiao, container, false);
        return () -> view;
    }

    @Override
    public void initView(View view) {
        reasonText = view.findViewById(R.id.zhuxiao_reason);
        CheckBox agree = view.findViewById(R.id.zhuxiao_agree);
        agree.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 1));
        // Read once per view. The same list backs the dialog and the index lookup, so the index
        // matches the list passed on.
        List<String> reasons = Arrays.asList(getResources().getStringArray(R.array.zhuxiao_reasons));
        FragmentDismissListener picked = new FragmentDismissListener(new ZhuXiaoFragment$1(this));
        reasonText.setOnClickListener(v -> {
            CustomBottomListDialog dialog = new CustomBottomListDialog(getContext(), reasons);
            // For example, with reasons [A, B, C], tapping B passes index 1 and the list, and
            // list.get(1) gives B back as the reason.
            dialog.setOnItemClickListener(item -> picked.onListResult(reasons.indexOf(item), reasons));
            dialog.show();
        });
        view.findViewById(R.id.zhuxiao_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initEvent() {
    }

    void showReason(String picked) {
        reason = picked;
        reasonText.setText(picked);
    }

    private void submit() {
        // The reason is checked before the agreement, so a user missing both sees only the reason
        // message first.
        if (reason.isEmpty()) {
            ToastUtils.show("请选择注销原因");
            return;
        }
        if (!agreed) {
            ToastUtils.show("请先阅读并同意注销须知");
            return;
        }
        UserHelper.showCancelDialog(getContext(), "提示", "注销后账号将无法登录，是否继续？", this::sendRequest);
    }

    private void sendRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put("reason", reason);
        } catch (JSONException e) {
            // Any JSON error is rethrown unchecked, so no request is sent without the reason.
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/user_info/zhuxiao", params, new ResultCallback<BasicResponse<String>>() {
            @Override
            public void onSucceed(BasicResponse<String> response, String message) {
                ToastUtils.show(message);
                // Sign-out follows only a successful response; a failure leaves the user signed in
                // and shows the server's message.
                UserHelper.logout(getActivity());
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Mirrors the checkbox into agreed, which submit reads.
     */
    public static void onAgreeCheckedChanged(ZhuXiaoFragment fragment, CompoundButton button, boolean checked) {
        fragment.agreed = checked;
    }
}
