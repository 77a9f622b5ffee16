package com.lordalia.chatproject.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adds nothing to MessageBaseListFragment beyond empty creation extras.
 */
public class MessageGZListFragment extends MessageBaseListFragment {


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
