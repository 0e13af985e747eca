/*
 * Lays out three equal-width NumberPicker wheels for province, city and district, filled from
 * AddressLoader. Each wheel's list depends on the values of the wheels before it. For that reason
 * fillCities always ends by calling fillDistricts, and the change listeners refill the later
 * wheels from their first entry. setLocation turns the wheels to a BDLocation's names, and
 * getCurrentLocation reads the chosen names back into a new BDLocation.
 */
package com.hzy.tvmao.view.lib.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.hzy.tvmao.utils.AddressLoader;

import java.util.List;

/**
 * Three wheels (province, city, district) over the address list of assets/addr.json. Turning
 * the province or city wheel refills the wheels after it.
 */
public class AreaPicker extends LinearLayout {

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private List<String> provinces;
    /**
     * The list behind the city wheel, kept so fillDistricts can look up the chosen city name.
     */
    private List<String> cities;

    public AreaPicker(Context context) {
        this(context, null);
    }

    public AreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        districtPicker = addPicker(context);
        provinces = AddressLoader.getProvinces(context);
        provincePicker.setValues(provinces.toArray(new String[0]), 0);
        fillCities(0, null);
        provincePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, null);
            }
        });
        cityPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the wheel's inner text field from taking focus.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 gives each of the three wheels a third of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillCities(int cityIndex, String district) {
        int p = provincePicker.getValue();
        // With no provinces the empty list is reused, so provinces.get is never called on an empty
        // list.
        cities = provinces.isEmpty() ? provinces : AddressLoader.getCities(getContext(), p, provinces.get(p));
        cityPicker.setValues(cities.toArray(new String[0]), cityIndex);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        int p = provincePicker.getValue();
        int c = cityPicker.getValue();
        List<String> districts = cities.isEmpty() ? cities
                : AddressLoader.getDistricts(getContext(), p, c, provinces.get(p), cities.get(c));
        // indexOf gives -1 for a null or unknown district, which becomes the first entry.
        districtPicker.setValues(districts.toArray(new String[0]), Math.max(0, districts.indexOf(district)));
    }

    /** Turns the wheels to the location's address; parts not in the list fall back to the first. */
    public void setLocation(BDLocation location) {
        if (location == null || provinces.isEmpty()) {
            return;
        }
        // A province not in the list gives -1, which becomes the first province.
        int p = Math.max(0, provinces.indexOf(location.getProvince()));
        // Must come before fillCities, which reads the province from this wheel.
        provincePicker.setValue(p);
        List<String> list = AddressLoader.getCities(getContext(), p, provinces.get(p));
        fillCities(Math.max(0, list.indexOf(location.getCity())), location.getDistrict());
    }

    /** The address on the wheels, or null when the address list is empty. */
    public BDLocation getCurrentLocation() {
        if (provinces.isEmpty()) {
            return null;
        }
        BDLocation location = new BDLocation();
        // A wheel with an empty list shows a single blank entry, so its name here is an empty
        // string.
        location.setProvince(provincePicker.getName());
        location.setCity(cityPicker.getName());
        location.setDistrict(districtPicker.getName());
        return location;
    }
}
