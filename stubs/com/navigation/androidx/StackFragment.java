// Stand-in for AndroidNavigation's StackFragment (com.navigation.androidx), which no registry serves:
// a navigation stack of child screens in its own container; popping to the root removes every
// screen pushed after the first.
package com.navigation.androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public class StackFragment extends AwesomeFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    /** Shows fragment on top of the stack. */
    public void pushFragment(AwesomeFragment fragment) {
        getChildFragmentManager().beginTransaction().setReorderingAllowed(true)
                .add(requireView().getId(), fragment, fragment.getSceneId())
                .addToBackStack(fragment.getSceneId()).commit();
    }

    /** Goes back to the first screen of the stack. */
    public void popToRootFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
