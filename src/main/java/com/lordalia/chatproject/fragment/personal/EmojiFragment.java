/*
 * Loads a JSON array of emoji strings from the emoji.txt asset, shows them in a nine-column grid
 * and forwards the tapped emoji to a callback. initView sets the grid layout, spacing and
 * background. initData reads and parses the asset, then installs an adapter whose emojiHolder hook
 * calls deliverCallBack. The static onEmojiSelected bridge reaches the same path from outside.
 */
package com.lordalia.chatproject.fragment.personal;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.GridSpaceItemDecoration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ui.binding.RefreshListBinding;

import helper.ValueCallBack;

import app.chat.ui.EmojiAdapter;

import org.json.JSONArray;
import org.json.JSONException;

public class EmojiFragment extends LazyLoadViewBindingFragment<RefreshListBinding> {
private List<String> normalEmojiList;

private ValueCallBack<String> callBack;

/**
 * Every selection goes through here; while no callback is set, it is dropped.
 */
private void deliverCallBack(String v) {
	if (callBack != null) {
		callBack.callBack(v);
	}
}

@Override
public void initData() {
	normalEmojiList = new ArrayList<>();
	// Lines are joined without newlines. JSON allows this wherever the line breaks fall between
	// tokens.
	StringBuilder stringBuilder = new StringBuilder();
	try {
		BufferedReader bf = new BufferedReader(new InputStreamReader(activity.getAssets().open("emoji.txt")));
		String line;
		while ((line = bf.readLine()) != null) {
			stringBuilder.append(line);
		}
	} catch (IOException e) {
		// After a read error the text read so far still goes to the parser.
		e.printStackTrace();
	}
	String commentContent = stringBuilder.toString();
	try {
		JSONArray jsonArray = new JSONArray(commentContent);
		for (int i = 0; i < jsonArray.length(); i++) {
			normalEmojiList.add(jsonArray.getString(i));
		}
	} catch (JSONException e) {
		// Empty or malformed text makes the JSONArray constructor throw, and the error is rethrown
		// as an unchecked exception.
		throw new RuntimeException(e);
	}
	EmojiAdapter adapter = new EmojiAdapter(getContext(), normalEmojiList);
	adapter.emojiHolder = this::deliverCallBack;
	((RefreshListBinding) binding).list.setItemViewCacheSize(normalEmojiList.size() / 2);
	((RefreshListBinding) binding).list.setAdapter(adapter);
}

@Override
public void initView(View view) {
	GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 9);
	// The decoration's first argument, 9, matches the grid's span count.
	GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(9, 10, 10);
	((RefreshListBinding) binding).list.addItemDecoration(itemDecoration);
	((RefreshListBinding) binding).list.setBackgroundResource(R.color.chat_bq_bg);
	((RefreshListBinding) binding).list.setLayoutManager(layoutManager);
}

@Override
public RefreshListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
	return RefreshListBinding.bind(inflater.inflate(R.layout.common_list, container, false));
}

/**
 * Static bridge to the private deliverCallBack, for callers outside this class.
 */
public static void onEmojiSelected(EmojiFragment fragment, String s) {
	fragment.deliverCallBack(s);
}

@Override
public void initEvent() {
}

public static EmojiFragment newInstance() {
	return new EmojiFragment();
}

@Override
public CreationExtras getDefaultViewModelCreationExtras() {
	return CreationExtras.Empty.INSTANCE;
}

public void setCallBack(ValueCallBack<String> callBack) {
	this.callBack = callBack;
}
}
