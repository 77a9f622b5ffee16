/*
 * Turns one shared HttpUtils client into chat requests. Each method builds a JSONObject body,
 * posts it asynchronously to a fixed relative path, and hands the parsed reply to a
 * ResultCallback. A lazily created singleton keeps the first Context it is given. Article replies
 * pass through ArticleCallback, which rebuilds the response with converted content before the
 * caller sees it. The gift list is stored on ChatApp instead of being returned. File upload is
 * static, looks up HttpUtils from its own Context argument, and reports only a URL or a failure.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;
import com.lordalia.chatproject.chatbrv.ChatMultiItemResponseEntity;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.entity.UserInfoBean;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.util.List;

import LogUtils.Logger2;
import EventReporter.ToastUtils;

import upload.FileUploadCallback;

import app.helper.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatApi {
    public final Context context;
    public final HttpUtils httpUtils;
    /** The same HttpUtils under the other names that callers use. */
    public final HttpUtils client, httpClient, service, requestManager;
    /**
     * The annotation silences the lint warning about a Context held in a static field; the
     * instance keeps whatever Context it was first built with.
     */
    @SuppressLint("StaticFieldLeak")
    public static ChatApi instance;

    public ChatApi(Context paramContext) {
        context = paramContext;
        httpUtils = HttpUtils.getInstance(paramContext);
        client = httpClient = service = requestManager = httpUtils;
    }

    /**
     * Builds the instance only on the first call, so the Context passed on any later call is not
     * used.
     */
    public static ChatApi getInstance(Context paramContext) {
        if (instance == null) {
            instance = new ChatApi(paramContext);
        }
        return instance;
    }

    /**
     * The room id is sent as a string under id, while the user id goes in as a number under to_id.
     */
    public final void enterRoom(int userId,int roomId , ResultCallback<BasicResponse<JSONObject>> callback) {
        JSONObject paramBean = new JSONObject();
        try {
            paramBean.put("id", String.valueOf(roomId));
            paramBean.put("to_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtils.postRequestASync("api/tencent_im/jsRoom", paramBean, callback);
    }

    /**
     * The caller builds the whole body; the reply reaches callback only after ArticleCallback has
     * converted it.
     */
    public final void getArticle(JSONObject paramBeanProxy, ResultCallback<BasicResponse<ArticleBean>> callback) {
        ArticleCallback myCallback = new ArticleCallback(callback);
        httpUtils.postRequestASync("api/login/getArticleContent", paramBeanProxy, myCallback);
    }

    /**
     * Passes on a copy of the article response with its content converted.
     */
    public final static class ArticleCallback implements ResultCallback<BasicResponse<ArticleBean>> {
        public final ResultCallback<BasicResponse<ArticleBean>> callback;

        public ArticleCallback(ResultCallback<BasicResponse<ArticleBean>> callback) {
            this.callback = callback;
        }

        @Override
        public final void onFail(String str) {
            callback.onFail(str);
        }

        @Override
        public final void onSucceed(BasicResponse<ArticleBean> data, String msg) {
            // Builds a new bean rather than changing the received one: only content passes through
            // UserHelper.rgbToHex, while title, time, id and img are copied as they are.
            // data.getData() must be non-null or this throws.
            ArticleBean articleBean = new ArticleBean();
            articleBean.setContent(UserHelper.rgbToHex(data.getData().getContent()));
            articleBean.setTitle(data.getData().getTitle());
            articleBean.setCreate_time(data.getData().getCreate_time());
            articleBean.setId(data.getData().getId());
            articleBean.setImg(data.getData().getImg());

            // Code and msg are copied, so callers see the server's original status together with
            // the converted bean.
            BasicResponse<ArticleBean> basicResponse = new BasicResponse<>();
            basicResponse.setCode(data.getCode());
            basicResponse.setMsg(data.getMsg());
            basicResponse.setData(articleBean);
            this.callback.onSucceed(basicResponse, data.getMsg());
        }
    }

    public final void getUserInfo(String userId, ResultCallback<BasicResponse<UserInfoBean>> callback) {
        JSONObject paramBeanProxy = new JSONObject();
        try {
            // The body stays empty when userId equals the signed-in user's id from
            // ChatApp.getUser_2, and carries id otherwise. userId must not be null.
            if (!userId.equals(String.valueOf(ChatApp.getApp().getUser_2().getId()))) {
                paramBeanProxy.put("id", userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpUtils.postRequestASync("api/Handle/getUserInfo", paramBeanProxy, callback);
    }


    /** Loads the gifts that chats offer into the app's list (ChatApp.getGiftList). */
    public final void getGiftList() {
        // Sends an empty body. A failure is ignored and leaves the list stored on ChatApp as it
        // was.
        httpUtils.postRequestASync("api/tencent_im/getGiftList", new JSONObject(), new ResultCallback<BasicResponse<List<GiftBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GiftBean>> data, String msg) {
                ChatApp.getApp().setGiftList(data.getData());
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public final void sendMessage(ChatMultiItemEntity item, ResultCallback<BasicResponse<ChatMultiItemResponseEntity>> callback) {
        JSONObject jsonObject;
        try {
            // Serializes the entity with Gson and reparses it as a JSONObject, so extra top-level
            // keys can be added to its JSON.
            String creeateJson = new Gson().toJson(item, ChatMultiItemEntity.class);

            jsonObject = new JSONObject(creeateJson);

            // Copies the sender's nickname and avatar to top-level keys and then replaces member
            // with an empty string. item.getMember() must be non-null.
            jsonObject.put("nick", item.getMember().getNickname());
            jsonObject.put("avatar", item.getMember().getHeadimg());
            // Time is in whole seconds since the epoch, for example 1700000000123 ms becomes
            // 1700000000.
            jsonObject.put("time", (int) (System.currentTimeMillis() / 1000));
            jsonObject.put("to_id", item.getTo_uid());
            jsonObject.put("member", "");
            Logger2.d("sendMsg", jsonObject.toString());
            httpUtils.postRequestASync("api/tencent_im/sendmsg", jsonObject, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 上传文件
     */
    public static void uploadFile(Context context,String filePath, final FileUploadCallback callback) {
        // Because the method is static, it fetches HttpUtils from the given Context rather than
        // using an instance field.
        File file = new File(filePath);
        HttpUtils.getInstance(context).upLoadFileASync(0, file, new OnUpdateListener<BasicResponse<JSONObject>>() {
            @Override
            public void onProgress(int progress) {
                // Progress is only logged and is not passed to callback.
                Logger2.d("文件上传", progress + "");
            }

            @Override
            public void onSucceed(BasicResponse<JSONObject> result) {
                // Code 1 counts as success, and the url field of data is handed on. Any other code
                // shows the server's message as a toast and then reports failure.
                if (result.getCode() == 1)  {
                    String url = result.getData().optString("url");
                    Logger2.d("文件上传成功", url);
                    callback.onUploadSuccess(url);
                }else{
                    ToastUtils.show(result.getMsg());
                    callback.onUploadFail();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A thrown error is only logged and reported as a failure, with no toast.
                Logger2.d("文件上传失败", e.getMessage());
                callback.onUploadFail();
            }

        });
    }

}
