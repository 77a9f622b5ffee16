/*
 * Provides a form that sends a binding request to the server with the other party's id, a text,
 * and up to nine picked images or videos. onCreateViewBinding builds the binding by hand, and
 * initEvent wires three things: the navigation bar, which opens the log screen; the picker, which
 * uploads each file as it is chosen; and the publish view. The picker is the state those paths
 * share. Each upload callback records a server URL in it, and publish reads those URLs back
 * through getPickImageUrls and sends them as one comma-joined field. Only the id is checked before
 * sending.
 */
package com.lordalia.chatproject.TfFragment.SelfBind;

import viewutil.BindingUtils;

import request.RequestParams;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CompatScrollView;
import com.lordalia.chatproject.view.NavigationBar;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.net.ChatApi;
import app.net.ResultCallback;

import app.picture.DensityUtils;

import EventReporter.ToastUtils;

import app.helper.ImageLoader;
import app.helper.UserHelper;

import upload.FileUploadCallback;
import listener.OnImageBrowserListener;

import LogUtils.Logger2;

import ui.binding.ImagePickerBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfBindFragment extends LazyLoadViewBindingFragment<ImagePickerBinding> {

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras instead of the base class default.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Left empty; all setup happens in initEvent.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        //点击记录
        binding.navigationBar.setOnClickListener(new NavigationBar.OnClickListener() {
            @Override
            public void onClick() {
                // Opens the binding log screen with request code 1.
                presentFragment(new SelfBindLogFragment(), 1);
            }
        });
        //图片上传
        binding.imagePicker.aspectRatio = 1;
        // With a maximum of 9 items and 3 columns, the grid holds at most three full rows. The
        // spacing is 8dp converted to pixels. These fields are assigned before init is called.
        binding.imagePicker.maxNum = 9;
        binding.imagePicker.columnCount = 3;
        binding.imagePicker.spacing = DensityUtils.dpToPx(8.0F);
        binding.imagePicker.enabled = false;
        binding.imagePicker.init(getActivity(), false, new OnImageBrowserListener() {
            @Override
            public void onImageBrowser(List<String> imageUrls, int position) {
                String url = imageUrls.get(position);
                // A URL ending in mp4 is not previewed here. Instead it is posted as a
                // MessageEvent with code 10004 that carries the URL. Any other URL opens the image
                // preview, anchored on the picker child at the same index.
                if (url.endsWith("mp4")) {
                    MessageEvent<String> messageEvent = new MessageEvent<>();
                    messageEvent.setCode(10004);
                    messageEvent.setData(url);
                    ToastUtils.post(messageEvent);
                } else {
                    ImageLoader.showImagePreview(getContext(), imageUrls, position, binding.imagePicker.getChildAt(position));
                }
            }

            @Override
            public void onImageUpload(String imagePath, FileUploadCallback listener) {
                File file = new File(imagePath);
                // Uploads with type 1. A response code of 1 counts as success, and the "url" field
                // of its data goes to onUploadSuccess. Any other code, or an exception, reports
                // onUploadFail.
                HttpUtils.getInstance(getContext()).upLoadFileASync(1, file, new OnUpdateListener<BasicResponse<JSONObject>>() {
                    @Override
                    public void onProgress(int progress) {
                        Logger2.log("文件上传", progress + "");
                    }

                    @Override
                    public void onSucceed(BasicResponse<JSONObject> result) {
                        if(result.getCode()==1){
                            String url = result.getData().optString("url");
                            Logger2.log("文件上传成功", url);
                            listener.onUploadSuccess(url);
                        }else {
                            listener.onUploadFail();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Logger2.log("文件上传失败", e.getMessage());
                        listener.onUploadFail();
                    }
                });
            }

            @Override
            public void onPickerImageChange() {
            }
        });
        //发布
        binding.titleView.setOnClickListener(v -> {
            // The id comes from secondInput and the content from firstInput. Only an empty id
            // blocks sending; content and images may be empty.
            String id = binding.secondInput.getText().toString();
            String content = binding.firstInput.getText().toString();
            List<String> pickImageUrls = binding.imagePicker.getPickImageUrls();
            if (id.equals("")) {
                UserHelper.showNoticeDialog(getContext(), "请输入对方id");
                return;
            }
            ChatApi chatApi = ChatApi.getInstance(getContext());
            // Starts from the shared request parameters from RequestParams, and the form fields
            // are added to them below.
            JSONObject jsonObject = RequestParams.createParams(chatApi);
            // Joins the picked URLs with commas and no trailing comma, so ["a","b","c"] becomes
            // "a,b,c". An empty list leaves the builder empty.
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iterator = pickImageUrls.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    stringBuilder.append(iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    stringBuilder.append(",");
                }
            }
            ResultCallback<BasicResponse<JSONObject>> postJsonData =
                    new ResultCallback<BasicResponse<JSONObject>>() {
                @Override
                public void onSucceed(BasicResponse<JSONObject> response,  String data) {
                    // Shows the server's message. The form is not cleared and the screen stays
                    // open.
                    UserHelper.showTipDialog(getContext(), data, aBoolean -> {
                    });
                }

                @Override
                public void onFail(String message) {
                    UserHelper.showNoticeDialog(getContext(), message);
                }
            };
            try {
                jsonObject.put("id", id);
                jsonObject.put("content", content);
                jsonObject.put("img", stringBuilder.toString());
            } catch (JSONException e) {
            }
            // Posts id, content and the joined img string to setBinding.
            chatApi.httpUtils.postRequestASync("api/user_info/setBinding", jsonObject, postJsonData);
        });
    }

    @Override
    public ImagePickerBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fm_self_bind, container, false);
        int id = R.id.edit_content;
        EditText editContent = (EditText) BindingUtils.findChildViewById(R.id.edit_content, view);
        if (editContent != null) {
            id = R.id.edit_id;
            EditText editId = (EditText) BindingUtils.findChildViewById(R.id.edit_id, view);
            if (editId != null) {
                id = com.rich.oauth.R.id.navigation_bar;
                NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view);
                if (navigationBar != null) {
                    id = R.id.picker_view;
                    MultipleImagePickerView pickerView = (MultipleImagePickerView) BindingUtils.findChildViewById(R.id.picker_view, view);
                    if (pickerView != null) {
                        id = R.id.scrllow_view;
                        // The scroll view only has to be present; it is not passed to the binding.
                        if ((CompatScrollView) BindingUtils.findChildViewById(R.id.scrllow_view, view) != null) {
                            id = R.id.tv_publish;
                            TextView publishView = (TextView) BindingUtils.findChildViewById(R.id.tv_publish, view);
                            if (publishView != null) {
                                // The root view is cast to LinearLayout, so the layout's root must
                                // be one.
                                return new ImagePickerBinding((LinearLayout) view, editContent, editId, navigationBar, pickerView, publishView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
