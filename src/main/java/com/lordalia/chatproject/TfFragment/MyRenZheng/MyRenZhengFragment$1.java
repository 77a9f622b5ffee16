/*
 * Handles the article response for the authentication tip by rendering the article's rich-text
 * content into the fuwenben TextView of the owning fragment's root view. The builder's list
 * callback is routed back here through ArticleListCallback, so a picker dialog can show the
 * reported list. A failed request is ignored and leaves the text view as it was laid out.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;
import java.util.regex.Pattern;

import picker.PickerDialog;

import app.net.ResultCallback;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

class MyRenZhengFragment$1 implements ResultCallback<BasicResponse<ArticleBean>> {
@Override
public void onSucceed(BasicResponse<ArticleBean> response, String call) {
String fuwenben= response.getData().getContent();
Pattern pattern = RichTextConfig.PATTERN;
RichTextBuilder.Builder builder = new RichTextBuilder.Builder(fuwenben);
builder.bind(fragment.view.findViewById(R.id.fuwenben));
builder.listener = new ArticleListCallback(this);
builder.into((TextView) fragment.view.findViewById(R.id.fuwenben));
}final MyRenZhengFragment fragment;

@Override
public void onFail(String call) {
}
private void showPicker(List items, int which) {
// PickerDialog is a shared singleton, so each call overwrites the activity, index and data left by
// any earlier use before showing it.
PickerDialog pickerDialog = PickerDialog.Holder.INSTANCE;
pickerDialog.setActivity(fragment.getActivity());
pickerDialog.whichPhone = which;
pickerDialog.setListData(items);
pickerDialog.showBottom = false;
pickerDialog.show();
}

public MyRenZhengFragment$1(MyRenZhengFragment fragment) {
this.fragment = fragment;
}

public static void relayList(MyRenZhengFragment$1 instance, List items, int which) {
instance.showPicker(items, which);
}
}
