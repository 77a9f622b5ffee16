/*
 * Community list tab that ignores its arguments: initData sets type to 0 and loads the first page
 * with the default age range.
 */
package com.lordalia.chatproject.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityAllFragment
        extends CommunityBaseListFragment {

    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        try {
            params.put("type", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        type = 0;
        getListData(false, 0, "");
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
