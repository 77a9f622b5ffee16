/*
 * Base fragment for screens hosted in a BaseActivity. onCreate keeps the host as activity, and the
 * dialog, activity-start and SVGA helpers use it. onViewCreated hooks a NavigationBar's back
 * action if the view contains one. A custom title bar must first be looked up with initTitle,
 * after which the show and set methods change it. Style overrides give black toolbar content on a
 * transparent toolbar, with dark status bar text. Event bus messages arrive on the main thread and
 * pass to receiveEvent or receiveStickyEvent.
 */
package com.lordalia.chatproject.base;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.callbacks.ViewCallbackDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.FragmentClickRouter;
import com.lordalia.chatproject.activity.SVGAActivity;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.fragment.personal.PublishDynamicFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.hjq.http.listener.OnHttpListener;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.Style;
import com.navigation.androidx.TransitionAnimation;
import com.navigation.androidx.BarStyle;

import EventReporter.ToastUtils;

import app.helper.DebouncedClickListener;

import app.animation.dispatch.ClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends AwesomeFragment {
    /**
     * Set in onCreate and null before that, so helpers that use it must not run earlier.
     */
    public BaseActivity activity;



    /**
     * 标题
     */
    protected RelativeLayout titleRoot;

    /**
     * 标题与返回
     */
    protected TextView tvHeadTitle;
    protected ImageView ivHeadBack;

    /**
     * 发表
     */
    protected TextView tvPublish;


    protected ImageView ivHeadMore;

    /**
     * Needs initTitle first. The click goes through a DebouncedClickListener wrapping a
     * FragmentClickRouter made with 6 and this fragment.
     */
    public void showHeadBackBtn(){
        ivHeadBack.setVisibility(View.VISIBLE);
        FragmentClickRouter router = new FragmentClickRouter(6, this);
        DebouncedClickListener click = new DebouncedClickListener(router);
        ivHeadBack.setOnClickListener(click);
    }
    public void showHeadMoreBtn(){
        ivHeadMore.setVisibility(View.VISIBLE);
    }
    /**
     * Same pattern as the back button, but with a ClickListener made with 8.
     */
    public void showPublishBtn(){
        tvPublish.setVisibility(View.VISIBLE);
        ClickListener router = new ClickListener(8, this);
        DebouncedClickListener click = new DebouncedClickListener(router);
        tvPublish.setOnClickListener(click);
    }
    public void setTile(String title){
        tvHeadTitle.setText(title);
    }
    /**
     * Looks the title views up in the given view. Any id not found leaves its field null, and the
     * show and set methods that use that field then throw.
     */
    public void initTitle(View view){
        titleRoot = view.findViewById(R.id.title_root);
        tvHeadTitle =  view.findViewById(R.id.tv_title);
        tvPublish =  view.findViewById(R.id.tv_submit);
        ivHeadBack = view.findViewById(R.id.head_back);
        ivHeadMore = view.findViewById(R.id.head_more);
    }
    public void style(){
    }

    /**
     * Color 0 is fully transparent, so the toolbar background, navigation bar and status bar are
     * clear while text and icons are black.
     */
    @Override
    public void onCustomStyle(Style config) {
        super.onCustomStyle(config);
        config.setToolbarTintColor(Color.BLACK);
        config.setTitleTextColor(Color.BLACK);
        config.setToolbarButtonTintColor(Color.BLACK);
        config.setToolbarBackgroundColor(0);
        config.setElevation(0);
        config.setNavigationBarColor(0);
        config.setStatusBarStyle(BarStyle.DarkContent);
        config.setStatusBarColor(0);
    }

    @Override
    public int preferredNavigationBarColor() {
        // Opaque white.
        return 0xFFFFFFFF;
    }

    /**
     * 状态栏风格
     */
    @Override
    public BarStyle preferredStatusBarStyle() {
        return BarStyle.DarkContent;
    }

    /**
     * 状态栏隐藏
     */
    @Override
    public boolean preferredStatusBarHidden() {
        return super.preferredStatusBarHidden();
    }
    /**
     * 始终使用固定的转场动画
     */
    @Override
    public void setAnimation(TransitionAnimation animation) {
        // The argument is ignored; Push is always used.
        super.setAnimation(TransitionAnimation.Push);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit,enter,nextAnim);
    }

    public void startActivity(Class<?> clz){
        activity.startActivity(clz);
    }

    public void showToast(String msg){
        ToastUtils.show(msg);
    }

    public int getSizeDimens(int redId){
        return (int) getResources().getDimension(redId);
    }
    public void showDialog(){
        // Any exception from the host's dialog call is swallowed.
        if (!activity.isFinishing()){
            try {
                activity.showDialog();
            }catch (Exception e){
            }
        }
    }
    public void hiddenDialog(){
        if (!activity.isFinishing()){
            try {
                activity.hiddenDialog();
            }catch (Exception e){
            }
        }
    }
    /**
     * Same rule as BaseActivity: only code 1 is success, and any other code toasts the message and
     * returns false.
     */
    public <T> boolean disposeResponse(BasicResponse<T> basicResponse) {
        if(basicResponse.getCode() != 1){
            ToastUtils.show(basicResponse.getMsg());
            return false;
        }
        return true;
    }
    public void startSVGAActivity(String url) {
        // Null or empty URLs start nothing; otherwise SVGAActivity receives the URL under the
        // "url" extra.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent in = new Intent(activity, SVGAActivity.class);
        in.putExtra("url",url);
        activity.startActivity(in);
    }
    public boolean isRegisterEventBus() {
        return false;
    }

    public void registerEventBus() {
        //注册事件
        ToastUtils.register(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = ((BaseActivity)getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In layouts with no view of that id, findViewById returns null. The resulting exception,
        // like a cast failure, is swallowed, so such fragments still open. The back action is
        // handled by a ViewCallbackDispatcher made with 5 and this fragment.
        try {
            NavigationBar navigationBar = (NavigationBar) view.findViewById(com.rich.oauth.R.id.navigation_bar);
            navigationBar.setOnClickBackListener(new ViewCallbackDispatcher(5, this));
        }catch (Exception e){

        }
    }
    /**
     * Private; other classes reach it only through invokeHeadBackAction.
     */
    private void onHeadBackClick(View view){
        dismissFragment();
    }
    /**
     * Private; other classes reach it only through invokePublishAction. It presents a new
     * PublishDynamicFragment.
     */
    private void onPublishClick(View view){
        presentFragment(new PublishDynamicFragment(), 0);
    }
    @Override
    public void onDestroy() {
        // Hides the host's wait dialog in case this fragment showed it, then unregisters from the
        // event bus.
        super.onDestroy();
        hiddenDialog();
        ToastUtils.unregisterEventBus(this);
    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view models made with the default factory get nothing from this
        // fragment, such as its arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEventBusCome(@NonNull MessageEvent<T> event) {
        // Null events are dropped; the event's type parameter is not checked here.
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public <T> void onStickyEventBusCome(@NonNull MessageEvent<T> event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    public <T> void receiveEvent(MessageEvent<T> event) {
    }

    public <T> void receiveStickyEvent(MessageEvent<T> event) {
    }

    /**
     * Static entry points that let other classes run the private click handlers.
     */
    public static void invokePublishAction(BaseFragment fragment,View view) {
        fragment.onPublishClick(view);
    }

    public static void invokeHeadBackAction(BaseFragment fragment,View view) {
        fragment.onHeadBackClick(view);
    }

    public void setTitleTrans() {
        // Alpha 0 makes the title background fully transparent; the back icon changes and the
        // title text turns white.
        titleRoot.setBackgroundColor(Color.argb(0,255,255,255));
        ivHeadBack.setImageResource(R.drawable.ic_back);
        tvHeadTitle.setTextColor(getResources().getColor(com.rich.oauth.R.color.white));
    }

    public void setNavHeight(View view) {
        // Pads the top by ChatApp's status bar height and sets the other three paddings to 0.
        view.setPadding(0,ChatApp.statusHeight,0,0);
    }

    public void setViewBottomPadding(View view) {
        // With a navigation bar height of 80, top padding becomes 20, bottom 40, and left and
        // right 0. A height of 0 leaves the padding unchanged.
        if (Constants.NavigationBarHeight != 0){
            view.setPadding(0,Constants.NavigationBarHeight/4,0,Constants.NavigationBarHeight/2);
        }
    }
    public <T> void post(String url, String json, OnHttpListener<T> httpListener) {
    }
}
