package com.lordalia.chatproject.fragment;

import viewutil.BindingUtils;


import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import databinding.NavBarBinding;

/**
 * Hosts the conversation list inside its own container and shows it under a navigation bar titled
 * with the greeting-message label.
 */
public class MessageDaShanFragment extends LazyLoadViewBindingFragment<NavBarBinding> {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public void initData() {

    }


    @Override
    public NavBarBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Each lookup first sets id, so the exception below names the first view that was not
        // found.
        View view = inflater.inflate(R.layout.frag_message_ds, viewGroup, false);
        int id = R.id.fl_container;
        // fl_container is only checked here, not kept in the binding, because initView adds the
        // child list into it by resource id.
        if (BindingUtils.findChildViewById(R.id.fl_container, view) != null) {
            id = com.rich.oauth.R.id.navigation_bar;
            NavigationBar navBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view);
            if (navBar != null) {
                return new NavBarBinding((LinearLayout) view, navBar);
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(View view) {
        binding.navBar.setTitle("搭讪消息");
        binding.navBar.setOnClickBackListener(new NavigationBar.OnClickBackListener() {
            @Override
            public void onClickBack() {
                dismissFragment();
            }
        });
        // The child manager ties the nested list to this fragment's lifecycle instead of the
        // activity's.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Passing true makes this instance differ from the plain list in MessageFragment, which
        // passes false.
        fragmentTransaction.add(R.id.fl_container, IMConversationListFragment.newInstance(true), null);
        fragmentTransaction.commit();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
