/*
 * Builds a screen for publishing a post made of text and up to nine picked images. The view
 * binding is built by hand from the layout, initView styles the navigation bar, and initEvent
 * configures the image picker and the click that submits. Each picked file is uploaded as soon as
 * the picker asks, and the URL the server returns is handed back to the picker. On submit, the
 * picker's URL list and the typed text go to setDynamic, which posts them and dismisses the
 * fragment from the result dialog's callback.
 */
package com.lordalia.chatproject.fragment.personal;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CompatScrollView;
import com.lordalia.chatproject.view.NavigationBar;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.util.List;

import EventReporter.ToastUtils;

import upload.FileUploadCallback;
import listener.OnImageBrowserListener;

import app.net.ResultCallback;

import ui.binding.SearchBinding;

import app.helper.DialogHelper;
import app.helper.ImageLoader;
import app.helper.AppUtils;

import LogUtils.Logger2;

import app.picture.DensityUtils;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishDynamicFragment extends LazyLoadViewBindingFragment<SearchBinding> {

    @Override
    public void initData() {

    }
    @Override
    public void initEvent() {
        // The picker allows at most 9 items in 3 columns, with an 8 dp gap converted to pixels for
        // the current screen density; all of these are set before init is called.
        MultipleImagePickerView pickerImageView = binding.pickerView;
        pickerImageView.maxNum = 9;
        pickerImageView.columnCount = 3;
        pickerImageView.spacing = DensityUtils.dpToPx(8);
        pickerImageView.enabled = false;
        {
            // The listener supplies the browse and upload behaviour; onPickerImageChange is left
            // empty, so picking or removing an image does no work here.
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
                    // The child at currentIndex is passed as the view the preview starts from,
                    // which relies on the picker's children being in the same order as
                    // previewData.
                    ImageLoader.showImagePreview(getContext()
                            , previewData, currentIndex, binding.pickerView.getChildAt(currentIndex));
                }

                @Override
                public void onImageUpload(String localPath, FileUploadCallback listener) {
                    File file = new File(localPath);
                    // Each file goes up in its own request, and each outcome path reports to the
                    // picker's callback once: the URL on code 1, a failure on any other code or on
                    // an exception.
                    HttpUtils.getInstance(getContext()).upLoadFileASync(1, file,
                            new OnUpdateListener<BasicResponse<JSONObject>>() {
                                @Override
                                public void onSucceed(BasicResponse<JSONObject> response) {
                                    if (response.getCode() == 1) {
                                        JSONObject jsonObject = response.getData();
                                        // optString returns "" when the data has no "url" key, and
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
                                    // Progress is only logged; the picker gets no progress
                                    // updates.
                                    Logger2.logWithTag("文件上传", progress + "");
                                }
                            });
                }
            });
        }

        // Clicking cancelText publishes the current text together with the picker's URL list.
        binding.cancelText.setOnClickListener(v -> {
            setDynamic(binding.searchInput.getText().toString(), binding.pickerView.getPickImageUrls());
        });
    }

    @Override
    public void initView(View view) {
        binding.navBar.setOnClickBackListener(() -> dismissFragment());
        binding.navBar.getTitle().setTypeface(Typeface.DEFAULT_BOLD);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; without this the icon has empty bounds and does not show.
        Drawable drawable = ChatApp.getApp().getDrawable(R.drawable.icon_lt_voice);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        TextView
                textView = binding.navBar.getRightText();
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setBackgroundResource(R.drawable.shape_chat_warn_2);


    }

    /**
     * Empty or null text ends the call at once, so no request is made and no message is shown.
     */
    private void setDynamic(String inputText, List<String> pickImageUrls) {
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", inputText);
            // The picked URLs are joined into one string by AppUtils.listToString; is_sex,
            // is_comment, lat and lng are always sent as the fixed strings "0", "1", "1" and "1".
            jsonObject.put("img", AppUtils.listToString(pickImageUrls));
            jsonObject.put("is_sex", "0");
            jsonObject.put("is_comment", "1");
            jsonObject.put("lat", "1");
            jsonObject.put("lng", "1");
        } catch (JSONException e) {
            // JSONObject.put throws only for a null name or a non-finite number, so with these
            // string values this path is not expected to run; if it does, it crashes instead of
            // sending a partial body.
            throw new RuntimeException(e);
        }
        HttpUtils.getInstance(getContext()).
                postRequestASync("api/Dynamic/setDynamic", jsonObject, new ResultCallback<BasicResponse<String>>() {
                    @Override
                    public void onSucceed(BasicResponse<String> response, String message) {

                        // The server's message is shown whatever code the response carries, and
                        // the fragment is dismissed from the dialog's callback.
                        DialogHelper.showTipDialog(activity, response.getMsg(), s -> dismissFragment());
                    }

                    @Override
                    public void onFail(String s) {
                        // A failure is only logged, so the screen stays open with its input
                        // intact.
                        Logger2.logMessage(s);
                    }
                });


    }

    @Override
    public SearchBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The scroll view is only checked for presence and is not kept in the binding, and the
        // navigation bar is looked up with an id from com.rich.oauth.R rather than this app's R.
        View view = inflater.inflate(R.layout.actvity_publish_dynamic, container, false);
        // each required child is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.edit_content;
        EditText editContent = (EditText) BindingUtils.findChildViewById(R.id.edit_content, view);
        if (editContent != null) {
            missingId = R.id.picker_view;
            MultipleImagePickerView pickerView = (MultipleImagePickerView) BindingUtils.findChildViewById(R.id.picker_view, view);
            if (pickerView != null) {
                missingId = R.id.scrllow_view;
                if ((CompatScrollView) BindingUtils.findChildViewById(R.id.scrllow_view, view) != null) {
                    missingId = com.rich.oauth.R.id.title;
                    NavigationBar navBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.title, view);
                    if (navBar != null) {
                        missingId = R.id.tv_publish;
                        TextView publishText = (TextView) BindingUtils.findChildViewById(R.id.tv_publish, view);
                        if (publishText != null) {
                            return new SearchBinding((RelativeLayout) view, editContent, pickerView, navBar, publishText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id of the first missing view into its package-qualified
        // name, such as "com.heituwangl.www:id/picker_view", for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
