/*
 * Loads a nested province/city/district address tree from the asset "addr.json" and answers list
 * queries on it by position and name. The parsed array is cached in a static field the first time
 * any public getter runs, and the province list is cached after its first build, so later calls
 * reuse both. Each array entry is an object whose first key is a province name mapping to an array
 * of city objects, and each city object's first key maps to an array of district strings. Callers
 * pass the province and city positions taken from earlier getProvinces and getCities results, so
 * those indexes line up with the array.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressLoader {
	private static final String TAG = AddressLoader.class.getSimpleName();
	
	private static JSONArray addressData;
	private static List<String> provinces;
	
	/**
	 * Returns null when the text does not parse as a JSON array; the exception is only printed.
	 */
	private static JSONArray parseAssetJson(Context context, String fileName) {
		JSONArray data = null;
		String json = readAssetText(context.getApplicationContext(), fileName);
		try {
			data = new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	private static String readAssetText(Context context, String fileName) {
        String json = "";
        try {
        	Resources res = context.getApplicationContext().getResources();
            InputStream is = res.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; on IOException the empty string set above is returned.
            int ch = is.available();
            byte[] buffer = new byte[ch];
            is.read(buffer);
            json = new String(buffer, "UTF-8");
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }
	
	/** 解析所有的省份 */
	public static List<String> getProvinces(Context context) {
		if (addressData == null) {
			addressData = parseAssetJson(context, "addr.json");
		}
		
		// Built once; later calls return the same list instance, so a caller that modifies it
		// changes what every later call sees.
		if (provinces == null) {
			provinces = new ArrayList<String>();
			for (int i = 0; i < addressData.length(); i++) {
				try {
					JSONObject provinceObj = addressData.getJSONObject(i);
					Iterator<String> ite = provinceObj.keys();
					// Only the first key of each province object is taken as its name.
					if (ite != null && ite.hasNext()) {
						String provinceName = ite.next();
						provinces.add(provinceName);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return provinces;
	}
	
	/**
	 * 从省份列表中获得对应城市列表
	 * @param context
	 * @param position 省所在List中的第几个位置，也是addressData中所在位置
	 * @param provinceName 
	 * @return
	 */
	public static List<String> getCities(Context context, int position, String provinceName) {
		List<String> cities = new ArrayList<String>();
		if (addressData == null) {
			addressData = parseAssetJson(context, "addr.json");
		}
		
		JSONArray array;
		try {
			// Example: position 0 with that province's name selects the first array entry and
			// reads its city array. A wrong name or position throws, and the list built so far is
			// returned after the stack trace is printed.
			array = addressData.getJSONObject(position).getJSONArray(provinceName);
			for (int i = 0; i < array.length(); i++) {
				JSONObject provinceObj = array.getJSONObject(i);
				Iterator<String> ite = provinceObj.keys();
				if (ite != null && ite.hasNext()) {
					String provinceName2 = ite.next();
					cities.add(provinceName2);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cities;
	}
	
	/**
	 * 获得某个城市的地区名
	 * @param context
	 * @param pi 省index
	 * @param cityIndex 市的index
	 * @param provinceName 
	 * @param cityName
	 * @return
	 */
	public static List<String> getDistricts(Context context, int pi, int cityIndex, String provinceName, String cityName) {
		List<String> districts = new ArrayList<String>();
		if (addressData == null) {
			addressData = parseAssetJson(context, "addr.json");
		}
		
		try {
			// pi picks the province object, provinceName its city array, cityIndex the city
			// object, and cityName that city's array of district strings. Any mismatch ends in the
			// catch, which returns whatever was collected.
			JSONObject city = addressData.getJSONObject(pi);
			
			JSONArray array = city.getJSONArray(provinceName);
			
			
			JSONObject districtObj = array.getJSONObject(cityIndex);
			array = districtObj.getJSONArray(cityName);
			for (int i = 0; i < array.length(); i++) {
				districts.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return districts;
	}
}
