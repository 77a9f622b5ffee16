package com.lordalia.chatproject.activity;

import android.os.Bundle;

import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.navigation.androidx.AwesomeActivity;

/** Another user's profile as a screen of its own, for the user in the "id" extra. */
public class OtherMainActivity extends AwesomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the restored fragment is kept rather than a second one being added.
        if (savedInstanceState == null) {
            // With no extras or no "id", the id becomes the text "null".
            Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
            setActivityRootFragment(PersonDetailsFragment.newInstance(String.valueOf(id)));
        }
    }
}
