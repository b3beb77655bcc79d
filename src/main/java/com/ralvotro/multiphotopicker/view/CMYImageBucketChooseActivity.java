/*
 * Lists image folders for the picker. Each resume reloads the buckets from ImageBucketLoader into
 * imageBuckets, which BucketAdapter displays and BucketItemClickListener reads. Each resume also
 * picks up a selection limit that the caller left in settings. bucketAdapter is created in
 * initLayout and used by onResume, so initLayout has to have run before the first resume.
 */
package com.ralvotro.multiphotopicker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.ralvotro.multiphotopicker.adapter.BucketAdapter;
import com.ralvotro.multiphotopicker.util.ImageBucketLoader;
import com.ralvotro.multiphotopicker.model.ImageBucket;

import java.util.ArrayList;
import java.util.List;

public class CMYImageBucketChooseActivity extends CMYActivity {

	private ListView bucketListView;
	List<ImageBucket> imageBuckets = new ArrayList<ImageBucket>();
	BucketAdapter bucketAdapter;
	
	/**
	 * Limit passed on to the image chooser. It stays 3 unless a caller left "can_add_image_size"
	 * in settings.
	 */
	int maxImageCount = 3;
	
	private ImageBucketLoader bucketLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bucket_choose);
		bucketLoader = ImageBucketLoader.getInstance(getApplicationContext());
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing and refilling in place keeps the same list object the adapter was built with,
		// so notifyDataSetChanged shows the new buckets.
		imageBuckets.clear();
		imageBuckets.addAll(bucketLoader.load());
		bucketAdapter.notifyDataSetChanged();
		// The limit is read once and then removed from settings. A later resume with no new value
		// keeps the limit already read (3 if none was given).
		if (CMYApplication.getInstance().getSettings().get("can_add_image_size") == null) {
			// keep the current maxImageCount
		}else{
			maxImageCount = (Integer)CMYApplication.getInstance().getSettings().get("can_add_image_size");
			CMYApplication.getInstance().getSettings().remove("can_add_image_size");
		}
	};
	
	@Override
	protected final void initLayout() {
		setActionBar("相册", this);
		bucketListView = (ListView) findViewById(R.id.bucketListView);
		bucketAdapter = new BucketAdapter(CMYImageBucketChooseActivity.this,imageBuckets);
		bucketListView.setAdapter(bucketAdapter);
		bucketListView.setDividerHeight(0);
	    bucketListView.setCacheColorHint(Color.TRANSPARENT);
		bucketListView.setOnItemClickListener(new BucketItemClickListener(this));
	}

	@Override
	public final void onDataChanged(JsonObject json) {
		;
	}

}
