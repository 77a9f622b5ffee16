package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import app.helper.ResultCallback;

import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;

/** Kind 14 finishes a login once IM has signed in: flag, open MainActivity, finish the target. */
public final class TaskDispatcher implements ResultCallback {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void callBack(Object ignored) {
        Activity a = (Activity) target;
        Constants.isLogin = true;
        a.startActivity(new Intent(a, MainActivity.class));
        a.finish();
    }
}
