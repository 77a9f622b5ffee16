package com.lordalia.chatproject.fragment;

import viewmodel.ViewModelCreationExtras;

/**
 * Adds nothing to MessageBaseListFragment beyond empty creation extras.
 */
public class MessageGZListFragment extends MessageBaseListFragment {


    @Override
    public ViewModelCreationExtras getDefaultViewModelCreationExtras() {
        return ViewModelCreationExtras.Empty.INSTANCE;
    }

}
