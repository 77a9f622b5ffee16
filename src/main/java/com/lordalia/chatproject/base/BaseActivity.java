/*
 * Base activity for screens built from a ViewBinding. onCreate registers the activity with
 * AppManager, creates the wait dialog, sets up the status bar through a lazily built ImmersionBar
 * and makes the binding's root the content view. onPostCreate then calls initView and initData in
 * that order. Event bus messages arrive on the main thread through two subscriber methods and pass
 * to receiveEvent or receiveStickyEvent, which subclasses override. onDestroy dismisses the
 * dialog, unregisters from the event bus and removes the activity from AppManager.
 */
package com.lordalia.chatproject.base;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.TfCustomWaitDialog;
import com.navigation.androidx.AwesomeActivity;
import com.rich.oauth.R;

import EventReporter.ToastUtils;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类 Activity，这里的泛型固定为 ViewBinding 的子类
 * @param <T> 泛型内容必须是 ViewBinding 的子类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AwesomeActivity{

    /**
     * 状态栏的设置
     */
    private ImmersionBar mImmersionBar;

    /**
     * 加载页面
     */
    private TfCustomWaitDialog dialog;

    /**
     * 视图绑定对象
     */
    protected T binding;

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Registration goes through ToastUtils, and onDestroy undoes it with
     * ToastUtils.unregisterEventBus.
     */
    public void registerEventBus(){
        //注册事件
        ToastUtils.register(this);
    }

    public void showToast(String msg){
        ToastUtils.show(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Null events are dropped; others reach receiveEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msgEvent) {
        if (msgEvent != null) {
            receiveEvent(msgEvent);
        }
    }

    /**
     * Sticky subscription, so an event posted as sticky before registration is delivered when
     * registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent msgEvent) {
        if (msgEvent != null) {
            receiveStickyEvent(msgEvent);
        }
    }

    public void receiveEvent(MessageEvent msgEvent) {
    }

    public void receiveStickyEvent(MessageEvent msgEvent) {
    }


    /**
     * 创建视图绑定对象
     */
    public abstract T onCreateViewBinding(@NonNull LayoutInflater inflater);

    /**
     * 如果这个方法不能满足你的需求，可以重写{@link BaseActivity#onCreate(Bundle)}
     */
    public void initView(@Nullable Bundle savedInstanceState) {}

    public void initData(@Nullable Bundle savedInstanceState) {}

    /**
     * 视图创建完成后依次调用 initView 和 initData
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The wait dialog exists before any subclass setup runs, so showDialog and hiddenDialog
        // work from initView on.
        dialog = new TfCustomWaitDialog(this);
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();//初始化状态栏
        }
        // onCreateViewBinding must return a non-null binding; its root becomes the whole content
        // view.
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left showing as the activity goes away.
        if (dialog != null) dialog.dismiss();
        ToastUtils.unregisterEventBus(this);
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * A code of 1 means success. Any other code, such as 0, shows the response message as a toast
     * and returns false.
     */
    public boolean disposeResponse(BasicResponse basicResponse) {
        if(basicResponse.getCode() != 1){
            ToastUtils.show(basicResponse.getMsg());
            return false;
        }
        return true;
    }
    /**
     * getDimension returns pixels as a float and the cast truncates, so 12.7 becomes 12.
     */
    public int getSizeDimens(int redId){
        return (int) getResources().getDimension(redId);
    }
    public void showDialog(){
        // Skipped while the activity is finishing.
        if (!isFinishing())if (dialog!=null)dialog.show();
    }
    public void hiddenDialog(){
        if (!isFinishing())if (dialog!=null)dialog.dismiss();
    }
    public void startActivity(Class<?> clz){
        startActivity(new Intent(this, clz));
    }
    /**
     * A given Intent keeps its extras and only has its target class set to clz. A null Intent is
     * replaced with a new one.
     */
    public void startActivity(Class<?> clz, Intent bundle) {
        if (bundle == null) {
            bundle = new Intent(this, clz);
        } else {
            bundle.setClass(this, clz);
        }
        startActivity(bundle);
    }

    /**
     * White status bar with the font darkness taken from isStatusBarDarkFont. Automatic dark mode
     * is enabled for both the status and navigation bars with alpha 0.2.
     */
    public ImmersionBar createStatusBarConfig() {
        //在BaseActivity里初始化
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(isStatusBarDarkFont(), 0.2f);
        int whiteColor = ContextCompat.getColor(this, R.color.white);
        com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
        barParams.statusBarColor = whiteColor;
        barParams.autoStatusBarDarkModeEnable = true;
        barParams.autoStatusBarDarkModeAlpha = 0.2f;
        barParams.autoNavigationBarDarkModeEnable = true;
        barParams.autoNavigationBarDarkModeAlpha = 0.2f;
        return immersionBar;
    }

    /**
     *   获取状态栏操作类对象
     */
    public ImmersionBar getStatusBarConfig() {
        // Built on first use and then reused, so callers always get the same instance.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }
}
