package com.lordalia.chatproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens built on a view binding: the binding is made with the view, initView and
 * initEvent run once the view exists, and initData runs when the screen first shows (a page of a
 * pager only when it is turned to), again after its view is made anew.
 */
public abstract class LazyLoadViewBindingFragment<T extends ViewBinding> extends BaseFragment {

    protected T binding;

    /**
     * Reset when the view is destroyed, so a new view loads its data again.
     */
    private boolean dataLoaded;

    public abstract T onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    public void initView(View view) {
    }

    public void initEvent() {
    }

    public void initData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding replaces the old one each time the view is made.
        binding = onCreateViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView and initEvent run on every view creation, not once per fragment.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is made loads data; later resumes do not.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }
}
