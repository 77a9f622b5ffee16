/*
 * Shows one group of animated emoji in a four-column grid and passes the tapped emoji's image to a
 * callback. newInstance stores the group index in the arguments. initView reads that index back,
 * takes the matching group from the app-wide expressions data and installs an adapter whose clicks
 * forward to the callback set by setCallBack.
 */
package com.lordalia.chatproject.fragment.personal;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.AnimEmojiBean;
import com.lordalia.chatproject.view.OnItemClickListener;

import java.util.List;

import adapters.AnimEmojiAdapter;

import ui.binding.RefreshListBinding;

import helper.ValueCallBack;

public class EmojiAnimFragment extends LazyLoadViewBindingFragment<RefreshListBinding> {
/**
 * Stays 0 when the fragment has no arguments, so the first group is shown.
 */
private int index;

public static EmojiAnimFragment newInstance(int index) {
	EmojiAnimFragment fragment = new EmojiAnimFragment();
	Bundle args = new Bundle();
	args.putInt("index", index);
	fragment.setArguments(args);
	return fragment;
}

private ValueCallBack<String> callBack;

@Override
public void initData() {
}

@Override
public void initView(View view) {
	GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
	((RefreshListBinding) binding).list.setLayoutManager(layoutManager);
	Bundle bundle = getArguments();
	if (bundle != null) {
		index = bundle.getInt("index");
	}
	// The index must lie inside the group list or get throws. A null or empty group leaves the
	// grid without an adapter.
	List<AnimEmojiBean> list = ChatApp.getApp().getExpressionsDTO().getData().get(index).getData();
	if (list != null && list.size() > 0) {
		AnimEmojiAdapter adapter = new AnimEmojiAdapter(activity, list);
		((RefreshListBinding) binding).list.setAdapter(adapter);
		adapter.itemClickListener = new OnItemClickListener<AnimEmojiBean>() {
			@Override
			public void onClick(AnimEmojiBean bean) {
				// The callback is read at click time, so it may be set after the adapter is built.
				// While it is null, clicks are dropped.
				if (callBack != null) {
					callBack.callBack(bean.getImg());
				}
			}
		};
	}
}

@Override
public RefreshListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
	return RefreshListBinding.bind(inflater.inflate(R.layout.common_list, container, false));
}

@Override
public void initEvent() {
}

@Override
public CreationExtras getDefaultViewModelCreationExtras() {
	return CreationExtras.Empty.INSTANCE;
}

public void setCallBack(ValueCallBack<String> callBack) {
	this.callBack = callBack;
}
}
