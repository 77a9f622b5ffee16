/*
 * Holds the app's shared preference keys and group type tags as constants, plus mutable static
 * flags and values that any class can read or overwrite.
 */
package com.lordalia.chatproject.base;

public class Constants {

    //账号
    public static final String Account = "account";
    //密码
    public static final String Password = "password";
    //群ID
    public static final String CHAT_ID = "chat_id";
    //备注名
    public static final String REMARK = "remark";
    //普通群标记
    public static final String GROUP_NORMAL = "normal";
    public static final String GROUP_DASHAN = "dashan";
    /**
     * Not final, unlike the keys above. These statics are plain global state with no
     * synchronization, set and read from anywhere.
     */
    public static String TEST = "test";
    public static boolean isConnected = false;
    //是否已登录
    public static boolean isLogin = false;
    //是否是自动登录
    public static boolean isAutoLogin = true;
    //uid
    public static String UID = "";
    //微信支付
    public static String wx_pay_appid = "YOUR_WX_PAY_APPID";
    //系统导航栏高度
    public static int NavigationBarHeight = 0;
    //是否有系统导航栏
    public static boolean hasNavigationBar = false;
    public static boolean isFullScreen = false;
    public static boolean isSmall = false;
    /**
     * ChatApp reads this key to decide whether initSdk runs, and initSdk resets the ChatTitleWarn
     * key to "0".
     */
    public static final String PrivacyStatus = "privacy_status";
    public static final String ChatTitleWarn = "ChatTitleWarn";
    //推送CID
    public static String PushCid = "";

    public static final long DaShan_MarkType = 8589934592L;
}
