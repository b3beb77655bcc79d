/*
 * Lets the user pick a province, and optionally a city and district, from linked wheels filled
 * from the application's area database, then returns the chosen names and ids to the caller. The
 * intent_select_type extra (default 3) sets how many levels carry data. initLayout loads every
 * level up front into maps keyed by name or id. handleWheelChange refills the lower wheels
 * whenever a higher one moves, and updateDistricts keeps selectedCity and selectedDistrict in step
 * with them. onConfirm reads those fields, so it depends on the wheel callbacks having run.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;

import com.evravex.common.area.Area;
import com.evravex.insurance.application.CMYApplication;
import com.wheel.WheelView;
import com.wheel.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMYSelectPcdActivity
	extends CMYBasePopOptionActivity
{
	/**
	 * Districts of each city, keyed by the city's id as a string; stays null unless selectType is
	 * 3.
	 */
	private Map<String, Area[]> districts;
	/**
	 * Cities of each province, keyed by the province's name; null when selectType is 1, which the
	 * wheel handlers treat as nothing to refresh.
	 */
	private Map<String, Area[]> cities;
	private Area selectedProvince;
	private Area selectedCity;
	private int selectType = 3;
	private Area selectedDistrict = new Area();
	/**
	 * Same order as the province wheel, so the value d() returns from that wheel indexes this
	 * array directly.
	 */
	private Area[] provinces;

	@Override
	public final void initLayout ()
	{
		List<Area> provinceList = CMYApplication.getInstance()
				.getDatabase()
				.searchRecords( "2", 1 );
		provinces = new Area[provinceList.size()];
		// the wheels show the areas' names
		String[] provinceNames = new String[provinceList.size()];
		for ( int i = 0; i < provinceList.size(); i++ )
		{
			Area pro = provinceList.get( i );
			provinces[i] = pro;
			provinceNames[i] = pro.getName();
		}
		selectType = getIntent().getIntExtra( "intent_select_type",
				3 );
		// One row per wheel. Rows 1 and 2 get only placeholder arrays here; the real entries are
		// set on the wheels later by handleWheelChange and updateDistricts.
		optionValues = new Object[selectType][provinces.length];
		optionValues[0] = provinceNames;
		if ( selectType == 2 )
		{// 获取所有的市
			loadCities( provinceList );
		}
		else if ( selectType == 3 )
		{
			loadCities( provinceList );
			optionValues[2] = new String[provinces.length];
			// 获取所有的区
			districts = new HashMap<String, Area[]>();
			// Every city is loaded, with one further query per city, so the whole district map
			// exists before the first wheel change.
			List<Area> citys = CMYApplication.getInstance()
					.getDatabase()
					.searchRecords( "3", 2 );
			for ( int i = 0; i < citys.size(); i++ )
			{
				List<Area> districtList = CMYApplication.getInstance()
					.getDatabase()
					.searchRecords( String.valueOf( citys.get( i )
					.getId() ),
					3 );
				Area[] dis = districtList.toArray( new Area[districtList
						.size()] );
				districts.put( String.valueOf( citys.get( i ).getId() ), dis );
			}
		}
		super.initLayout();
		wheelViews[0].a( 1 );
	}

	private void loadCities (
		List<Area> provinceList )
	{
		// 获取所有的市
		optionValues[1] = new String[provinces.length];
		cities = new HashMap<String, Area[]>();
		for ( int i = 0; i < provinceList.size(); i++ )
		{
			List<Area> cityList = CMYApplication.getInstance()
					.getDatabase()
					.searchRecords( String.valueOf( provinceList.get( i ).getId() ), 3 );
			Area[] citys = cityList.toArray( new Area[cityList
					.size()] );
			cities.put( provinceList.get( i ).getName(), citys );
		}
	}

	@Override
	final void handleWheelChange (
		WheelView wv, int index )
	{
		if ( wv == wheelViews[0] )
		{
			// With selectType 1 there is no city map, so province changes need no further work.
			if ( cities == null || cities.size() == 0 )
			{
				return;
			}
			int provinceIndex = wheelViews[0].d();
			selectedProvince = provinces[provinceIndex];
			// Looked up by name, matching how loadCities keys the map; two provinces with the same
			// name would share the list stored last.
			Area[] provinceCities = cities.get( selectedProvince.getName() );
			List<String> cityNames = new ArrayList<String>();
			for ( int i = 0; i < provinceCities.length; i++ )
			{
				cityNames.add( provinceCities[i].getName() );
			}
			wheelViews[1].a( new c( activityContext,
				cityNames.toArray( new String[cityNames.size()] ) ) );
			// The city wheel is reset before updateDistricts reads it, so the city and its
			// districts always come from the new province's list.
			wheelViews[1].a( 0 );
			updateDistricts();
		}
		else if ( wv == wheelViews[1] )
		{
			updateDistricts();
		}
		else if ( wv == wheelViews[2] )
		{
			Area[] cityDistricts = districts.get( String.valueOf( selectedCity.getId() ) );
			// An index beyond the district list leaves the previous selectedDistrict in place.
			if ( cityDistricts != null && cityDistricts.length > index )
			{
				selectedDistrict = cityDistricts[index];
			}
		}
	}

	private void updateDistricts ()
	{
		// Cleared first, so a city whose stored district array is empty leaves it null, and
		// onConfirm then returns only the province and city.
		selectedDistrict = null;
		if ( districts == null || districts.size() == 0 )
		{
			// without districts only the city wheel decides the selection
			if ( cities != null && selectedProvince != null )
			{
				selectedCity = cities.get( selectedProvince.getName() )[wheelViews[1].d()];
			}
			return;
		}
		int cityIndex = wheelViews[1].d();
		selectedCity = cities.get( selectedProvince.getName() )[cityIndex];
		Area[] cityDistricts = districts.get( String.valueOf( selectedCity.getId() ) );
		if ( cityDistricts == null )
		{
			// A city missing from the map gets one blank Area so the district wheel is never
			// empty; that blank Area then becomes selectedDistrict.
			cityDistricts = new Area[] { new Area() };
		}
		List<String> districtNames = new ArrayList<String>();
		for ( int i = 0; i < cityDistricts.length; i++ )
		{
			districtNames.add( cityDistricts[i].getName() );
		}
		wheelViews[2].a( new c( activityContext,
			districtNames.toArray( new String[districtNames.size()] ) ) );
		wheelViews[2].a( 0 );
		if ( cityDistricts.length > 0 )
		{
			selectedDistrict = cityDistricts[0];
		}
	}

	@Override
	public final void onConfirm ()
	{
		super.onConfirm();
		Intent intent = new Intent();
		// Names are joined with spaces and ids with hyphens; for example, province 5, city 52 and
		// district 521 give the id string 5-52-521.
		StringBuffer str = new StringBuffer();
		String name = provinces[wheelViews[0].d()]
				.getName();
		if ( selectType == 1 )
		{
			str.append( name );
		}
		else if ( selectType == 2 )
		{
			str.append( name ).append( " " )
					.append( selectedCity.getName() );
		}
		else if ( selectType == 3 )
		{
			if ( selectedDistrict != null )
			{
				str.append( name ).append( " " )
						.append( selectedCity.getName() )
						.append( " " ).append( selectedDistrict.getName() );
			}
			else
			{
				str.append( name ).append( " " )
						.append( selectedCity.getName() );
			}
		}
		intent.putExtra( "intent_key_addr", str.toString() );
		// 返回省市区对应的id
		StringBuffer param = new StringBuffer();
		int proId = provinces[wheelViews[0].d()]
				.getId();
		if ( selectType == 1 )
		{
			param.append( proId );
		}
		else if ( selectType == 2 )
		{
			param.append( proId ).append( "-" )
					.append( selectedCity.getId() );
		}
		else if ( selectType == 3 )
		{
			if ( selectedDistrict != null )
			{
				param.append( proId ).append( "-" )
					.append( selectedCity.getId() )
					.append( "-" )
					.append( selectedDistrict.getId() );
			}
			else
			{
				param.append( proId ).append( "-" )
					.append( selectedCity.getId() );
			}
		}
		intent.putExtra( "key_intent_extras", param.toString() );
		setResult( Activity.RESULT_OK, intent );
		finish();
	}

	@Override
	public final void onCancel ()
	{
		super.onCancel();
		Intent intent = new Intent();
		intent.putExtra( "intent_key_addr", "" );
		intent.putExtra( "key_intent_extras", "" );
		// Cancel also reports RESULT_OK; callers tell it apart by the empty address and id
		// strings.
		setResult( Activity.RESULT_OK, intent );
		finish();
	}
}
