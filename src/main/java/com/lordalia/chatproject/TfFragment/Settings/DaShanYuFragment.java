/*
 * Settings screen for two accost greetings, one text (type 1) and one voice (type 2). initData
 * posts to api/Handle/getAccost, copies the matching entries into the string fields, and initUI
 * draws the labels and icons from them. The row clicks wired in initEvent open an input dialog or
 * a recording dialog, and their results go to setAccost; a voice recording passes through SaveFile
 * first so a local file can be uploaded. The delete icons ask for confirmation and then call
 * delAccost. Replies to setAccost and delAccost go to DaShanYuFragment$4 and $3, and each reloads
 * through initData on success.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewutil.BindingUtils;

import app.helper.UserHelper;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.DialogFragment.InputAlertDialogFragment;
import com.lordalia.chatproject.TfFragment.DialogFragment.RecordDialogFragment;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetAccostBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;

import java.util.List;

import upload.FileUploadCallback;

import binding.DaShanYuBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class DaShanYuFragment extends LazyLoadViewBindingFragment<DaShanYuBinding> {

    /**
     * Values from the last getAccost load. Each field is set to "" when the reply has no entry of
     * its type, and stays null until the first successful load.
     */
    private String text_id;
    private String voice_id;
    private String text;
    private String voice;
    private String voice_time;
    /**
     * Review status kept as text: "1", "2" and "3" map to the under-review, approved and rejected
     * tags that initUI shows.
     */
    private String textStatus;
    private String voiceStatus;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public DaShanYuBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflated with attachToRoot false, so the returned view is the layout root itself, which
        // is cast to LinearLayout below.
        View view = inflater.inflate(R.layout.fm_da_shan_yu, group, false);
        // id of the view being looked up, reported if it is missing
        int id = com.rich.oauth.R.id.navigation_bar;
        // Each required child is looked up in turn, and id is moved ahead of each lookup, so the
        // exception below names the first view that is missing. The navigation bar is checked for
        // presence but is not kept in the binding.
        if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
            id = R.id.text_del;
            ImageView textDel = (ImageView) BindingUtils.findChildViewById(R.id.text_del, view);
            if (textDel != null) {
                id = R.id.text_label;
                TextView textLabel = (TextView) BindingUtils.findChildViewById(R.id.text_label, view);
                if (textLabel != null) {
                    id = R.id.text_status;
                    TextView textStatusView = (TextView) BindingUtils.findChildViewById(R.id.text_status, view);
                    if (textStatusView != null) {
                        // The layout root must be a LinearLayout; any other root type throws
                        // ClassCastException here.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.tf_text;
                        LinearLayout tfText = (LinearLayout) BindingUtils.findChildViewById(R.id.tf_text, view);
                        if (tfText != null) {
                            id = R.id.tf_voice;
                            LinearLayout tfVoice = (LinearLayout) BindingUtils.findChildViewById(R.id.tf_voice, view);
                            if (tfVoice != null) {
                                id = R.id.voice_del;
                                ImageView voiceDel = (ImageView) BindingUtils.findChildViewById(R.id.voice_del, view);
                                if (voiceDel != null) {
                                    id = R.id.voice_label;
                                    TextView voiceLabel = (TextView) BindingUtils.findChildViewById(R.id.voice_label, view);
                                    if (voiceLabel != null) {
                                        id = R.id.voice_status;
                                        TextView voiceStatusView = (TextView) BindingUtils.findChildViewById(R.id.voice_status, view);
                                        if (voiceStatusView != null) {
                                            // Reached only when all nine lookups found their
                                            // views.
                                            return new DaShanYuBinding(root, textDel, textLabel, textStatusView, tfText,
                                                    tfVoice, voiceDel, voiceLabel, voiceStatusView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup, while id still holds that view's id; for example, a
        // missing voice_label gives a message that names voice_label.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        // The request carries an empty JSON body.
        JSONObject jsonObject = new JSONObject();
        showDialog();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Handle/getAccost", jsonObject, new ResultCallback<BasicResponse<List<GetAccostBean>>>() {
            @Override
            public void onFail(String message) {
                // On failure the fields and the UI keep their previous values.
                hiddenDialog();
            }

            @Override
            public void onSucceed(BasicResponse<List<GetAccostBean>> bean, String message) {
                hiddenDialog();
                GetAccostBean textBean = null,voiceBean = null;
                // Scans every entry, so when two entries share a type the later one wins. Types
                // other than 1 and 2 are ignored.
                for (GetAccostBean getAccostBean:bean.getData()) {
                    if (getAccostBean.getType()==1){
                        textBean = getAccostBean;
                    }else if (getAccostBean.getType()==2){
                        voiceBean=getAccostBean;
                    }
                }
                // A missing type resets its fields to "", which initUI shows as unset. For
                // example, a reply with only a type-1 entry clears voice, voice_time, voice_id and
                // voiceStatus.
                text = textBean!=null?textBean.getContent():"";
                text_id = textBean!=null?String.valueOf(textBean.getId()):"";
                textStatus = textBean!=null?String.valueOf(textBean.getStatus()):"";
                voice = voiceBean!=null?voiceBean.getContent():"";
                voice_time = voiceBean!=null?voiceBean.getContent_time():"";
                voice_id = voiceBean!=null?String.valueOf(voiceBean.getId()):"";
                voiceStatus = voiceBean!=null?String.valueOf(voiceBean.getStatus()):"";
                initUI();
            }
        });
    }

    /**
     * Draws each greeting in one of two states. Unset gives a red label, an arrow icon, the prompt
     * text and a visible status view. Set gives a dark label, a close icon that acts as delete, a
     * hidden status view and a label prefixed by a bracketed review tag.
     */
    private void initUI() {
        String temp,temp2;
        if (text==null || text.isEmpty()){
            binding.textLabel.setTextColor(Color.parseColor("#FF1A30"));
            binding.textDeleteIcon.setImageResource(R.drawable.icon_user_center_gay_right2);
            temp = "点击设置";
            binding.textStatusView.setVisibility(View.VISIBLE);
        }else {
            binding.textLabel.setTextColor(Color.parseColor("#333333"));
            binding.textDeleteIcon.setImageResource(R.drawable.icon_close_gray);
            binding.textStatusView.setVisibility(View.GONE);
            String s = "";
            // Switching on a null String throws, so textStatus must be non-null here; initData
            // assigns it whenever it assigns a non-empty text. Other values add no prefix. For
            // example, status "2" with text "hi" shows "[通过审核]hi".
            switch (textStatus){
                case "1":s = "[审核中]";break;
                case "2":s = "[通过审核]";break;
                case "3":s = "[审核失败]";break;
            }
            temp = s+text;
        }
        binding.textLabel.setText(temp);

        if (voice==null || voice.equals("")){
            binding.voiceLabel.setTextColor(Color.parseColor("#FF1A30"));
            binding.voiceDeleteIcon.setImageResource(R.drawable.icon_user_center_gay_right2);
            temp2 = "点击设置";
            binding.voiceStatusView.setVisibility(View.VISIBLE);
        }else {
            binding.voiceLabel.setTextColor(Color.parseColor("#333333"));
            binding.voiceDeleteIcon.setImageResource(R.drawable.icon_close_gray);
            binding.voiceStatusView.setVisibility(View.GONE);
            String s = "";
            // Null-safe comparisons are used here. The label never shows the voice URL, only a
            // fixed "set" message after the tag.
            if ("1".equals(voiceStatus)){
                s = "[审核中]";
            }else if ("2".equals(voiceStatus)){
                s = "[通过审核]";
            }else if ("3".equals(voiceStatus)){
                s = "[审核失败]";
            }
            temp2 = s+"语音招呼已设置";
        }
        binding.voiceLabel.setText(temp2);
    }

    @Override
    public void initEvent() {
        // The rows open editors, and the icons delete; the icons act only while their greeting is
        // set.
        binding.tfText.setOnClickListener(this::onTextSetClick);
        binding.tfVoice.setOnClickListener(this::onVoiceSetClick);
        binding.textDeleteIcon.setOnClickListener(this::onTextDeleteClick);
        binding.voiceDeleteIcon.setOnClickListener(this::onVoiceDeleteClick);
    }

    
        private void onTextSetClick(View view) {
            // The dialog is pre-filled with the current text, or with null before any load. The
            // confirmed value goes to onTextConfirmed.
            InputAlertDialogFragment inputAlertDialogFragment = new InputAlertDialogFragment("设置搭讪语",text,"请输入搭讪语","dashan");
            inputAlertDialogFragment.show(getChildFragmentManager(),"dashan_text");
            inputAlertDialogFragment.setOnConfirmListener(this::onTextConfirmed);
        }
        private void onVoiceSetClick(View view) {
            // Passes the current voice and voice_time, both "" when no voice greeting exists. The
            // save result goes to onVoiceSaved.
            RecordDialogFragment recordDialogFragment = new RecordDialogFragment(voice,voice_time);
            recordDialogFragment.show(getChildFragmentManager(),"dashan_voice");
            recordDialogFragment.setOnSaveListener(this::onVoiceSaved);
        }

    private void onTextDeleteClick(View view) {
        // In the unset state the icon shows an arrow, and a click on it does nothing because
        // nothing is there to delete.
        if (text!=null && !text.isEmpty()){
            UserHelper.showCancelDialog(getContext(), "提示", "是否删除？", this::onTextDeleteConfirmed);
        }
    }
    private void onVoiceDeleteClick(View view) {
        if (voice!=null && !voice.equals("")){
            UserHelper.showCancelDialog(getContext(), "提示", "是否删除？", this::onVoiceDeleteConfirmed);
        }
    }


    /**
     * Only the first string from the dialog is used, and a text greeting is sent with an empty
     * content_time.
     */
    private void onTextConfirmed(String text, String s2) {
        setAccost(1,text,"");
    }

    /**
     * The int time is forwarded and later sent as the content_time string.
     */
    private void onVoiceSaved(String path, int time) {
        SaveFile(path,time);
    }
    private void onTextDeleteConfirmed() {
        // Deletes by the id stored in initData; DaShanYuFragment$3 then reloads the greetings.
        delAccost(text_id);
    }

    private void onVoiceDeleteConfirmed() {
        delAccost(voice_id);
    }

    // Remote voice URLs are saved directly; local recordings are uploaded first
    private void SaveFile(String voiceUrl, int time) {
        Logger2.d("tfgg",voiceUrl);
        // Any path containing "http" counts as already uploaded and is saved as-is. Anything else,
        // such as a local recording path, is uploaded first.
        if (voiceUrl.contains("http")){
            setAccost(2,voiceUrl,time);
        }else {
            showDialog();
            // On success the URL returned by the upload is saved. On failure nothing is saved and
            // the user sees a notice.
            ChatApi.getInstance(getContext()).uploadFile(getContext(), voiceUrl, new FileUploadCallback() {
                @Override
                public void onUploadSuccess(String url) {
                    hiddenDialog();
                    setAccost(2,url,time);
                }

                @Override
                public void onUploadFail() {
                    hiddenDialog();
                    UserHelper.showNoticeDialog(getContext(),"上传失败");
                }
            });
        }
    }

    /**
     * content_time is typed Object so callers can pass either an int duration or "". toString
     * turns both into a string, and a null value would throw.
     */
    private void setAccost(int type,String content,Object content_time){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("content", content);
            jsonObject.put("content_time", content_time.toString());
        } catch (JSONException e) {
            // Any JSONException is rethrown unchecked rather than shown to the user.
            throw new RuntimeException(e);
        }
        showDialog();
        // DaShanYuFragment$4 hides this dialog and, on success, reloads the greetings.
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Handle/setAccost", jsonObject, new DaShanYuFragment$4(this));
    }

    private void delAccost(String id){
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as the string stored by initData, for example "42", not as a number.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Handle/delAccost", jsonObject, new DaShanYuFragment$3(this));
    }


    // For the shared dispatchers: the delete icons and their confirmations.
    public static void onTextDeleteClick(DaShanYuFragment fragment, View view) {
        fragment.onTextDeleteClick(view);
    }

    public static void onTextDeleteConfirmed(DaShanYuFragment fragment) {
        fragment.onTextDeleteConfirmed();
    }

    public static void onConfirmClicked(DaShanYuFragment fragment) {
        // Despite its name, this forwards to the voice delete confirmation.
        fragment.onVoiceDeleteConfirmed();
    }


    public static void onVoiceDeleteClick(DaShanYuFragment fragment, View view) {
        fragment.onVoiceDeleteClick(view);
    }
}
