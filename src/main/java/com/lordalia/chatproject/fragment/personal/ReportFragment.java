/*
 * Shows a report form for one item. newInstance stores the item's id in the arguments and initData
 * reads it back. The user picks a reason in a radio group, writes a description and attaches up to
 * nine images. Through seletctRb, the checked button's visible text is kept in type, and each
 * picked image is uploaded at once so the picker holds server URLs. Tapping titleView calls
 * submit, which posts id, type, content and the joined image URLs, then dismisses the fragment
 * from the result dialog's callback. The binding is assembled by hand from the layout and fails at
 * once when a required view is absent.
 */
package com.lordalia.chatproject.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.util.List;

import EventReporter.ToastUtils;

import upload.FileUploadCallback;
import listener.OnImageBrowserListener;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.ImagePickerRadioBinding;
import ui.binding.TitleBarBinding;

import app.helper.DialogHelper;
import app.helper.ImageLoader;
import app.helper.AppUtils;

import LogUtils.Logger2;

import app.picture.DensityUtils;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends LazyLoadViewBindingFragment<ImagePickerRadioBinding> {
    /**
     * Both fields start empty: id is filled by initData from the arguments and type by seletctRb,
     * so any step that has not run leaves an empty string in the request.
     */
    private String id = "";
    private String type = "";
    /**
     * The id travels in the fragment arguments under "id", so it is kept if the system recreates
     * the fragment and is read back in initData.
     */
    public static ReportFragment newInstance(String id) {
        Bundle arguments = new Bundle();
        ReportFragment fragment = new ReportFragment();
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initEvent() {
        // The listener is attached first, so the first reason checked here sets type too.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> seletctRb(checkedId));
        binding.radioGroup.check(binding.radioButton.getId());
        MultipleImagePickerView pickerImageView = binding.imagePicker;
        pickerImageView.aspectRatio = 1.0;
        // Up to 9 items in 3 columns, with 8 dp converted to pixels for the current screen density
        // as the spacing.
        pickerImageView.maxNum = 9;
        pickerImageView.columnCount = 3;
        pickerImageView.spacing = DensityUtils.dpToPx(8);
        // This screen sets aspectRatio to 1.0 and enabled to true, while the publish screen leaves the
        // first unset and sets the second false.
        pickerImageView.enabled = true;
        {
            pickerImageView.init(getActivity(), false, new OnImageBrowserListener() {
                @Override
                public void onPickerImageChange() {
                }

                @Override
                public void onImageBrowser(List<String> previewData, int currentIndex) {
                    String path = previewData.get(currentIndex);
                    // videos are handed off through an event, images open the previewer
                    if (path.endsWith("mp4")) {
                        MessageEvent<String> event = new MessageEvent<>();
                        event.setCode(10004);
                        event.setData(path);
                        ToastUtils.postEvent(event);
                        return;
                    }
                    ImageLoader.showImagePreview(getContext()
                            , previewData, currentIndex, binding.imagePicker.getChildAt(currentIndex));
                }

                @Override
                public void onImageUpload(String localPath, FileUploadCallback listener) {
                    File file = new File(localPath);
                    // Each outcome path reports to the picker's callback once: the URL on code 1,
                    // a failure on any other code or on an exception.
                    HttpUtils.getInstance(getContext()).upLoadFileASync(1, file,
                            new OnUpdateListener<BasicResponse<JSONObject>>() {
                                @Override
                                public void onSucceed(BasicResponse<JSONObject> response) {
                                    if (response.getCode() == 1) {
                                        JSONObject jsonObject = response.getData();
                                        // optString yields "" when the data has no "url" key, and
                                        // that empty string is still reported as a success.
                                        String themeOss = jsonObject.optString("url");
                                        Logger2.logWithTag("文件上传成功", themeOss);
                                        listener.onUploadSuccess(themeOss);
                                    } else {
                                        listener.onUploadFail();
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    Logger2.logWithTag("文件上传失败", e.getMessage());
                                    listener.onUploadFail();

                                }

                                @Override
                                public void onProgress(int progress) {
                                    // Progress percentages are only logged and not passed to the
                                    // picker.
                                    Logger2.logWithTag("文件上传", progress + "");
                                }
                            });
                }
            });
        }
        // Submission is bound to titleView, and nothing checks for non-empty text or attached
        // images before posting.
        binding.titleView.setOnClickListener(this::onSubmitClick);
    }

    /**
     * The checked button is looked up in the activity's view tree rather than the fragment's own
     * view, and its label is stored, so the report type sent to the server is the text the button
     * displays.
     */
    private void seletctRb(int checkedId) {
        RadioButton selected = activity.findViewById(checkedId);
        type = selected.getText().toString();
    }

    /**
     * Collects the form into JSON and posts it to api/Handle/report; the picker's URLs are joined
     * into one string by AppUtils.listToString.
     */
    private void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            jsonObject.put("content", binding.textInput.getText().toString());
            jsonObject.put("img", AppUtils.listToString(binding.imagePicker.getPickImageUrls()));
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were added before it.
            e.printStackTrace();
        }

        // This request goes through the httpUtils instance held by ChatApi, not through
        // HttpUtils.getInstance as the uploads do.
        ChatApi.getInstance(activity).httpUtils.postRequestASync("api/Handle/report", jsonObject, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String message) {
                // The server message is shown whatever code the response carries, and the dialog's
                // callback closes the fragment.
                DialogHelper.showTipDialog(activity, response.getMsg()
                        , s -> dismissFragment());
            }

            // Failures are ignored: no message, no log, and the form stays as filled in.
            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    public void initData() {
        // A missing bundle or a missing "id" key leaves id as the empty string.
        Bundle arguments = getArguments();
        if (null != arguments) {
            id = arguments.getString("id", "");

        }
    }

    @Override
    public void initView(View view) {
        // initTitle runs first, so the title text, the zero padding and the visible back button
        // set below replace any of the same settings it makes.
        super.initTitle(view);
        binding.includedLayout.titleText.setText("举报");
        binding.includedLayout.titleBar.setPadding(0, 0, 0, 0);
        binding.includedLayout.backButton.setVisibility(View.VISIBLE);
        binding.includedLayout.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public ImagePickerRadioBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The included title bar is wrapped with TitleBarBinding.bind; reasons 2 to 5 and the
        // scroll view are only checked for presence, while the binding keeps the first reason, the
        // group and the other views.
        View view = inflater.inflate(R.layout.fm_report, container, false);
        // each required child is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.edit_content;
        EditText editContent = (EditText) BindingUtils.findChildViewById(R.id.edit_content, view);
        if (editContent != null) {
            missingId = R.id.head_title;
            View headTitle = BindingUtils.findChildViewById(R.id.head_title, view);
            if (headTitle != null) {
                TitleBarBinding titleBinding = TitleBarBinding.bind(headTitle);
                missingId = R.id.picker_view;
                MultipleImagePickerView pickerView = (MultipleImagePickerView) BindingUtils.findChildViewById(R.id.picker_view,
                        view);
                if (pickerView != null) {
                    missingId = R.id.rb_type_1;
                    RadioButton firstType = (RadioButton) BindingUtils.findChildViewById(R.id.rb_type_1, view);
                    if (firstType != null) {
                        missingId = R.id.rb_type_2;
                        if ((RadioButton) BindingUtils.findChildViewById(R.id.rb_type_2, view) != null) {
                            missingId = R.id.rb_type_3;
                            if ((RadioButton) BindingUtils.findChildViewById(R.id.rb_type_3, view) != null) {
                                missingId = R.id.rb_type_4;
                                if ((RadioButton) BindingUtils.findChildViewById(R.id.rb_type_4, view) != null) {
                                    missingId = R.id.rb_type_5;
                                    if ((RadioButton) BindingUtils.findChildViewById(R.id.rb_type_5, view) != null) {
                                        missingId = R.id.rg_report;
                                        RadioGroup reportGroup = (RadioGroup) BindingUtils.findChildViewById(R.id.rg_report, view);
                                        if (reportGroup != null) {
                                            missingId = R.id.scrllow_view;
                                            if ((NestedScrollView) BindingUtils.findChildViewById(R.id.scrllow_view, view)
                                                    != null) {
                                                missingId = R.id.tv_submit;
                                                TextView submitText = (TextView) BindingUtils.findChildViewById(R.id.tv_submit,
                                                        view);
                                                if (submitText != null) {
                                                    return new ImagePickerRadioBinding((RelativeLayout) view, editContent,
                                                            titleBinding, pickerView, firstType, reportGroup, submitText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout that lacks rb_type_3 passes the earlier checks, leaves missingId
        // at rb_type_3, and the exception names that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Back dismisses the fragment without submitting anything.
     */
    private void onBackClick(View v) {
        dismissFragment();
    }
}
