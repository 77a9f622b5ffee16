/*
 * Shares a web page to WeChat, either as a chat message or to the timeline. shareWebpage creates
 * the static IWXAPI once with the application context and registers the app id. It then checks
 * that the WeChat package is installed and builds a WXMediaMessage around the URL with a title, a
 * description and an optional 100x100 PNG thumbnail. The message is sent with a per-call
 * transaction tag. The api is created even when WeChat turns out to be missing.
 */
package app.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.lordalia.chatproject.base.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WeChatShare {

    public static final String appId = Constants.wx_pay_appid;
    /**
     * Created on first use and kept in this static field; later calls reuse it without registering
     * again.
     */
    public static IWXAPI api;

    /**
     * @desc:分享网页
     * 类型分享到会话或朋友圈
     */
    public static void shareWebpage(Context context, String webpageUrl, String title, String description, Bitmap bmp, boolean toSession) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            // 将该app注册到微信
            api.registerApp(appId);
        }
        // When the package lookup fails, a toast asks the user to install WeChat and nothing is
        // sent.
        if (!isWeixinAvilible(context)) {
            Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // 1、初始化一个WXWebpageObject WXMediaMessage对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        // 2、填充必选参数
        msg.title = title;
        msg.description = description;
        if (bmp != null) {
            // The thumbnail is scaled to 100x100 with filtering and encoded as PNG. PNG is
            // lossless and ignores the quality value of 100.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The encoded bytes are already in baos when the scaled copy is recycled, so thumbData
            // is not affected.
            thumbBmp.recycle();
            byte[] thumbData = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            msg.thumbData = thumbData;
        }

        // 3、构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is webpage followed by the current time in milliseconds, which tells successive
        // requests apart.
        req.transaction = TextUtils.isEmpty("webpage") ?
                String.valueOf(System.currentTimeMillis()) :
                "webpage" + System.currentTimeMillis();
        req.message = msg;
        // 朋友圈：1  会话：0
        if (toSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // 4、调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * @desc: 判断微信客户端是否存在
     */
    private static boolean isWeixinAvilible(Context context) {
        final PackageManager pm = context.getPackageManager();// 获取packagemanager
        try {
            // Installation is detected by looking up the WeChat package; NameNotFoundException
            // means it is absent.
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
