/*
 * Abstract RelativeLayout base for a call screen, whose subclasses override the empty update hooks
 * to show hints, call time, user views, function controls and balance changes. It holds the
 * calling-action helper built from the context, the action callback, the current user model and
 * the function view. clearAllViews feeds empty or null values to the hooks, and finish runs that
 * reset before removing child views.
 */
package com.lordalia.chatproject.trtc.view.root;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lordalia.chatproject.entity.ImSystemMessageBean;
import com.lordalia.chatproject.trtc.CallingActionCallBack;
import com.lordalia.chatproject.trtc.base.CallingUserModel;
import com.lordalia.chatproject.trtc.base.TUICallingAction;
import com.lordalia.chatproject.trtc.view.function.BaseFunctionView;

public abstract class BaseCallView extends RelativeLayout {

    protected Context mContext;
    protected TUICallingAction mCallingAction;
    protected CallingActionCallBack callBack;
    private CallingUserModel callingUserModel;
    private BaseFunctionView functionView;
    public BaseCallView(Context context) {
        super(context);
        mContext = context;
        // Built once in the constructor, so getCallingAction returns the same instance for the
        // view's whole life.
        mCallingAction = new TUICallingAction(mContext);
    }

    public void updateUserInfo(CallingUserModel callingUserModel){
        this.callingUserModel = callingUserModel;
    }

    public void userEnter(CallingUserModel model){}

    public void userLeave(CallingUserModel model){}

    /**
     * 充币，当前的钻石
     */
    public void updateJiFen(ImSystemMessageBean imSystemMessageBean){};

    public void userAdd(CallingUserModel model){}

    public void updateBackgroundColor(int color){};
    public void updateTextColor(int color){};

    public void updateCallingHint(String hint){};
    public void updateCallTimeView(String time){};
    //展示被叫用户的头像。
    public  void updateUserView(View view){};
    /**
     * A non-null view that is not a BaseFunctionView makes the cast throw ClassCastException,
     * while null just clears the stored function view. The callback is attached only if it was set
     * before this call, so a later setCallingActionCallBack does not reach a function view already
     * stored.
     */
    public void updateFunctionView(View view) {
        functionView = (BaseFunctionView) view;
        if(callBack!=null && functionView!=null) {
            functionView.setCallingActionCallBack(callBack);
        }
    }
    //主播大屏
    public void enableFloatView(View view){}

    //主播连麦
    public void enableAddUserView(View view){}
    //添加双人视频通时，加入的input用户的view如果通过ui的方式实现，这个函数就没有必要了。
    public void addOtherUserView(View view){};
    public void updateSwitchAudioView(View view){};
    public void clearAllViews(){
        // The hint gets an empty string but the other hooks get null, so overriding subclasses
        // must accept null.
        updateCallingHint("");
        updateCallTimeView(null);
        updateUserView(null);
        updateFunctionView(null);
        updateSwitchAudioView(null);
        addOtherUserView(null);
    };

    public void showGiftDialog(){};



    public void finish(){
        // The hooks are reset before children are removed and detached, so overrides still see
        // their views while clearing.
        clearAllViews();
        removeAllViews();
        detachAllViewsFromParent();
        onDetachedFromWindow();
    };

    public CallingActionCallBack getCallBack() {
        return callBack;
    }

    /**
     * This only stores the callback; updateFunctionView passes it on to the function view.
     */
    public void setCallingActionCallBack(CallingActionCallBack callBack) {
        this.callBack = callBack;
    }
    public TUICallingAction getCallingAction() {
        return mCallingAction;
    }

    public CallingUserModel getCallingUserModel() {
        return callingUserModel;
    }

    public BaseFunctionView getFunctionView() {
        return functionView;
    }
}
