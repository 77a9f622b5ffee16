/*
 * Hosts the guest list as a child fragment. onCreateViewBinding inflates the host layout and
 * checks that its two required views are present. initView then puts a GuestListFragment into the
 * container when the child fragment manager holds none there. Because the child manager is used,
 * the list lives and is restored along with this fragment. initData and initEvent do nothing here.
 */
package com.lordalia.chatproject.TfFragment.GuestFragment;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import viewutil.BindingUtils;

import ui.binding.FragmentHostBinding;

public class GuestFragment extends LazyLoadViewBindingFragment<FragmentHostBinding> {
    @Override
    public void initView(View rootView) {
        FragmentActivity activity = getActivity();
        // While the fragment has no activity, no child is added.
        if (activity != null) {
            FragmentContainerView fragmentContainer = binding.fragmentContainer;
            FragmentManager fm = getChildFragmentManager();
            // A list fragment restored by the child manager is kept instead of adding another.
            if (fm.findFragmentById(fragmentContainer.getId()) == null) {
                GuestListFragment fragment = new GuestListFragment();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(fragmentContainer.getId(), fragment, null);
                transaction.commit();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentHostBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fm_guest, parent, false);
        // id holds the required view being checked, so the exception names the first one that is
        // missing: the container is checked first, then the navigation bar.
        int id = R.id.common_viewpager_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingUtils.findChildViewById(R.id.common_viewpager_container, rootView);
        if (fragmentContainer != null) {
            id = com.rich.oauth.R.id.navigation_bar;
            if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, rootView) != null) {
                // The navigation bar only has to exist; the binding keeps just the root and the
                // container.
                return new FragmentHostBinding((LinearLayout) rootView, fragmentContainer);
            }
        }
        // getResourceName turns the missing view's id into a readable name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initEvent() {

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
