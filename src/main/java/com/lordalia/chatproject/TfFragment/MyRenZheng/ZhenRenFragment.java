/*
 * Runs a face check for the current user in a fixed order. A button press fetches verification
 * parameters from the server, start_face hands them to WbCloudFaceVerifySdk, and once the SDK's
 * check finishes, QueryJieguo asks the server for the outcome. The order number from the first
 * response is the only value carried from the SDK step into the result query. A loading dialog
 * spans the parameter request and the SDK login, and it is shown again while the result is
 * pending. When the result query succeeds, the user info is refreshed and the fragment is
 * dismissed.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.TencentRenLian;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.util.Timer;
import java.util.TimerTask;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.net.ChatApi;
import app.net.ResultCallback;

import app.helper.UserHelper;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhenRenFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fm_zhenren, container, false);
        // The start button's listener is attached here, so it is live as soon as the view is
        // returned.
        initView(inflate);
        return inflate;
    }


    /**
     * Expects the parameters from a successful getApiData response. The InputData constructor
     * takes them positionally, so their order must match the SDK's signature. The bundle keys are
     * SDK option names, with video upload off and voice prompts on.
     */
    public void start_face(TencentRenLian data) {
        Bundle bundle = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(data.getFaceId(), data.getOrderNo(),
                data.getWebankAppId(), data.getVersion(), data.getNonce(), data.getUserId(), data.getSign(), FaceVerifyStatus.Mode.GRADE, data.getLicence());
        bundle.putSerializable("inputData", inputData);
        bundle.putString("colorMode", "white");
        bundle.putString("customerTipsInUpload", "正在验证,请稍后");
        bundle.putInt("uiType", 1);
        bundle.putBoolean("videoUpload", false);
        bundle.putBoolean("videoCheck", false);
        bundle.putBoolean("playVoice", true);

        // startWbFaceVerifySdk may only run after initSdk reports a login. Both login outcomes
        // close the dialog that the button press opened.
        WbCloudFaceVerifySdk.getInstance().initSdk(getContext(), bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                hiddenDialog();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getContext(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                        // The local WbFaceVerifyResult is not inspected. The server is always
                        // asked for the outcome by order number, and the SDK is then released.
                        QueryJieguo(data.getOrderNo());
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                hiddenDialog();
                Logger2.log("tfgg", error.toString());
                UserHelper.showNoticeDialog(getContext(), error.toString());
                // The SDK is released on a failed login too, so the next button press can
                // initialise it again.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }

    private void initView(View view) {
        view.findViewById(R.id.start_btn).setOnClickListener(v -> {
            showDialog();
            // The parameter request is sent with an empty JSON body.
            JSONObject jsonObject = new JSONObject();
            ChatApi chatApi = ChatApi.getInstance(activity);
            ResultCallback<BasicResponse<TencentRenLian>> postJsonData = new ResultCallback<BasicResponse<TencentRenLian>>() {
                @Override
                public void onSucceed(BasicResponse<TencentRenLian> response, String data) {
                    // The dialog stays open on success; it is hidden by whichever SDK login
                    // callback fires.
                    TencentRenLian data1 = response.getData();
                    start_face(data1);
                }

                @Override
                public void onFail(String message) {
                    hiddenDialog();
                }
            };
            chatApi.httpUtils.postRequestASync("api/authentication/getApiData", jsonObject, postJsonData);
        });
    }

    /**
     * Sends orderNo to getApiRe. A JSONException while building the body is rethrown unchecked.
     */
    private void QueryJieguo(String orderNo) {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // A new Timer is created on every call, and the request is posted 5000 ms after the check
        // finishes.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ChatApi chatApi = ChatApi.getInstance(activity);
                ResultCallback<BasicResponse<JSONObject>> postJsonData = new ResultCallback<BasicResponse<JSONObject>>() {
                    @Override
                    public void onFail(String message) {
                        hiddenDialog();
                        UserHelper.showNoticeDialog(getContext(), message);
                    }

                    @Override
                    public void onSucceed(BasicResponse<JSONObject> response, String data) {
                        hiddenDialog();
                        UserHelper.showTipDialog(getContext(), data, aBoolean -> {
                        });
                        // dismissFragment runs only after fetchUserInfo returns, so the refreshed
                        // user data is in place before the screen closes.
                        UserHelper.fetchUserInfo(getActivity(), bean -> dismissFragment());
                    }
                };
                chatApi.httpUtils.postRequestASync("api/authentication/getApiRe", jsonObject, postJsonData);
            }
        }, 5000);

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras instead of the base class default.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
