/*
 * City and station picker: loadCities posts request 90 to one of two endpoints, chosen by whether
 * the intent carries "intent_select_type", and onDataChanged fills the adapter from the returned
 * array. Picking an entry with no station name saves the city locally and finishes. Picking a
 * station posts request 44 to save the home city, and only when that reply arrives are the
 * station, its location and a config-manager notice stored before finishing. Tapping the
 * current-city line picks the first loaded entry whose name contains the located city, and both
 * finishing paths return RESULT_OK.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.CityListAdapter;
import com.evravex.insurance.adapter.ItemSelectListener;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYCityStation;
import com.evravex.insurance.request.CMYSaveUserInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class CMYChangeCityActivity extends CMYMapActivity implements ItemSelectListener {
	private ListView cityListView;
	List<CMYCityStation> cities;
	private CityListAdapter<CMYCityStation> cityAdapter;
	private TextView currentCityView;
	private CMYCityStation selectedStation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_city);
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate, so initLayout has already built the adapter that the reply
		// will reset.
		loadCities();
		startLocation();// 启动定位
	}

	@Override
	public final void resetPage() {
		// Reloads the list after the superclass reset, for example after a successful login under
		// code 98.
		super.resetPage();
		loadCities();
	}
	
	/**
	 * 加载城市车站接口数据
	 */
	private void loadCities(){
		reportPageStay();
		
		requestCode = 90;
		// The extra selects stations mode: the station endpoint and the "stations" array instead
		// of the city endpoint and "Cities".
		if(getIntent().hasExtra("intent_select_type")){
			sendRequest("product/city-station", null, 90);
		}else{
			sendRequest("index/cities", null, 90);
		}
	}

	@Override
	public final void initLayout() {
		if(getIntent().hasExtra("intent_select_type")){
			setActionBar(R.string.home_city_and_stations, this);
		}else{
			setActionBar(R.string.evravex_city, this);
		}

		initScrollView();
		LayoutInflater inflater = LayoutInflater.from(activityContext);
		ScrollView scrollView = this.scrollView;
		View child = inflater.inflate(R.layout.activity_change_city_detail, null);

		currentCityView = (TextView) child.findViewById(R.id.tvCurrentCity);
		cityListView = (ListView) child.findViewById(R.id.city_list);

		currentCityView.setOnClickListener(this);
		scrollView.addView(child);

		cityAdapter = new CityListAdapter<>(activityContext);
		// cities is still null here because loadCities runs only after super.onCreate returns; the
		// request-90 reply fills it.
		cityAdapter.resetItems(cities);
		cityAdapter.setCityListener(this);

		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new ChangeCityItemClickListener(this));
	}

	@Override
	public final void saveCurrentCity() {
		super.saveCurrentCity();
		// Falls back to a fixed city name when no location is saved, and appends the city suffix
		// for display.
		String current = CMYApplication.getInstance().getPreferences().get("current_city", "杭州");
		currentCityView.setText(current + "市");
	}

	@Override
	public final void onDataChanged(JsonObject data) {
		super.onDataChanged(data);
		switch (requestCode) {
		case 44:// 更改常驻城市及车站
			// selectedStation was set in onItemSelected before request 44 was sent, so it names
			// the station the server just saved.
			CMYApplication.getInstance().getPreferences().put("select_city_station", selectedStation.CityStationName);
			CMYApplication.getInstance().getPreferences().put("select_city_stationID", String.valueOf(selectedStation.CityStationID));
			// Written only when both coordinates are present, with Locationy first, which
			// CMYBaiduActivity reads as latitude; Locationy "30.2" and Locationx "120.1" give
			// "30.2,120.1".
			if(!StringUtils.isEmpty(selectedStation.Locationy) && !StringUtils.isEmpty(selectedStation.Locationx)){
				CMYApplication.getInstance().getPreferences().put("location", selectedStation.Locationy + "," +selectedStation.Locationx);
			}
			CMYApplication.getInstance().getConfigManager().onCityChanged();
			
			ToastManager.getInstance().show(R.string.selected_city_station);
			setResult(RESULT_OK);
			finish();
			break;

		case 90:
			ApiJsonArray stationsJsonObject;
			if(getIntent().hasExtra("intent_select_type")){
				// Both arrays sit inside the "data" object of the reply.
				stationsJsonObject = data.getJsonObject("data").getJsonArray("stations");
			}else{
				stationsJsonObject = data.getJsonObject("data").getJsonArray("Cities");
			}
			// A missing array leaves cities empty rather than null, so a later tap on the current
			// city finds no match and shows the toast.
			cities = new ArrayList<>();
			if(stationsJsonObject != null){
				for (int j = 0; j < stationsJsonObject.length(); ++j) {
					// Each element is turned back into text and parsed into a CMYCityStation.
					CMYCityStation city = JsonUtils.fromJson(stationsJsonObject.get(j).toString(), CMYCityStation.class);
					cities.add(city);
				}
			}
			cityAdapter.resetItems(cities);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onItemSelected(Object object) {
		selectedStation = (CMYCityStation) object;
		
		// An entry with no station name counts as a plain city and is saved locally without any
		// request.
		if(StringUtils.isEmpty(selectedStation.CityStationName)){
			CMYApplication.getInstance().getPreferences().put("select_city", String.valueOf(selectedStation.CityName));
			CMYApplication.getInstance().getPreferences().put("select_city_id", String.valueOf(selectedStation.CityID));
			
			ToastManager.getInstance().show(R.string.selected_city);
			setResult(RESULT_OK);
			finish();
		}else{
			// 保存常驻城市信息到服务端
			CMYSaveUserInfoRequest request = new CMYSaveUserInfoRequest();
			// The station's CityID is sent as the home city; the station fields are stored only
			// once the reply arrives under code 44.
			request.setHomeCityID(selectedStation.CityID);
			sendRequest("safe-my/update-info", request, 44);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tvCurrentCity:{
			// Before the list has loaded, a tap does nothing.
			if(cities != null){
				String current = CMYApplication.getInstance().getPreferences().get("current_city", "杭州");
				boolean hit = false;
				// The first entry whose city name, or failing that station name, contains the
				// located text wins, so a located name that is part of a longer entry name still
				// matches.
				for(CMYCityStation city : cities){//查找匹配的城市
					if(!StringUtils.isEmpty(city.CityName) && city.CityName.contains(current)){
						onItemSelected(city);
						hit = true;
						break;
					}else if(!StringUtils.isEmpty(city.CityStationName) && city.CityStationName.contains(current)){
						onItemSelected(city);
						hit = true;
						break;
					}
				}
				if(!hit){
					ToastManager.getInstance().show("当前定位城市尚未开通城市站服务，敬请期待！");
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
