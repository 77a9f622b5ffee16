/*
 * Inflates its layout without a generated binding and wraps the view in a lambda, so the base
 * fragment can take its root. initView wires the rows and sets the switch from the stored value.
 * initData then writes each permission's current state on the first resume after each view
 * creation. A tap on a permission row asks for that permission; on success the row's text is read
 * again from the system, and a refusal shows the error text as a toast.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.FragmentClickRouter;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

import EventReporter.ToastUtils;
import app.compat.CallbackDispatcher;
import app.helper.PreferenceUtils;
import app.helper.ResultCallback3;
import app.helper.UserHelper;
import helper.PermissionCallback;
import permission.PermissionRequest;

/**
 * Privacy settings: the location and microphone permissions, each shown as on or asked for on a
 * tap, hiding one's online state, and withdrawing consent to the privacy policy, which signs the user out; the app then
 * starts no SDK until consent is given again.
 */
public class YinSiSettingsFragment extends LazyLoadViewBindingFragment<ViewBinding> {
    /**
     * Holds "1" when the online state is hidden and "0" otherwise.
     */
    static final String KEY_HIDE_ONLINE = "privacy_hide_online";
    private TextView locationState;
    private TextView audioState;

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fm_yinsi_settings, container, false);
        // ViewBinding needs only getRoot, so a lambda returning the inflated view serves as the
        // binding.
        return () -> view;
    }

    @Override
    public void initView(View view) {
        locationState = view.findViewById(R.id.location_state);
        audioState = view.findViewById(R.id.audio_state);
        view.findViewById(R.id.location_row).setOnClickListener(new FragmentClickDispatcher(this, 1));
        view.findViewById(R.id.audio_row).setOnClickListener(new FragmentClickRouter(2, this));
        SwitchCompat hideOnline = view.findViewById(R.id.hide_online);
        // Only a stored "1" checks the switch; a missing or different value leaves it off.
        hideOnline.setChecked("1".equals(PreferenceUtils.get("0", KEY_HIDE_ONLINE)));
        hideOnline.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));
        view.findViewById(R.id.withdraw_row).setOnClickListener(v ->
                UserHelper.showCancelDialog(getContext(), "提示", "撤回隐私政策同意后将退出登录，是否继续？", new CallbackDispatcher(0, this)));
    }

    @Override
    public void initData() {
        // The states are read from the system each time data loads; the app keeps no copy of them.
        showState(locationState, Manifest.permission.ACCESS_FINE_LOCATION);
        showState(audioState, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void initEvent() {
    }

    private void showState(TextView state, String permission) {
        // Only two texts are possible, one for granted and one for not granted. The same call
        // refreshes a row after a grant.
        state.setText(PermissionRequest.isGranted(requireContext(), permission) ? "已开启" : "去开启");
    }

    private void ask(TextView state, String permission) {
        // Each tap builds a new request for just this one permission.
        PermissionRequest request = new PermissionRequest(requireActivity());
        request.addPermission(permission);
        request.request(new PermissionCallback(requireActivity(), new ResultCallback3<String>() {
            @Override
            public void onSuccess(String data) {
                // After a grant, the row is read again from the system rather than set directly,
                // so the text matches the real state.
                showState(state, permission);
            }

            @Override
            public void onFailed(String errorCode) {
                // The error code itself is the toast text.
                ToastUtils.show(errorCode);
            }
        }));
    }

    public static void requestLocationPermission(YinSiSettingsFragment fragment, View view) {
        fragment.ask(fragment.locationState, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void requestRecordAudioPermission(YinSiSettingsFragment fragment, View view) {
        fragment.ask(fragment.audioState, Manifest.permission.RECORD_AUDIO);
    }

    /** Hiding one's online state, kept on this device. */
    public static void onLinePrivacyChanged(YinSiSettingsFragment fragment, CompoundButton button, boolean checked) {
        // Writes "1" or "0", the same values initView compares with.
        PreferenceUtils.put(KEY_HIDE_ONLINE, checked ? "1" : "0");
    }

    /** Consent withdrawn: the next start asks again, and the user is signed out now (event 10002). */
    public static void onConfirmClicked(YinSiSettingsFragment fragment) {
        // The status is written before the sign-out event is posted, so whatever handles 10002
        // already sees consent as withdrawn.
        PreferenceUtils.put(Constants.PrivacyStatus, "0");
        ToastUtils.postCode(10002);
    }
}
