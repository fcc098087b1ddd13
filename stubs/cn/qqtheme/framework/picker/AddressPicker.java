package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Stand-in for AndroidPicker's AddressPicker (not served): wheels of the given provinces, the
 * chosen province's cities and the chosen city's counties; submit reports the three (a level with
 * no entries reports null).
 */
public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces != null ? provinces : new ArrayList<Province>();
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getName();
        }
        return names;
    }

    private static <A> A at(List<A> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private Province province() {
        return at(provinces, provinceWheel.getValue());
    }

    private City city() {
        Province province = province();
        return province == null ? null : at(province.cities, cityWheel.getValue());
    }

    private void fillCities() {
        Province province = province();
        setItems(cityWheel, names(province == null ? new ArrayList<City>() : province.cities), 0);
        fillCounties();
    }

    private void fillCounties() {
        City city = city();
        setItems(countyWheel, names(city == null ? new ArrayList<County>() : city.counties), 0);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        provinceWheel = makeWheel(names(provinces), 0);
        cityWheel = makeWheel(new String[0], 0);
        countyWheel = makeWheel(new String[0], 0);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
        fillCities();
        layout.addView(provinceWheel);
        layout.addView(cityWheel);
        layout.addView(countyWheel);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null) {
            return;
        }
        City city = city();
        County county = city == null ? null : at(city.counties, countyWheel.getValue());
        onAddressPickListener.onAddressPicked(province(), city, county);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
