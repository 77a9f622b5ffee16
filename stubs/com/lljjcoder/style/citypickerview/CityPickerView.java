// Stand-in for CityPicker (com.lljjcoder), which no registry serves: a dialog of province, city and
// district wheels (Android's NumberPicker), its data in cities.json beside this file. Turning a
// wheel refills the wheels after it; OK tells the listener the choice, Cancel tells it nothing was
// chosen.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private final List<ProvinceBean> gatProvinces = new ArrayList<>();
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public void init(Context context) {
        this.context = context;
        provinces.clear();
        gatProvinces.clear();
        Gson gson = new Gson();
        JsonArray all = gson.fromJson(new InputStreamReader(CityPickerView.class.getResourceAsStream("cities.json"),
                StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement e : all) {
            boolean gat = e.getAsJsonObject().has("gat");
            (gat ? gatProvinces : provinces).add(gson.fromJson(e, ProvinceBean.class));
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<ProvinceBean> shown = new ArrayList<>(provinces);
        if (config.showGAT) shown.addAll(gatProvinces);
        LinearLayout row = new LinearLayout(context);
        provinceWheel = wheel(row, config.provinceCyclic);
        cityWheel = wheel(row, config.cityCyclic);
        districtWheel = wheel(row, config.districtCyclic);
        cityWheel.setVisibility(config.wheelType == CityConfig.WheelType.PRO ? android.view.View.GONE : android.view.View.VISIBLE);
        districtWheel.setVisibility(config.wheelType == CityConfig.WheelType.PRO_CITY_DIS ? android.view.View.VISIBLE : android.view.View.GONE);
        fill(provinceWheel, names(shown), config.province);
        fillCities(shown, config.city, config.district);
        provinceWheel.setOnValueChangedListener((picker, old, now) -> fillCities(shown, "", ""));
        cityWheel.setOnValueChangedListener((picker, old, now) -> fillDistricts(shown, ""));
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ProvinceBean province = shown.get(provinceWheel.getValue());
                    CityBean city = province.getCityList().get(cityWheel.getValue());
                    DistrictBean district = city.getCityList().get(districtWheel.getValue());
                    listener.onSelected(province, city, district);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    private NumberPicker wheel(LinearLayout row, boolean cyclic) {
        // No visible-row count is applied, so config.visibleItems has no effect on these wheels.
        NumberPicker picker = new NumberPicker(context);
        picker.setTag(cyclic);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillCities(List<ProvinceBean> shown, String city, String district) {
        fill(cityWheel, names(shown.get(provinceWheel.getValue()).getCityList()), city);
        fillDistricts(shown, district);
    }

    private void fillDistricts(List<ProvinceBean> shown, String district) {
        CityBean city = shown.get(provinceWheel.getValue()).getCityList().get(cityWheel.getValue());
        fill(districtWheel, names(city.getCityList()), district);
    }

    private static void fill(NumberPicker picker, String[] names, String selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
        int index = java.util.Arrays.asList(names).indexOf(selected);
        picker.setValue(Math.max(index, 0));
    }

    private static String[] names(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof ProvinceBean ? ((ProvinceBean) item).getName()
                    : item instanceof CityBean ? ((CityBean) item).getName() : ((DistrictBean) item).getName();
        }
        return names;
    }
}
