/*
 * Runs process-wide startup and holds app-wide state for the chat app. onCreate stores the
 * singleton first, installs extra dex files unless the VM already supports them, and reads the
 * status-bar height in the main process. It calls initSdk only when the stored privacy status is
 * "1". initSdk returns early outside the main process. Otherwise it sets up crash reporting, the
 * SDK holder and activity tracker, the render engine, screen adaptation, the HTTP and SVGA caches
 * and the HTTP client, then loads the user's settings from preferences. The settings setters
 * update the field and the stored preference together, while the user, gift list and expressions
 * live only in memory.
 */
package com.lordalia.chatproject.base;

import com.opensource.svgaplayer.SVGACache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.http.HttpResponseCache;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import com.faceunity.nama.authpack;
import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.entity.IndexDataBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.RequestHandler;
import com.hjq.http.EasyConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;

import dexpatch.MultiDexSupport;

import LogUtils.Logger2;

import renderconfig.RenderTarget;

import app.thread.AppContext;
import render.TaskDispatcher;

import app.net.ApiServerConfig;
import app.net.ApiRequestInterceptor;

import sdk.ActivityTracker;
import sdk.SdkHolder;
import sdk.SdkConfig;

import ui.toast.ViewTyped;

import provider.DefaultSdkProvider;

import app.helper.AppUtils;
import app.helper.PreferenceUtils;
import app.helper.UserHelper;

import callback.InitCallback;

import renderstate.RenderState;

import okhttp3.OkHttpClient;

public class ChatApp extends Application {
    public static final String tencentSdkAppid = "YOUR_TENCENT_SDK_APPID";

    /**
     * Assigned in onCreate right after super.onCreate; until then getApp returns null.
     */
    private static ChatApp mContext;
    private UserInfoUserInfoBean user;

    private List<GiftBean> giftList;

    /**
     * If initSdk never runs, for example while privacy status is not "1", the settings below keep
     * these defaults: font level 0, and push, tones and shake at 1.
     */
    private int fontSizeLevel = 0;

    private int EnablePush = 1;
    private int tohes = 1;
    private int shake = 1;

    private IndexDataBean.GetExpressionsDTO expressionsDTO;

    public boolean firstInformation = false;

    /**
     * Static, so any class can read it without the instance. It is set only in initSdk, and stays
     * 0 if initSdk skips or the window manager is null. statusHeight is set only in the main
     * process during onCreate.
     */
    public static int screenHeight;
    public static int statusHeight;

    /**
     * Starts at -1 and changes only through setGift_Price_0.
     */
    private int Gift_Price_0 = -1;


