package com.lordalia.chatproject.fragment;

import OoooOoo.o00OO00O_2;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityAllFragment
        extends CommunityBaseListFragment {

    @Override
    public void initData() {
        // This params object is built but never passed on; the request below uses type 0 and the
        // default age range.
        JSONObject params = new JSONObject();
        try {
            params.put("type", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        type = 0;
        // Overrides the parent so this page loads type 0 regardless of any "type" argument.
        getListData(false, 0, "");
    }

    @Override
    public o00OO00O_2 getDefaultViewModelCreationExtras() {
        return o00OO00O_2.OooO00o_2.OooO0O0;
    }

}
