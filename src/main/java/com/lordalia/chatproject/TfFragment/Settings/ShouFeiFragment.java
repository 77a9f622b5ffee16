/*
 * Shows the member's current charges for text, voice and video and lets the member pick new ones.
 * onCreateView inflates the layout, wires the three buttons and fetches the charges from the
 * server. On success, initPrice writes them into the price TextViews. A click opens a
 * ShouFeiDialogFragment with a fixed option list and the current charge. Its confirm listener
 * passes the chosen index to submitPrice, which posts the new value and, on success, updates the
 * matching field and redraws. The three int fields are shared by the fetch, the dialogs and the
 * submit.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.UserHelper;
import LogUtils.Logger2;
import app.net.ChatApi;
import app.net.ResultCallback;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.DialogFragment.ShouFeiDialogFragment;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.MemberChargeDTO;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouFeiFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout tf_page_body;
    /**
     * Kept as a field because initPrice looks up the price TextViews through it, including from
     * asynchronous callbacks.
     */
    private View view;


    //文本价格
    int chat_price;
    //语音价格
    int voice_price;
    //视频价格
    int video_price;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_shoufei, container, false);
        initView(view);
        initClick(view);
        // Runs after inflation because its success callback ends in initPrice, which needs view to
        // be set.
        initData();
        return view;
    }

    private void initClick(View view) {
        //纯文本按钮
        view.findViewById(R.id.chat).setOnClickListener(this);
        //语音按钮
        view.findViewById(R.id.voice).setOnClickListener(this);
        //视频按钮
        view.findViewById(R.id.video).setOnClickListener(this);
    }

    /**
     * 从服务器获取价格
     */
    private void initData() {
        JSONObject params = new JSONObject();
        // Every showDialog here is matched by hiddenDialog in both the success and failure
        // branches.
        showDialog();
        ResultCallback<BasicResponse<MemberChargeDTO>> callback = new ResultCallback<BasicResponse<MemberChargeDTO>>() {
            @Override
            public void onSucceed(BasicResponse<MemberChargeDTO> basicResponse, String result) {
                hiddenDialog();
                // These fields drive both the displayed text and the starting value handed to each
                // dialog in onClick.
                chat_price = basicResponse.getData().getChat();
                voice_price = basicResponse.getData().getVoice();
                video_price = basicResponse.getData().getVideo();

                initPrice();
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
            }
        };
        // The request body is an empty JSON object and the call is asynchronous, so the prices
        // read 0, the int default, until it succeeds.
        ChatApi.getInstance(getContext()).client.postRequestASync("api/user_info/getMemberCharge", params, callback);

    }

    final void initPrice() {
        ((TextView) view.findViewById(R.id.chat_price)).setText(String.valueOf(chat_price));
        ((TextView) view.findViewById(R.id.voice_price)).setText(String.valueOf(voice_price));
        ((TextView) view.findViewById(R.id.video_price)).setText(String.valueOf(video_price));
    }

    public void setPrice(ShouFeiDialogFragment fragment, String api_key, ArrayList<Integer> labels) {
        // The listener receives the index of the chosen option, not the price itself.
        fragment.setonConfirmListener(selected -> submitPrice(api_key, labels, selected));
    }

    private void submitPrice(String api_key, ArrayList<Integer> labels, Integer selected) {
        Logger2.d("tfgg", "api_key=" + api_key + ",选中的是第" + selected + "个");
        JSONObject params = new JSONObject();
        try {
            // The index is mapped to a value here; for the voice list, selected 2 sends 30. Only
            // JSONException is caught, so an index outside the list throws
            // IndexOutOfBoundsException.
            Object o = labels.get(selected);
            params.put(api_key, o);
        } catch (JSONException e) {
        }


        showDialog();
        ResultCallback<BasicResponse<JSONObject>> callback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String meg) {
                hiddenDialog();

                // The key decides which field changes, and it changes only after the server
                // accepts. A failed request leaves the shown price as it was.
                if (api_key.equals("chat")) {
                    chat_price = labels.get(selected);
                }
                if (api_key.equals("voice")) {
                    voice_price = labels.get(selected);
                }
                if (api_key.equals("video")) {
                    video_price = labels.get(selected);
                }
                initPrice();
                // The success message shown is the string the callback passes in, not fixed text.
                UserHelper.showInfoDialog(getContext(), "提示", meg, () -> {
                });
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                UserHelper.showInfoDialog(getContext(), "提示", msg, () -> {
                });

            }
        };

        ChatApi.getInstance(getContext()).client.postRequestASync("api/user_info/setMemberCharge", params, callback);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.chat) {
            // The key given to setPrice both names the JSON field sent and selects which local
            // price is updated on success.
            ArrayList<Integer> labelList = new ArrayList<>(Arrays.asList(0, 2, 3, 4, 5));
            ShouFeiDialogFragment shoufeiDialogFragment = new ShouFeiDialogFragment("消息", labelList, chat_price);
            shoufeiDialogFragment.show(getChildFragmentManager(), "shoufeiDialog");
            setPrice(shoufeiDialogFragment, "chat", labelList);
        }
        if (v.getId() == R.id.voice) {
            ArrayList<Integer> labelList = new ArrayList<>(Arrays.asList(0, 20, 30, 40, 50));
            ShouFeiDialogFragment shoufeiDialogFragment = new ShouFeiDialogFragment("语音", labelList, voice_price);
            shoufeiDialogFragment.show(getChildFragmentManager(), "shoufeiDialog");
            setPrice(shoufeiDialogFragment, "voice", labelList);
        }
        if (v.getId() == R.id.video) {
            ArrayList<Integer> labelList = new ArrayList<>(Arrays.asList(0, 30, 50, 90, 150, 200));
            ShouFeiDialogFragment shoufeiDialogFragment = new ShouFeiDialogFragment("视频", labelList, video_price);
            shoufeiDialogFragment.show(getChildFragmentManager(), "shoufeiDialog");
            setPrice(shoufeiDialogFragment, "video", labelList);
        }
    }

    private void initView(View view) {
        tf_page_body = view.findViewById(R.id.tf_page_body);
    }

    /** A price chosen in a dialog of the shared listener: it is sent to the server. */
    public static void onShouFeiConfirm(ShouFeiFragment fragment, String apiKey, ArrayList labels, Integer selected) {
        // A static route into the private submitPrice for a listener held outside this fragment.
        fragment.submitPrice(apiKey, labels, selected);
    }
}
