/*
 * Runs the real-name verification screen. The user picks a front and a back ID-card image, then
 * Submit uploads the front image and posts its remote URL to the authentication endpoint. Image
 * taps and the submit tap arrive through shared router listeners, which call the static relay
 * methods that forward to private handlers. The paths stay empty until a picker succeeds, and
 * Submit stops until both are set. A loading dialog spans the upload and the request and is hidden
 * on each success or failure path.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.Objects;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.helper.UserHelper;

import upload.FileUploadCallback;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class ShiMingFragment extends BaseFragment {

    private ImageView id_card_zheng;
    private ImageView id_card_fan;
    /**
     * Holds the local path of the chosen front image. The empty string means none has been picked,
     * which Submit checks.
     */
    private String zhengmianPath = "";
    private String beimianPath = "";

    private void Submit() {
        // Both checks run before the dialog opens, so a missing image only shows a toast.
        if (Objects.equals(zhengmianPath, "")) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }
        if (Objects.equals(beimianPath, "")) {
            ToastUtils.show("请上传身份证国徽面照片");
            return;
        }
        showDialog();
        // Uploads the front image, then submits its remote URL for verification
        ChatApi.getInstance(getContext()).uploadFile(getContext(), zhengmianPath, new FileUploadCallback() {
            @Override
            public void onUploadSuccess(String remoteUrl) {
                JSONObject params = new JSONObject();
                try {
                    params.put("img", remoteUrl);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ChatApi.getInstance(activity).requestManager.postRequestASync("api/authentication/setAuthentication", params, new ResultCallback<BasicResponse<JSONObject>>() {
                    @Override
                    public void onSucceed(BasicResponse<JSONObject> response, String call) {
                        hiddenDialog();
                        ToastUtils.show(response.getMsg());
                        // The call string becomes the dialog message. Confirming it refetches user
                        // info and closes this fragment once that info arrives.
                        UserHelper.showInfoDialog(getContext(), "提示", call, new UserHelper.ConfirmListener() {
                            private void onConfirmed(UserInfoUserInfoBean userInfoBean) {
                                dismissFragment();
                            }

                            @Override
                            public void confirm() {
                                UserHelper.fetchUserInfo(getActivity(), (UserHelper.UserInfoListener) this::onConfirmed);
                            }
                        });
                    }

                    @Override
                    public void onFail(String call) {
                        // A request failure shows the returned message in a notice dialog and
                        // keeps the screen open.
                        hiddenDialog();
                        UserHelper.showNoticeDialog(getContext(), call);
                    }
                });
            }

            @Override
            public void onUploadFail() {
                // An upload failure ends the flow here, and nothing is posted.
                hiddenDialog();
                ToastUtils.show("上传失败");
            }
        });
    }

    private void initView(View view) {
        id_card_zheng = view.findViewById(R.id.id_card_zheng);
        id_card_fan = view.findViewById(R.id.id_card_fan);
        // The front image uses MixedClickRouter kind 0, which reaches pickFront with the root view
        // as payload.
        id_card_zheng.setOnClickListener(new MixedClickRouter(this, 0, view));
        id_card_fan.setOnClickListener(new com.lordalia.chatproject.TfFragment.MyFriend.ListClickListener(this, 1, view));

        // FragmentClickRouter kind 0 routes the submit tap through relaySubmit to Submit.
        view.findViewById(R.id.submit).setOnClickListener(new FragmentClickRouter(0, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_shiming, container, false);
        initView(view);
        return view;
    }

    /**
     * These static relays let the router classes reach the private handlers and add no logic of
     * their own.
     */
    public static void relaySubmit(ShiMingFragment fragment, View v) {
        fragment.onSubmitClick(v);
    }

    public static void relayPickFront(ShiMingFragment fragment, View view, View v) {
        fragment.pickFront(view, v);
    }

    public static void relayPickBack(ShiMingFragment fragment, View view, View v) {
        fragment.pickBack(view, v);
    }

    /**
     * 选择照片
     */

    private void pickFront(View view, View v) {
        // The values 80 and false go straight to the picker. On success the chosen path is stored
        // and loaded into the front ImageView with Glide, which ties the load to the root view's
        // lifecycle.
        UserHelper.openImagePicker(getContext(), 80, false, new UserHelper.SuccessListener() {
            @Override
            public void success(String imageUrl) {
                zhengmianPath = imageUrl;
                com.bumptech.glide.Glide.with(view).load(zhengmianPath).into(id_card_zheng);
            }
        });
    }

    /**
     * Mirrors pickFront for the back image, using beimianPath and id_card_fan.
     */
    private void pickBack(View view, View v) {
        UserHelper.openImagePicker(getContext(), 80, false, new UserHelper.SuccessListener() {
            @Override
            public void success(String imageUrl) {
                beimianPath=imageUrl;
                com.bumptech.glide.Glide.with(view).load(beimianPath).into(id_card_fan);
            }
        });
    }

    private void onSubmitClick(View v) {
        Submit();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
