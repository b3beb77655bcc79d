/*
 * Map fragment base that ties the MapView to the fragment lifecycle: it is paused on stop, resumed
 * on start, and destroyed along with the GeoCoder when the view goes.
 */
package com.evravex.insurance.fragment;

import android.view.View;

public abstract class CMYMapFragment extends CMYBaiduFragment implements View.OnClickListener{

	protected boolean mapReady = false;
	
	protected boolean paused = false;
	
	protected String title = "";

	protected boolean locateOnStart = false;
	
	public void onDestroyView() {
		super.onDestroyView();
		// mapView is null when no saved position built one, hence these checks.
		if (mapView != null) {
			mapView.onDestroy();
		}
		if(geoCoder != null){
			geoCoder.destroy();
		}
	}

	public void onStop() {
		super.onStop();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	public void onStart() {
		super.onStart();
		if (mapView != null) {
			mapView.onResume();
		}
	}
}
