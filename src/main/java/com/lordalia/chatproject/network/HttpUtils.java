/*
 * Process-wide POST helper built on EasyHttp that adds the logged-in user id to request parameters
 * and sends them as either a JSON body or a string map. Replies are turned into ResultCallback
 * calls. Most overloads read the response type from the callback's generic parameter with
 * EasyUtils.getGenericType. They then either hand it to a listener class in this package or parse
 * the raw body inline with JsonParser. The singleton is the LifecycleOwner for every
 * EasyHttp.post(this) call, backed by a NoOpLifecycle.
 */
package com.lordalia.chatproject.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.helper.DialogHelper;

import app.net.LoadListener;
import app.net.ResultCallback;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.network.api.UploadFileApi;
import com.lordalia.chatproject.network.api.UploadImgApi;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CustomWaitDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import LogUtils.Logger2;

import json.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils implements LifecycleOwner {

    @SuppressLint("StaticFieldLeak")
    private static HttpUtils instance;
    private String url;
    private boolean isShow = false;
    private Context context;
    /**
     * Built once from that same context and shared by both loading-dialog overloads.
     */
    private CustomWaitDialog waitDialog;


    private HttpUtils(Context context) {
        this.context = context;
        waitDialog = new CustomWaitDialog(context);
    }

    /**
     * Flattens only the top level of a JSONObject into string pairs. getString coerces numbers and
     * booleans to text, and nested objects or arrays to their JSON text. For example,
     * {"uid":5,"page":{"n":1}} gives uid="5" and page="{"n":1}".
     */
    private Map<String, String> JsonToMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = json.getString(key);
            map.put(key, value);
        }
        return map;

    }


    /**
     * Synchronized lazy singleton: the context argument is used only on the first call, so later
     * callers get an instance bound to whatever context created it.
     */
    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtils(context);
        }
        return instance;
    }


    /**
     * Only drops the static reference; the next getInstance builds a new instance and a new dialog
     * from the context it receives.
     */
    public void destroy() {
        if (instance != null) {
            instance = null;
        }
    }

    //回调
    public <T> void disposeResponse(BasicResponse<T> basicResponse, LoadListener<T> listLoadListener) {
        // Code 0 calls onBegin and any other code calls onFinish; nothing from the response body
        // is passed to the listener.
        if (basicResponse.getCode() == 0) {
            basicResponse.getData();
            basicResponse.getMsg();
            listLoadListener.onBegin();
        } else {
            basicResponse.getMsg();
            listLoadListener.onFinish();
        }
    }

    /**
     * @param api  基础地址
     * @param json json类型的信息
     */
    public <T> void postRequestASync(String api, JSONObject json, OnHttpListener<BasicResponse<T>> listen) {
        try {
            // uid is added unconditionally here, unlike the overloads that check
            // Constants.isLogin. json must not be null, and a JSONException is rethrown unchecked.
            json.put("uid", Constants.UID);
            Map<String, String> map = JsonToMap(json);
            EasyHttp.post(this)
                    .api(api, map)
                    .request(listen);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 这里不建议使用这一个,建议使用map的.
     *
     * @param api              基础地址
     * @param json             json类型的信息
     * @param resultCallBackMy 请求回调
     *
     */
    @Deprecated
    public <T> void postRequestASync0(String api, JSONObject json, ResultCallback<BasicResponse<T>> resultCallBackMy) {
        // The type comes from the callback's generic parameter and is handed to
        // GenericTypeListener.getType, so the HTTP layer builds the BasicResponse itself.
        Type genericType = EasyUtils.getGenericType(resultCallBackMy);
        Logger2.error("", "" + genericType.toString());
        // This request is bound to the stored context rather than to this object, so that context
        // must implement LifecycleOwner or the cast throws ClassCastException.
        EasyHttp.post((LifecycleOwner) context)
                .api(api)
                .json(json.toString())
                .request(new GenericTypeListener(resultCallBackMy, genericType));
    }

    /**
     * @param fileId 1:图片 其他:文件
     * @param json   upload file
     * @param <T>    body中的data实体类型
     */
    public <T> void upLoadFileASync(int fileId, File json, OnUpdateListener<BasicResponse<T>> listen) {
        // fileId 1 selects UploadImgApi and any other value selects UploadFileApi; both carry
        // Constants.UID.
        if (fileId == 1)EasyHttp.post(this)
                .api(new UploadImgApi(json,Constants.UID))
                .request(listen);
        else EasyHttp.post(this)
                .api(new UploadFileApi(json,Constants.UID))
                .request(listen);
    }

    public <T> void postRequestASync(String api, JSONObject json, ResultCallback<T> resultCallBackMy) {
        // A null body is replaced by an empty object, so the request still goes out, carrying only
        // uid when logged in.
        if (json == null) json = new JSONObject();
        Type genericType = EasyUtils.getGenericType(resultCallBackMy);

        Map<String, String> tempMap = new HashMap<>();
        try {
            if (Constants.isLogin) json.put("uid", Constants.UID);
            // If putting uid throws, tempMap stays empty and the request is sent with no
            // parameters.
            tempMap = JsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.debug("url:\t" + api, "post异步请求S:\t" + json.toString());


        // Replies go through BalanceAwareListener, which also prompts for recharge on an
        // insufficient-balance message.
        EasyHttp.post(this)
                .api(api, tempMap)
                .request(new BalanceAwareListener(resultCallBackMy, api, genericType));
    }

    public <T> void postRequestASync(String api, JSONObject json,boolean isLoading, ResultCallback<T> resultCallBackMy) {
        // The wait dialog appears only when asked for and when the context is an Activity that is
        // not finishing. The same checks guard each dismiss below, so show and dismiss stay
        // paired.
        if (isLoading && waitDialog != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                waitDialog.show();
            }
        }
        Type genericType = EasyUtils.getGenericType(resultCallBackMy);
        // This overload has no null guard for json, so callers must pass an object.
        if (Constants.isLogin) {
            try {
                json.put("uid", Constants.UID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent as JSON body text rather than a flattened map, and the reply is parsed inline
        // instead of by a listener class.
        EasyHttp.post(this)
                .api(api)
                .json(json.toString())
                .request(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        String temp = (String) result;
                        // The dialog is dismissed first, so it closes whichever path the reply
                        // takes below.
                        if (isLoading && waitDialog != null && context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                waitDialog.dismiss();
                            }
                        }
                        Logger2.info(api + "ASync2 onSucceed", "" + temp);
                        Object response = JsonParser.getInstance().fromJson(temp, genericType);
                        if (response instanceof BasicResponse) {
                            if (((BasicResponse) response).getCode() == 1) {
                                resultCallBackMy.onSucceed((T) response, ((BasicResponse) response).getMsg());
                            } else {
                                // For a non-1 code, an insufficient-balance message opens a
                                // recharge confirm dialog with RechargeStarterCallBack and does
                                // not call resultCallBackMy. Any other message is shown as both a
                                // toast and a tip dialog before onFail.
                                Activity activity = AppManager.getInstance().currentActivity();
                                if (((BasicResponse) response).getMsg().contains("余额不足")) {
                                    DialogHelper.showConfirmDialog(activity, "您的余额不足，是否充值？", new RechargeStarterCallBack(activity));
                                } else {
                                    EventReporter.ToastUtils.show(((BasicResponse) response).getMsg());
                                    DialogHelper.showTipDialog(activity, ((BasicResponse) response).getMsg(), null);
                                    resultCallBackMy.onFail(((BasicResponse) response).getMsg());
                                }

                            }
                        } else {
                            resultCallBackMy.onFail(temp);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The dialog is closed before reporting, so a failed request does not
                        // leave it on screen.
                        if (isLoading && waitDialog != null && context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                waitDialog.dismiss();
                            }
                        }

                        Logger2.error("ASync2 onFail", e.getMessage());
                        EventReporter.ToastUtils.show(e.getMessage());
                        // Timeouts and network outages also get a tip dialog on the current
                        // activity; every exception then reaches resultCallBackMy.onFail.
                        if ((e instanceof TimeoutException) || (e instanceof NetworkException)) {
                            Activity activity = AppManager.getInstance().currentActivity();
                            DialogHelper.showTipDialog(activity, e.getMessage(), null);
                        }
                        resultCallBackMy.onFail(e.getMessage());
                    }
                });
    }

    /**
     * @param api              基础地址
     * @param json             json类型的信息
     * @param isLoading        是否显示等待框
     * @param resultCallBackMy 请求回调
     * @param <T>              接口返回data中的数据类型
     */
    public <T> void postRequestASyncMap(String api, JSONObject json,boolean isLoading, ResultCallback<T> resultCallBackMy) {

        if (isLoading && waitDialog != null) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                waitDialog.show();
            }
        }
        Type genericType = EasyUtils.getGenericType(resultCallBackMy);
        if (Constants.isLogin){
            try {
                json.put("uid", Constants.UID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The string map is sent instead of a JSON body; if JsonToMap throws, the request goes out
        // with an empty map.
        Map<String,String> temp = new HashMap<>();
        try {
            temp=JsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        EasyHttp.post(this)
                .api(api, temp)
                .request(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        String temp = (String) result;
                        if (isLoading && waitDialog != null) {
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                waitDialog.dismiss();
                            }
                        }
                        Logger2.info(api + "ASync2 onSucceed", "" + temp);
                        Object response = JsonParser.getInstance().fromJson(temp, genericType);
                        if (response instanceof BasicResponse) {
                            if (((BasicResponse) response).getCode() == 1) {
                                resultCallBackMy.onSucceed((T) response, ((BasicResponse) response).getMsg());
                            } else {
                                // An insufficient-balance message only opens the recharge confirm
                                // dialog. Other non-1 codes get a toast and onFail, without the
                                // tip dialog that the JSON-body overload adds.
                                if (((BasicResponse) response).getMsg().contains("余额不足")) {
                                    Activity activity = AppManager.getInstance().currentActivity();
                                    DialogHelper.showConfirmDialog(activity, "余额不足,是否进行充值", new RechargeStarterCallBack(activity));
                                } else {
                                    EventReporter.ToastUtils.show(((BasicResponse) response).getMsg());
                                    resultCallBackMy.onFail(((BasicResponse) response).getMsg());
                                }

                            }
                        } else {
                            resultCallBackMy.onFail(temp);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (isLoading && waitDialog != null) {
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                waitDialog.dismiss();
                            }
                        }
                        Logger2.error("ASync2 onFail", e.getMessage());
                        EventReporter.ToastUtils.show(e.getMessage());
                        if ((e instanceof TimeoutException) || (e instanceof NetworkException)) {
                            Activity activity = AppManager.getInstance().currentActivity();
                            DialogHelper.showTipDialog(activity, e.getMessage(), null);
                        }
                        resultCallBackMy.onFail(e.getMessage());
                    }
                });
    }

    /**
     * JSON-body variant with no wait dialog, whose reply handling lives in LoggedRequestListener;
     * json must not be null.
     */
    public <T> void postRequestASync01(String api, JSONObject json, ResultCallback<T> resultCallBackMy) {

        Type genericType = EasyUtils.getGenericType(resultCallBackMy);
        if (Constants.isLogin){
            try {
                json.put("uid", Constants.UID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        Logger2.debug("post异步请求S", json.toString());
        EasyHttp.post(this)
                .api(api)
                .json(json.toString())
                .request(new LoggedRequestListener(resultCallBackMy, api, genericType));
    }

    /**
     * Form-map variant that passes delayTime to EasyHttp's delay before the request is sent and
     * reports through DelayRequestListener. A failed uid put leaves the map empty.
     */
    public <T> void postRequestDelay(String api, JSONObject json, long delayTime, ResultCallback<T> resultCallBackMy) {

        Type genericType = EasyUtils.getGenericType(resultCallBackMy);
        Map<String, String> temp = new HashMap<>();
        try {
            if (Constants.isLogin) json.put("uid", Constants.UID);
            temp = JsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Logger2.debug("post异步请求S", json.toString());
        EasyHttp.post(this)
                .delay(delayTime)
                .api(api, temp)
                .request(new DelayRequestListener(resultCallBackMy, api, genericType));
    }

    public void setDialogShow(boolean show) {
        this.isShow = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Lifecycle getLifecycle() {
        // A fresh NoOpLifecycle is returned on every call, so observers added through it are
        // dropped and its reported state is null.
        return new NoOpLifecycle();
    }

   
    /**
     * Always uses UploadFileApi with Constants.UID, the same as upLoadFileASync with any fileId
     * other than 1.
     */
    public <T> void upLoadFileASyncFile(File cat, OnUpdateListener<BasicResponse<T>> listen) {
        EasyHttp.post(this)
                .api(new UploadFileApi(cat,Constants.UID))
                .request(listen);
    }
}
