// Stand-in for AndroidNavigation's AwesomeFragment (com.navigation.androidx), which no registry
// serves: a screen that presents other screens in its AwesomeActivity and gets their results back
// when they are dismissed.
package com.navigation.androidx;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.UUID;

public class AwesomeFragment extends Fragment {
    private static final String SCENE_ID = "nav_scene_id";
    private static final String REQUEST_CODE = "nav_request_code";
    private static final String PRESENTING = "nav_presenting";

    private String sceneId;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    public String getSceneId() {
        if (sceneId == null) {
            Bundle args = getArguments();
            sceneId = args != null && args.getString(SCENE_ID) != null ? args.getString(SCENE_ID) : UUID.randomUUID().toString();
            ensureArguments().putString(SCENE_ID, sceneId);
        }
        return sceneId;
    }

    private Bundle ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    public void presentFragment(AwesomeFragment fragment) {
        presentFragment(fragment, 0);
    }

    /**
     * Presents the fragment; when it is dismissed, this fragment's onFragmentResult gets the
     * request code with the result it set.
     */
    public void presentFragment(AwesomeFragment fragment, int requestCode) {
        Bundle args = fragment.ensureArguments();
        args.putInt(REQUEST_CODE, requestCode);
        args.putString(PRESENTING, getSceneId());
        ((AwesomeActivity) requireActivity()).presentFragment(fragment);
    }

    public void dismissFragment() {
        Activity activity = getActivity();
        if (activity instanceof AwesomeActivity) {
            ((AwesomeActivity) activity).dismissFragment(this);
        }
    }

    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen covers the one below it, so it takes the window's background where it has none.
        if (view.getBackground() == null) {
            TypedValue value = new TypedValue();
            if (requireContext().getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) {
                view.setBackgroundColor(value.data);
            }
        }
        view.setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle args = getArguments();
        if (args == null || args.getString(PRESENTING) == null || !isRemoving()) {
            return;
        }
        Fragment presenting = getParentFragmentManager().findFragmentByTag(args.getString(PRESENTING));
        if (presenting instanceof AwesomeFragment) {
            ((AwesomeFragment) presenting).onFragmentResult(args.getInt(REQUEST_CODE), resultCode, resultData);
        }
    }
}
