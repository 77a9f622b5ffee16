package app.callbacks;

import android.app.Activity;

import app.chat.ui.CommonWordAdapter;
import app.helper.ResultCallback;
import app.helper.UserHelper;

import com.lordalia.chatproject.TfFragment.VipFragment;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.RechargeStarterCallBack;
import com.lordalia.chatproject.view.CompatScrollView;

/**
 * Shared callback object; kind picks what it does and target must be the type that kind casts
 * to: 7 hands a refreshed user to the VIP screen, 10 a profile's scroll to its title bar, 11
 * confirms the recharge question; as a common-word delete listener it holds the word dialog.
 */
public final class SaveListenerAdapter implements UserHelper.UserInfoListener, CompatScrollView.ScrollViewListener,
        ResultCallback<Object>, CommonWordAdapter.DeleteListener {
    public final int kind;
    public final Object target;

    /**
     * No method checks kind. Each casts target to its own type: VipFragment, PersonDetailsFragment
     * or Activity.
     */
    public SaveListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onUserInfo(UserInfoUserInfoBean userInfo) {
        VipFragment.onUserInfoLoaded((VipFragment) target, userInfo);
    }

    @Override
    public void onScroll(int oldY, int newY, boolean isUp) {
        PersonDetailsFragment.onTitleScroll((PersonDetailsFragment) target, oldY, newY, isUp);
    }

    @Override
    public void callBack(Object confirmed) {
        // A new RechargeStarterCallBack is built on each call, with target as its Activity.
        new RechargeStarterCallBack((Activity) target).callBack(confirmed);
    }
}
