/*
 * Screen that hosts HeiMingDanListFragment in a FragmentContainerView below a navigation bar.
 * onCreateViewBinding checks that both views exist. initView adds the list fragment through the
 * child fragment manager only when the container is empty, so a container restored after
 * recreation does not get a second copy. initEvent and initData do nothing here.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import binding.HeiMingDanBinding;

import viewutil.BindingUtils;

public class HeiMingDanFragment extends LazyLoadViewBindingFragment<HeiMingDanBinding > {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only defers to the base class.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initView(View view) {
        // Skips setup while the fragment has no activity.
        if (getActivity() != null) {
            FragmentContainerView fragmentContainerView = binding.container;
            FragmentManager childFragmentManager = getChildFragmentManager();
            // A new list fragment is created only when the container holds no fragment yet.
            if (childFragmentManager.findFragmentById(fragmentContainerView.getId()) == null) {
                HeiMingDanListFragment defaultFragment = new HeiMingDanListFragment();
                // Adds the list fragment into the container and commits
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(fragmentContainerView.getId(), defaultFragment, null);
                // commit is asynchronous, so the list fragment is not yet attached when this
                // method returns.
                transaction.commit();
            }
        }
    }

    @Override
    public HeiMingDanBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fm_hei_ming_dan, group, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.common_viewpager_container;
        // The container is checked first and the navigation bar second; id follows the lookup in
        // progress so the error names the view that is missing.
        FragmentContainerView container = (FragmentContainerView) BindingUtils.findChildViewById(R.id.common_viewpager_container,
                view);
        if (container != null) {
            id = com.rich.oauth.R.id.navigation_bar;
            if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
                // The layout root must be a LinearLayout; only the root and the container go into
                // the binding.
                return new HeiMingDanBinding((LinearLayout) view, container);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {

    }
}
