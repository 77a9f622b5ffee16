/*
 * Collects a new user's profile into one JSONObject, formData, and posts it to the set-user
 * endpoint: avatar, nickname, invite code, sex, birthday and region. initData creates formData and
 * fetches a random avatar, and a new avatar is fetched whenever sex changes or the avatar is
 * tapped. The date and region pickers write into formData, and initUI redraws the address and
 * birthday text from it. Saving needs an avatar and a nickname; a successful save marks first-time
 * info done, refreshes the user, logs into IM and shows a tip. Back from the bar or the system
 * logs the user out.
 */
package com.lordalia.chatproject.fragment.personal;

import request.RequestParams;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CustomRadioButton;
import com.lordalia.chatproject.view.NavigationBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.Date;
import java.util.Random;

import viewutil.BindingUtils;

import LogUtils.Logger2;

import app.picker.listener.DatePickerListener;

import app.net.ResultCallback;

import app.net.ChatApi;

import bindings.CompleteUserInfoBinding;

import app.helper.DateFormatUtils;
import app.helper.DialogHelper;
import app.helper.UserHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteUserInfoFragment extends LazyLoadViewBindingFragment<CompleteUserInfoBinding> {
/**
 * Region picker; initView must call init on it before selectCity can show it.
 */
CityPickerView mPicker = new CityPickerView();
/**
 * Request body for setUser, filled step by step by the pickers, getHeadImg and saveData. It is
 * null until initData creates it, and every writer relies on that having run.
 */
private JSONObject formData;
/**
 * Chosen avatar URL. Empty means no avatar, and saveClick refuses to save while it is empty.
 */
private String headimg = "";
/**
 * 1 for man, 2 otherwise. It starts at 2 to match the woman radio checked in initEvent, and it
 * picks which avatar pool getHeadImg draws from.
 */
private int sex = 2;

/**
 * Asks the server for avatar pools, picks one entry at random from the pool for the current sex,
 * stores its URL in headimg and formData, and shows it as a circular thumbnail.
 */
private void getHeadImg() {
	ChatApi api = ChatApi.getInstance(activity);
	JSONObject params = RequestParams.create(api);
	api.service.postRequestASync("api/task/getHeadImg", params, new ResultCallback<BasicResponse<JSONObject>>() {
		@Override
		public void onSucceed(BasicResponse<JSONObject> dto, String method) {
			JSONArray array;
			// avatar pools are grouped by sex
			if (sex == 1) {
				array = dto.getData().optJSONArray("nan");
			} else {
				array = dto.getData().optJSONArray("nv");
			}
			// A missing or empty pool leaves the previous avatar as it was.
			if (array != null && array.length() > 0) {
				Random rand = new Random();
				// nextInt(n) returns 0..n-1, so a pool of 5 entries yields an index from 0 to 4.
				int i = rand.nextInt(array.length());
				Logger2.log("getHeadImgS2", "" + array.optJSONObject(i).toString());
				// optString returns an empty string when the entry has no img key, and an empty
				// headimg keeps saving blocked.
				headimg = array.optJSONObject(i).optString("img");
				try {
					formData.put("headimg", headimg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Activity context = activity;
				String url = headimg;
				ImageView imageView = ((CompleteUserInfoBinding) binding).headImg;
				if (context != null && !TextUtils.isEmpty(url)) {
					// videos show a snapshot of their first frame, images a small thumbnail
					String thumbUrl = url.contains("mp4") ? url.concat("?vframe/jpg/offset/1")
							: url.concat("?imageView2/2/w/150/format/jpg");
					// No load is started once the activity is finishing.
					if (!context.isFinishing()) {
						Glide.with(context).load(thumbUrl).circleCrop().into(imageView);
					}
				}
			}
		}
		
		@Override
		public void onFail(String msg) {
			// Clearing headimg makes saveClick ask for an avatar until a later fetch succeeds.
			headimg = "";
		}
	});
}

/**
 * Redraws the address and birthday labels from formData. The address appears only once a city is
 * stored, joined as province-city-area. The birthday is always written, so before any date is
 * picked it reads "--".
 */
private void initUI() {
	if (!formData.optString("city").equals("")) {
		((CompleteUserInfoBinding) binding).address.setText(formData.optString("province") + "-" + formData.optString("city") + "-" + formData.optString("area"));
	}
	((CompleteUserInfoBinding) binding).birthday.setText(String.format("%s-%s-%s", formData.optString("year"), formData.optString("month"), formData.optString("day")));
}

/**
 * Checks the avatar first, then the nickname, toasting only the first one missing; saveData runs
 * only when both are present.
 */
private void saveClick(View view) {
	if (TextUtils.isEmpty(headimg)) {
		showToast("请设置头像");
		return;
	}
	if (TextUtils.isEmpty(((CompleteUserInfoBinding) binding).nickname.getText().toString())) {
		showToast("请填写昵称");
		return;
	}
	saveData();
}

private void birthdayClick(View view) {
	// Before any date is picked this passes "--" (the keys are absent), and the picker starts at its end.
	UserHelper.showDatePicker(getActivity(), ((CompleteUserInfoBinding) binding).rootLayout, String.format("%s-%s-%s", formData.optString("year"), formData.optString("month"), formData.optString("day")), new DatePickerListener() {
		@Override
		public void onTimeSelect(Date date, View v) {
			// Each part is zero-padded by its pattern, so a date of 7 March 2001 is stored as
			// "2001", "03" and "07".
			String year = DateFormatUtils.format(date, "yyyy");
			String month = DateFormatUtils.format(date, "MM");
			String day = DateFormatUtils.format(date, "dd");
			try {
				formData.put("year", year);
				formData.put("month", month);
				formData.put("day", day);
				initUI();
			} catch (JSONException e) {}
		}
	});
}

/**
 * Copies sex, nickname and code into formData and posts the whole object, so avatar, birthday and
 * region values gathered earlier go with them. The progress dialog shown first is hidden in both
 * callbacks.
 */
private void saveData() {
	showDialog();
	try {
		formData.put("sex", sex);
		formData.put("nickname", ((CompleteUserInfoBinding) binding).nickname.getText().toString());
		formData.put("code", ((CompleteUserInfoBinding) binding).code.getText().toString());
	} catch (JSONException e) {
		e.printStackTrace();
	}
	ChatApi api = ChatApi.getInstance(getContext());
	api.service.postRequestASync("api/user_info/setUser", formData, new ResultCallback<BasicResponse<JSONObject>>() {
		@Override
		public void onFail(String msg) {
			hiddenDialog();
			UserHelper.showNoticeDialog(getContext(), msg);
		}
		
		@Override
		public void onSucceed(BasicResponse<JSONObject> dto, String msg) {
			hiddenDialog();
			// The first-time flag is set before the user refresh and IM login; the IM login
			// callback ignores its result.
			ChatApp.getApp().setFirstInformation(true);
			UserHelper.refreshUserInfo(getActivity());
			UserHelper.loginIm(getActivity(), (s) -> {
			});
			// MainActivity is started from the tip dialog's click listener, not directly on
			// success.
			DialogHelper.showTipDialog(getContext(), msg, v -> startActivity(MainActivity.class));
		}
	});
}

/**
 * Presets the three wheels to the stored province, city and area, which are empty strings before
 * the first pick. On selection it writes the chosen names back to formData and redraws the
 * address.
 */
private void selectCity() {
	CityConfig cityConfig = new CityConfig.Builder()
		.province(formData.optString("province"))                    //默认选中的省
		.city(formData.optString("city"))                            //默认选中的市
		.district(formData.optString("area"))                        //默认选中的县
		.setShowGAT(true)                                   //是否显示港澳台
		.visibleItemsCount(7)                               //显示item的数量
		.setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
		.provinceCyclic(false)                              //省份滚轮是否可以循环滚动
		.cityCyclic(false)                                  //城市滚轮是否可以循环滚动
		.districtCyclic(false)                              //县滚轮是否可以循环滚动
		.build();
	
	mPicker.setConfig(cityConfig);
	mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
		@Override
		public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
			try {
				formData.put("province", province.getName());
				// When the city level is named 市辖区, the province name is stored as the city, so
				// the address reads province-province-area.
				formData.put("city", "市辖区".equals(city.getName()) ? province.getName() : city.getName());
				formData.put("area", district.getName());
				initUI();
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}
		
		@Override
		public void onCancel() {
		}
	});
	//显示
	mPicker.showCityPicker();
}

/**
 * Creates formData before anything else can write to it. The nickname request ignores its success
 * result, and a failure only clears the nickname field. An initial avatar is then fetched for the
 * default sex.
 */
@Override
@SuppressLint("SetTextI18n")
public void initData() {
	formData = new JSONObject();
	ChatApi api = ChatApi.getInstance(activity);
	JSONObject params = RequestParams.create(api);
	api.service.postRequestASync("api/login/nickname", params, new ResultCallback<BasicResponse<JSONObject>>() {
		@Override
		public void onSucceed(BasicResponse<JSONObject> obj, String ps) {
		}
		
		@Override
		public void onFail(String msg) {
			((CompleteUserInfoBinding) binding).nickname.setText("");
		}
	});
	getHeadImg();
}

/**
 * The header is padded down by the navigation bar's height. getHeight is 0 until the bar has been
 * laid out, and in that case no padding is added.
 */
@Override
public void initView(View view) {
	mPicker.init(getActivity());
	((CompleteUserInfoBinding) binding).head.setPadding(0, ((CompleteUserInfoBinding) binding).navigationBar.getHeight(), 0, 0);
}

/**
 * Wires every click handler and sets the default sex selection.
 */
@Override
public void initEvent() {
	((CompleteUserInfoBinding) binding).tvSubmit.setOnClickListener(v -> saveClick(v));
	((CompleteUserInfoBinding) binding).headImg.setOnClickListener(this::headImgClick);
	((CompleteUserInfoBinding) binding).addressBox.setOnClickListener(this::cityClick);
	((CompleteUserInfoBinding) binding).navigationBar.setOnClickBackListener(() -> {
		// Back on the navigation bar logs out, the same as the system back in onBackPressed.
		UserHelper.logout(activity);
	});
	((CompleteUserInfoBinding) binding).birthdayBox.setOnClickListener(this::birthdayClick);
	((CompleteUserInfoBinding) binding).sex.check(((CompleteUserInfoBinding) binding).womanRadio.getId());
	((CompleteUserInfoBinding) binding).sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any id other than the man radio counts as 2. Each change fetches a new avatar from
			// the matching pool, replacing the current one.
			if (checkedId == ((CompleteUserInfoBinding) binding).manRadio.getId()) {
				sex = 1;
			} else {
				sex = 2;
			}
			getHeadImg();
		}
	});
}