    /**
     * Configures the AutoSize singleton to adapt by width, with design size 1920 by 1080 and PT as
     * the subunit. Fragment-specific adaptation is allowed, and system font scaling is still
     * applied.
     */
    private void configUnits() {
        Subunits subunits = Subunits.PT;
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数, 由于这个需求是比较少见的, 所以须要使用者手动开启
                //如果没有这个需求建议不开启
                .setCustomFragment(true)
                //是否屏蔽系统字体大小对 AndroidAutoSize 的影响
                //如果为 true, App 内的字体的大小将不会跟随系统设置中字体大小的改变
                //如果为 false, App 内的字体的大小将会跟随系统设置中字体大小的改变
                .setExcludeFontScale(false)
                //是否打印 AutoSize 的内部日志
                .setLog(false)
                //是否全局按照宽度进行适配
                .setBaseOnWidth(true)
                // 是否使用设备的实际尺寸做适配
                .setUseDeviceSize(false)
                //适配前后的监听
                .setOnAdaptListener(new onAdaptListener() {
                    // Each adapted page has its class name logged through Logger2 before and after
                    // adaptation.
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        Logger2.logDebug("onAdaptBefore", target.getClass().getName());
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        Logger2.logDebug("onAdaptAfter", target.getClass().getName());
                    }
                }).getUnitsManager()
                //是否支持 dp 单位
                .setSupportDP(true)
                //是否支持 sp 单位
                .setSupportSP(true)
                //设置副单位
                .setSupportSubunits(subunits)
                .setDesignSize(1920,1080);
    }

    /**
     * The library is initialised for multiple processes and checked before configUnits applies
     * settings. That way the settings land on an already initialised config.
     */
    private void initAutoSize(Application app) {
        AutoSize.initCompatMultiProcess(app);
        AutoSize.checkAndInit(app);
        configUnits();
    }

    private void initBugly(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true);
    }

    private void initSVGACache(){
        // Relies on getApp(), so it works only after onCreate has set mContext.
        File dir = new File(ChatApp.getApp().getCacheDir(), "http");
        // 128 * 1024 * 1024 = 134,217,728 bytes, which fits in int before widening to long.
        long http_cache_size = 128 * 1024 * 1024; // 128 MiB
        // If installing the HTTP cache throws, SVGACache.onCreate is skipped as well, because both
        // calls share one try block.
        try {
            HttpResponseCache.install(dir, http_cache_size);
            SVGACache.onCreate(ChatApp.getApp(), SVGACache.Type.FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ChatApp getApp() {
        return mContext;
    }

    private void initStatusHeight() {
        // getIdentifier returns 0 when the platform dimension is missing, which selects the
        // fallback branch.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            //取不到资源时按 25dp 计算
            statusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        }
    }

    /**
     * Sets the logger level and render mode before AppContext.init, so both are in place during
     * the certificate check. A failure is only logged.
     */
    private void registerFURender() {
        RenderState[] renderState=AppContext.renderStates;

        Logger2.level = 7;

        AppContext.setRenderMode(7);

        //证书验证
        AppContext.init(mContext, authpack.A(), new InitCallback() {

            @Override
            public void onSuccess(int result, String message) {
                // Posts to the dispatcher on a new background thread, with
                // RenderTarget.renderHandle and 10, instead of on the callback's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        TaskDispatcher.dispatcher.get().post(RenderTarget.renderHandle,10);
                    }
                }).start();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Logger2.logError("FURenderManagerF", "errCode:" + errCode + "   errMsg:" + errMsg);
            }
        });
    }

    public void initSdk() {
        // SDK初始化逻辑
        String processName = AppUtils.getProcessName(this, Process.myPid());
        // Non-main processes return here, so none of the setup below runs in them.
        if (!getPackageName().equals(processName)) {
            return;
        }

        initBugly(mContext);
        Application context = ChatApp.this;
        // Read before anything is assigned, so a provider already installed in SdkHolder is kept.
        // DefaultSdkProvider is used only when it is null.
        ViewTyped modern = SdkHolder.provider;
        SdkHolder.app = context;
        SdkConfig config = new SdkConfig();
        SdkHolder.config = config;
        config.app = SdkHolder.app;
        // Double-checked creation of the tracker singleton under the class lock, so concurrent
        // callers end up with one instance. That instance is then registered for activity
        // lifecycle callbacks.
        if (ActivityTracker.instance == null) {
            synchronized (ActivityTracker.class) {
                if (ActivityTracker.instance == null) {
                    ActivityTracker tracker = new ActivityTracker();
                    ActivityTracker.instance = tracker;
                }
            }
        }
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (context != null) {
            context.registerActivityLifecycleCallbacks(activityTracker);
        }
        ViewTyped modern2 = modern == null ? new DefaultSdkProvider() : modern;
        SdkHolder.provider = modern2;
        // The render engine is registered before adaptation and caches. Its outcome arrives later
        // through the callback, so the steps below do not wait for it.
        registerFURender();
        initAutoSize(this);//初始化页面适配

        initSVGACache();//初始化svga缓存

        // 网络请求配置初始化
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        // Every request goes through ApiServerConfig, RequestHandler and ApiRequestInterceptor.
        // The retry count is 1 and the retry time is 2000.
        EasyConfig.with(okHttpClient)
                // 设置服务器配置
                .setServer(new ApiServerConfig())
                // 设置请求处理策略
                .setHandler(new RequestHandler(this))
                // 设置请求参数拦截器
                .setInterceptor(new ApiRequestInterceptor())
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                .into();
        // Resets the chat title warning flag to "0" on every run of initSdk.
        PreferenceUtils.put(Constants.ChatTitleWarn, "0");

        //读取字体大小等级
        fontSizeLevel = Integer.parseInt(UserHelper.getPreference("fontSizeLevel", "0"));

        tohes = Integer.parseInt(UserHelper.getPreference("tohes", "1"));
        shake = Integer.parseInt(UserHelper.getPreference("shake", "1"));
        EnablePush = Integer.parseInt(UserHelper.getPreference("enablePush", "1"));

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Full default-display height in pixels, kept in the static field for other classes.
            screenHeight = displayMetrics.heightPixels;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any step below, because initSdk and initSVGACache reach the instance through
        // getApp().
        mContext = this;

        // 安装 MultiDex，虚拟机已支持时跳过
        HashSet installedApks = MultiDexSupport.installedApks;
        Log.i("MultiDex", "Installing application");
        // Labelled block: break install leaves it without calling doInstallation and without
        // logging "install done".
        install:
        {
            if (MultiDexSupport.vmSupportsMultiDex) {
                Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            } else {
                try {
                    ApplicationInfo applicationInfo;
                    try {
                        // A RuntimeException here is treated like a null ApplicationInfo, and
                        // installation is skipped.
                        applicationInfo = getApplicationInfo();
                    } catch (RuntimeException e) {
                        Log.w("MultiDex",
                                "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                                e);
                        applicationInfo = null;
                    }
                    if (applicationInfo == null) {
                        Log.i("MultiDex",
                                "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                        break install;
                    }
                    MultiDexSupport.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                } catch (Exception e) {
                    Log.e("MultiDex", "MultiDex installation failure", e);
                    // Any failure during installation is rethrown as a RuntimeException carrying
                    // the original message, which stops application startup.
                    throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
                }
                Log.i("MultiDex", "install done");
            }
        }
        // Log调式工具
        Logger2.debugEnabled = false;

        String processName = AppUtils.getProcessName(this, Process.myPid());
        //保证在主进程初始化下面代码
        if (getPackageName().equals(processName)) {
            // Only the main process measures the status bar. Other processes leave statusHeight at
            // 0.
            initStatusHeight();//获取状态栏高度
        }

        String str = (String) PreferenceUtils.get("0", Constants.PrivacyStatus);
        // Putting the constant first means a null or any value other than "1" skips initSdk
        // without throwing.
        if ("1".equals(str)) {
            initSdk();
        }
    }

    /**
     * 设置是否消息提醒
     */
    public void setEnablePush(int setting) {
        // Written as decimal text under the key that initSdk parses on the next launch. The field
        // is updated for the current session.
        PreferenceUtils.put("enablePush", String.valueOf(setting));
        EnablePush = setting;
    }

    /**
     * 设置字体大小等级
     */
    public void setFontSizeLevel(int settings) {
        PreferenceUtils.put("fontSizeLevel", String.valueOf(settings));
        fontSizeLevel = settings;
    }

    /**
     * 设置是否震动反馈
     */
    public void setShake(int setting) {
        PreferenceUtils.put("shake", String.valueOf(setting));
        shake = setting;
    }

    /**
     * 设置操作提示音
     */
    public void setTohes(int setting) {
        PreferenceUtils.put("tohes", String.valueOf(setting));
        tohes = setting;
    }

    public int getEnablePush() {
        return EnablePush;
    }

    public IndexDataBean.GetExpressionsDTO getExpressionsDTO() {
        return expressionsDTO;
    }

    public int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public List<GiftBean> getGiftList() {
        return giftList;
    }

    public int getGift_Price_0() {
        return Gift_Price_0;
    }

    public int getShake() {
        return shake;
    }

    public int getTohes() {
        return tohes;
    }

    /**
     * Returns whatever setUser last stored, or null before any call.
     */
    public UserInfoUserInfoBean getUser_2() {
        return user;
    }

    public boolean isFirstInformation() {
        return firstInformation;
    }

    public void setExpressionsDTO(IndexDataBean.GetExpressionsDTO expressionsDTO) {
        this.expressionsDTO = expressionsDTO;
    }

    /**
     * firstInformation is also a public field, so it can change without this setter.
     */
    public void setFirstInformation(boolean firstInformation) {
        this.firstInformation = firstInformation;
    }

    public void setGiftList(List<GiftBean> giftList) {
        this.giftList = giftList;
    }

    public void setGift_Price_0(int gift_Price_0) {
        Gift_Price_0 = gift_Price_0;
    }

    public void setUser(UserInfoUserInfoBean user) {
        this.user = user;
    }
}
