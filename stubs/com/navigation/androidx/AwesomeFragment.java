// Stand-in for AndroidNavigation's AwesomeFragment (com.navigation.androidx), which no registry
// serves: a screen that presents other screens in its AwesomeActivity and gets their results back
// when they are dismissed, and that dresses the status and navigation bars while it is on top.
// Like the library's, it is a DialogFragment: added to a container, or as a pager's page, it is a
// screen or part of one; only shown as a dialog (show) does it float over one.
package com.navigation.androidx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.UUID;

public class AwesomeFragment extends DialogFragment {
    private static final String SCENE_ID = "nav_scene_id";
    private static final String REQUEST_CODE = "nav_request_code";
    private static final String PRESENTING = "nav_presenting";

    private String sceneId;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;
    private Style style;
    private TransitionAnimation animation = TransitionAnimation.None;
    private boolean shownAsDialog;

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

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        shownAsDialog = true;
        super.show(manager, tag);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        shownAsDialog = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        shownAsDialog = true;
        super.showNow(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page added without a container is no dialog; DialogFragment would make it one.
        if (!shownAsDialog) {
            setShowsDialog(false);
        }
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
        if (getShowsDialog()) {
            hideAsDialog();
            return;
        }
        Activity activity = getActivity();
        if (activity instanceof AwesomeActivity) {
            ((AwesomeActivity) activity).dismissFragment(this);
        }
    }

    /**
     * Closes this fragment where it shows as a dialog.
     */
    public void hideAsDialog() {
        dismissAllowingStateLoss();
    }

    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    /**
     * Changes this screen's style before it shows; the default keeps it.
     */
    public void onCustomStyle(@NonNull Style style) {
    }

    protected Style getStyle() {
        if (style == null) {
            style = new Style();
            onCustomStyle(style);
        }
        return style;
    }

    public BarStyle preferredStatusBarStyle() {
        return getStyle().statusBarStyle;
    }

    public int preferredStatusBarColor() {
        return getStyle().statusBarColor;
    }

    public boolean preferredStatusBarHidden() {
        return false;
    }

    public int preferredNavigationBarColor() {
        return getStyle().navigationBarColor;
    }

    /**
     * A leaf is a screen of its own; a container that hosts other screens answers false and
     * leaves the bars to them.
     */
    public boolean isLeafAwesomeFragment() {
        return true;
    }

    public void setAnimation(TransitionAnimation animation) {
        this.animation = animation;
    }

    TransitionAnimation getAnimation() {
        return animation;
    }

    public void setNeedsStatusBarAppearanceUpdate() {
        Window window = requireActivity().getWindow();
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        window.setStatusBarColor(preferredStatusBarColor());
        controller.setAppearanceLightStatusBars(preferredStatusBarStyle() == BarStyle.DarkContent);
        if (preferredStatusBarHidden()) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    public void setNeedsNavigationBarAppearanceUpdate() {
        requireActivity().getWindow().setNavigationBarColor(preferredNavigationBarColor());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!getShowsDialog()) {
            // A screen covers the one below it, so it takes its style's background where it has none.
            if (view.getBackground() == null) {
                view.setBackgroundColor(getStyle().screenBackgroundColor);
            }
            view.setClickable(true);
        }
    }

    /** Runs the task now if the fragment is started, otherwise once it starts. */
    public void scheduleTaskAtStarted(Runnable task) {
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            task.run();
            return;
        }
        getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull androidx.lifecycle.LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                task.run();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLeafAwesomeFragment() && !getShowsDialog()) {
            setNeedsStatusBarAppearanceUpdate();
            setNeedsNavigationBarAppearanceUpdate();
        }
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


    /** The back key pressed while this screen is on top: true when the screen has handled it. */
    public boolean onBackPressed() {
        return false;
    }
}
