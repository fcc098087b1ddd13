// Stand-in for AndroidPicker's AddressPicker (no registry serves the library): the provinces as a
// list; confirming a province that has cities shows its cities, then the pick (province, city, no
// county) goes to the OnAddressPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private Province province;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected List<String> getItems() {
        List<String> texts = new ArrayList<>();
        if (province == null) {
            for (Province p : provinces) {
                texts.add(p.getName());
            }
        } else {
            for (City c : province.getCities()) {
                texts.add(c.getName());
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (province == null) {
            if (selectedIndex < 0 || selectedIndex >= provinces.size()) {
                return;
            }
            province = provinces.get(selectedIndex);
            if (province.getCities() != null && !province.getCities().isEmpty()) {
                selectedIndex = 0;
                refreshRows();
                return;
            }
            pick(null);
            return;
        }
        List<City> cities = province.getCities();
        pick(selectedIndex >= 0 && selectedIndex < cities.size() ? cities.get(selectedIndex) : null);
    }

    private void pick(City city) {
        dismiss();
        Province picked = province;
        province = null;
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(picked, city, (County) null);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