/**
 * Inflates the layout without attaching it and looks up each required child in turn. The labeled
 * block is left early at the first missing view, with that view's id still held in missingId.
 */
@Override
public CompleteUserInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
	View view = inflater.inflate(R.layout.fm_complete_user_info, container, false);
	int missingId;
	// every required child is looked up in turn; the first missing one is reported below
	lookup:
	{
		missingId = R.id.address;
		TextView address = (TextView) BindingUtils.findChildViewById(missingId, view);
		if (address == null) {
			break lookup;
		}
		missingId = R.id.address_box;
		LinearLayout addressBox = (LinearLayout) BindingUtils.findChildViewById(missingId, view);
		if (addressBox == null) {
			break lookup;
		}
		missingId = R.id.birthday;
		TextView birthday = (TextView) BindingUtils.findChildViewById(missingId, view);
		if (birthday == null) {
			break lookup;
		}
		missingId = R.id.birthday_box;
		LinearLayout birthdayBox = (LinearLayout) BindingUtils.findChildViewById(missingId, view);
		if (birthdayBox == null) {
			break lookup;
		}
		missingId = R.id.code;
		EditText code = (EditText) BindingUtils.findChildViewById(missingId, view);
		if (code == null) {
			break lookup;
		}
		missingId = R.id.code_box;
		// Container views such as code_box are only checked for presence and are not passed to the
		// binding.
		if ((LinearLayout) BindingUtils.findChildViewById(missingId, view) == null) {
			break lookup;
		}
		missingId = R.id.gp_sex;
		RadioGroup sexGroup = (RadioGroup) BindingUtils.findChildViewById(missingId, view);
		if (sexGroup == null) {
			break lookup;
		}
		missingId = R.id.head_img;
		ImageView headImg = (ImageView) BindingUtils.findChildViewById(missingId, view);
		if (headImg == null) {
			break lookup;
		}
		missingId = R.id.head_img_box;
		if ((LinearLayout) BindingUtils.findChildViewById(missingId, view) == null) {
			break lookup;
		}
		// The navigation bar id is taken from another library's R class, not the app's.
		missingId = com.rich.oauth.R.id.navigation_bar;
		NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(missingId, view);
		if (navigationBar == null) {
			break lookup;
		}
		missingId = R.id.nickname;
		EditText nickname = (EditText) BindingUtils.findChildViewById(missingId, view);
		if (nickname == null) {
			break lookup;
		}
		missingId = R.id.nickname_box;
		if ((LinearLayout) BindingUtils.findChildViewById(missingId, view) == null) {
			break lookup;
		}
		missingId = R.id.rb_man;
		CustomRadioButton manRadio = (CustomRadioButton) BindingUtils.findChildViewById(missingId, view);
		if (manRadio == null) {
			break lookup;
		}
		missingId = R.id.rb_woman;
		CustomRadioButton womanRadio = (CustomRadioButton) BindingUtils.findChildViewById(missingId, view);
		if (womanRadio == null) {
			break lookup;
		}
		missingId = R.id.sex_box;
		if ((LinearLayout) BindingUtils.findChildViewById(missingId, view) == null) {
			break lookup;
		}
		missingId = R.id.tf_content;
		LinearLayout content = (LinearLayout) BindingUtils.findChildViewById(missingId, view);
		if (content == null) {
			break lookup;
		}
		// The inflated root is cast to RelativeLayout and passed to the binding twice.
		RelativeLayout root = (RelativeLayout) view;
		missingId = R.id.tv_submit;
		TextView tvSubmit = (TextView) BindingUtils.findChildViewById(missingId, view);
		if (tvSubmit == null) {
			break lookup;
		}
		return new CompleteUserInfoBinding(root, address, addressBox, birthday, birthdayBox, code, sexGroup, headImg,
				navigationBar, nickname, manRadio, womanRadio, content, root, tvSubmit);
	}
	// Reached only through a break. getResourceName gives a name such as "package:id/nickname" for
	// the missing view.
	String resourceName = view.getResources().getResourceName(missingId);
	throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

/**
 * These static bridges let an outside listener such as ClickDispatchListener reach the private
 * click handlers.
 */
public static void onSaveClick(CompleteUserInfoFragment fragment, View view) {
	fragment.saveClick(view);
}

public static void onHeadImgClick(CompleteUserInfoFragment fragment, View view) {
	fragment.headImgClick(view);
}

public static void onCityClick(CompleteUserInfoFragment fragment, View view) {
	fragment.cityClick(view);
}

public static void onBirthdayClick(CompleteUserInfoFragment fragment, View view) {
	fragment.birthdayClick(view);
}

/**
 * Supplies empty creation extras instead of the inherited default ones.
 */
@Override
public CreationExtras getDefaultViewModelCreationExtras() {
	return CreationExtras.Empty.INSTANCE;
}

private void headImgClick(View v) {
	getHeadImg();
}

private void cityClick(View v) {
	selectCity();
}

/**
 * System back logs the user out and then returns true.
 */
@Override
public boolean onBackPressed() {
	UserHelper.logout(getActivity());
	return true;
}

@Override
public void onDestroy() {
	super.onDestroy();
}
}
