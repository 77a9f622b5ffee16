package userinfo;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import LogUtils.Logger2;

/** The IM profiles that a conversation row asks for; they are logged, the row keeps what it shows. */
public final class UsersInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    @Override
    public void onSuccess(List<V2TIMUserFullInfo> infos) {
        // Only logs each id and nick name; an empty list logs nothing.
        for (V2TIMUserFullInfo info : infos) {
            Logger2.d("UsersInfo", info.getUserID() + " " + info.getNickName());
        }
    }

    @Override
    public void onError(int code, String desc) {
        // Failures are only logged; nothing is retried or reported further.
        Logger2.d("UsersInfo", code + " " + desc);
    }
}
