/*
 * Stand-in for the photo-view library's image page (com.uk.co.senab.photoview): a(url) makes a
 * fragment that shows the image at that address, loaded by Universal Image Loader.
 */
package com.uk.co.senab.photoview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageDetailFragment extends Fragment {

	private static final String KEY_URL = "url";

	public static ImageDetailFragment a(String url) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		args.putString(KEY_URL, url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This stub uses a plain ImageView at FIT_CENTER, so the picture cannot be pinch-zoomed,
		// unlike the photo-view library's zoomable image view.
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplicationContext()));
		}
		loader.displayImage(getArguments().getString(KEY_URL), imageView);
		return imageView;
	}
}
