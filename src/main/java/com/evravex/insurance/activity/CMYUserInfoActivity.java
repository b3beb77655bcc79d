/*
 * Shows and edits the user's profile. requestUserInfo loads it from "safe-my/info" (code 152), and
 * onDataChanged fills the rows from the reply. Nickname, phone and region come back from other
 * screens through onActivityResult, and gender comes from an option dialog. Saving starts in
 * trackPageEnd. If the inherited photoPath is empty, the fields are posted to
 * "safe-my/update-info" (code 44). Otherwise the photo is uploaded first under code 101, whose
 * reply stores the nickname and then posts the fields. The 44 reply deletes the local photo, shows
 * the server message and closes the screen.
 */
package com.evravex.insurance.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.dialog.CMYOptionDialog;
import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.base.BaseActivity;
import com.evravex.insurance.activity.mine.CMYAuthToAgentActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYUserInfo;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.pop.CMYSelectPcdActivity;
import com.evravex.insurance.request.CMYSaveUserInfoRequest;
import com.evravex.insurance.util.DateUtil;
import com.evravex.insurance.util.ImageUtils;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 个人资料
 * 
 */
public class CMYUserInfoActivity extends CMYUpPhotoActivity {

	private ImageView avatarImage = null;
	private TextView nameText = null;
	private TextView mobileText = null;
	TextView genderText = null;
	private TextView cityText = null;
	private TextView statusText = null;

	private RelativeLayout genderLayout = null;
	private RelativeLayout avatarLayout = null;
	private RelativeLayout nameLayout = null;
	private RelativeLayout mobileLayout = null;
	private RelativeLayout cityLayout = null;
	private RelativeLayout authLayout = null;

	private CMYOptionDialog genderDialog = null;
	/**
	 * Region IDs are set only by the region picker result (code 107). They start empty and are
	 * sent as they stand with every save.
	 */
	private String provinceId = "", cityId = "", areaId = "";
	/**
	 * avatarUrl is the backend base URL joined to the avatar path from the profile. The image
	 * viewer shows previewAvatarUrl instead whenever it is not empty.
	 */
	private String localAvatarPath = "", avatarUrl = "", previewAvatarUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_self_info);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initLayout() {
		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV,
				R.string.actionbar_save);
		setActionBarWithAction(R.string.text_user_info, action, this);
		initScrollView();

		// The profile rows are inflated on their own and added to the scroll view that
		// initScrollView prepared.
		View v = LayoutInflater.from(activityContext).inflate(
				R.layout.cmy_user_info, null);
		avatarImage = (ImageView) v.findViewById(R.id.user_avatar_image);
		nameText = (TextView) v.findViewById(R.id.nick_name_text);
		mobileText = (TextView) v.findViewById(R.id.phone_text);
		genderText = (TextView) v.findViewById(R.id.gender_text);
		statusText = (TextView) v.findViewById(R.id.status_text);
		cityText = (TextView) v.findViewById(R.id.city_text);
		cityLayout = (RelativeLayout) v.findViewById(R.id.city_layout);

		avatarLayout = (RelativeLayout) v.findViewById(R.id.user_avatar_layout);
		nameLayout = (RelativeLayout) v.findViewById(R.id.nick_name_layout);
		mobileLayout = (RelativeLayout) v.findViewById(R.id.phone_layout);
		genderLayout = (RelativeLayout) v.findViewById(R.id.gender_layout);
		authLayout = (RelativeLayout) v.findViewById(R.id.rl_auth);

		// The reply arrives in onDataChanged with requestCode 152.
		requestUserInfo();

		// Option 0 is male and option 1 is female. onClick preselects whichever option matches the
		// text currently shown.
		genderDialog = new CMYOptionDialog(activityContext,
				new SexSelectListener(this), new String[] { "男", "女" });
		scrollView.addView(v);

		nameLayout.setOnClickListener(this);
		// The phone row gets no listener, so the number only changes through results 99 and 106.
		mobileLayout.setClickable(false);
		genderLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		authLayout.setOnClickListener(this);
	}

	@Override
	public void onPhotoSelected(String path) {
		// The path is kept so that clearCacheFiles can delete this file later.
		localAvatarPath = path;
		// 缩放并压缩,内存溢出优化，小图
		Bitmap bm = ImageUtils.decodeSampledBitmap(path, 400, 400);
		BitmapDrawable bd = new BitmapDrawable(bm);
		avatarImage.setImageDrawable(bd);
	}

	@Override
	public void clearCacheFiles() {
		File photo = new File(localAvatarPath);
		// A file is deleted only if one exists at the stored path.
		if (photo.exists()) {
			photo.delete();
		}
	}

	@Override
	public void resetPage() {
		super.resetPage();

		// After the base reset, the profile is fetched again.
		requestUserInfo();
	}

	private void requestUserInfo() {
		sendRequest("safe-my/info", new BaseRequest(), 152);
	}

	@Override
	public void onDataChanged(JsonObject jsonObj) {
		// requestCode is the code of the request that this reply answers. The upload branch in
		// trackPageEnd sets it by hand.
		switch (requestCode) {
		case 44:
			clearCacheFiles();

			String msg = jsonObj.optString("msg");
			ToastManager.getInstance().show(msg);
			finish();

			break;

		// Avatar upload finished: the nickname is cached under "user_name", then the fields are
		// saved. A save with a new photo is therefore two requests in sequence.
		case 101:
			CMYApplication.getInstance().getPreferences()
					.putString("user_name", nameText.getText().toString().trim());
			
			submitUserInfo();

			break;

		case 152:
			JsonObject dataObj = jsonObj.optJsonObject("data");
			CMYUserInfo userInfo = null;
			// If the reply has no "data" object, userInfo stays null and nothing on screen
			// changes.
			if (null != dataObj) {
				String json = dataObj.toString();
				userInfo = JsonUtils.fromJson(json, CMYUserInfo.class);
			}

			if (null != userInfo) {
				avatarUrl = HttpApi.getBaseUrl() + userInfo.getAvatar();
				String gender = userInfo.getGender();
				String nickname = userInfo.getMemberName();
				String city = userInfo.getBaseCity();
				String phoneNum = userInfo.getMobile();
				String status = userInfo.getStatus();

				// A failure to load the image is swallowed, which leaves the current image in
				// place.
				try {
					CMYApplication.getInstance().getImageLoader()
							.displayImage(avatarUrl, avatarImage);
				} catch (Exception e) {
				}

				if (!StringUtils.isEmpty(nickname)) {
					nameText.setText(nickname);
				}

				if (!StringUtils.isEmpty(phoneNum)) {
					mobileText.setText(phoneNum);
				}

				// "1" shows male and "2" shows female. Any other code leaves the gender text as it
				// was.
				if (gender.equals("1")) {
					genderText.setText(R.string.male);
				} else if (gender.equals("2")) {
					genderText.setText(R.string.woman);
				}

				if (!StringUtils.isEmpty(city)) {
					cityText.setText(city);
				}

				// status is an index into the station array, so "2" shows the third entry. A value
				// that is not a number, or is out of range, is caught and clears the text.
				if (null != status && !"".equals(status)) {
					try {
						String[] statusNames = getResources().getStringArray(
								R.array.station);
						statusText.setText(statusNames[Integer.parseInt(status)]);
					} catch (Exception ex) {
						statusText.setText("");
					}
				}
			}

			break;
		default:
			break;
		}
	}

	private void submitUserInfo() {
		String nickname = nameText.getText().toString().trim();

		// Gender is read back from the displayed text. Text equal to the male string gives "1",
		// the female string gives "2", and anything else, such as nothing chosen yet, gives "".
		String gender = genderText.getText().toString().trim();
		String sex = "";
		if (gender.equals(BaseActivity.getResourceString(activityContext, R.string.male))) {
			sex = "1";
		} else if (gender.equals(BaseActivity.getResourceString(activityContext, R.string.woman))) {
			sex = "2";
		}

		CMYSaveUserInfoRequest request = new CMYSaveUserInfoRequest();
		request.setMemberName(nickname);
		request.setSex(sex);

		request.setHomeProvinceID(provinceId);
		request.setHomeCityID(cityId);
		request.setHomeAreaID(areaId);

		// The reply is handled by the 44 branch of onDataChanged.
		sendRequest("safe-my/update-info", request, 44);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
		super.onActivityResult(reqCode, resultCode, intent);

		// Results that are not RESULT_OK are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (reqCode) {
			// 修改手机号
			case 99:
				String mobileNum = intent.getExtras()
						.get("intent_key_username").toString();
				this.mobileText.setText(mobileNum);
				break;

			// 修改昵称
			case 100:
				// nickName defaults to "", so a missing extra clears the displayed name.
				String nickName = "";
				try {
					nickName = intent.getExtras()
							.get("intent_key_nickname")
							.toString();
				} catch (Exception e) {
				}
				this.nameText.setText(nickName);
				break;

			// 修改生日
			case 101:
				String birthday = intent.getExtras()
						.get("intent_key_date").toString();
				if (!TextUtils.isEmpty(birthday)) {
					String currentDate = DateUtil.getToday();
					// A result of 2 from compareDate(today, birthday) rejects the date with a
					// toast that ends with today's date.
					if (DateUtil.compareDate(currentDate, birthday) == 2) {
						ToastManager
								.getInstance()
								.show(BaseActivity.getResourceString(activityContext,
										R.string.msg_birthday_illegal)
										+ currentDate);
					} else {
						try { 
							int month = DateUtil.getDateField(birthday, "MM");
							int day = DateUtil.getDateField(birthday, "dd");

							int[] arr = new int[] { 20, 19, 21, 20, 21, 22, 23,
									23, 23, 24, 23, 22 };// 两个星座分割日
							String[] constellationArr = new String[] { "摩羯座",
									"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
									"狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };// 星座
						} catch (Exception e) {
						}
						String gAge = DateUtil.getAge(birthday);
					}
				}
				break;

			// 修改签名
			case 102:
				this.statusText.setText(intent.getExtras().getString(
						"intent_data"));
				break;

			// 修改手机号
			case 106:
				this.mobileText.setText(intent.getExtras()
						.get("INTENT_KEY_PHONE").toString());
				break;

			// 选择居住地
			case 107:
				// This re-enables the row that onClick disabled while the picker was open.
				cityLayout.setEnabled(true);

				if (intent.hasExtra("intent_key_addr")
						&& !TextUtils.isEmpty(intent
								.getStringExtra("intent_key_addr"))) {
					cityText.setText(intent
							.getStringExtra("intent_key_addr"));
				}

				if (intent
						.hasExtra("key_intent_extras")
						&& !TextUtils.isEmpty(intent
								.getStringExtra("key_intent_extras"))) {
					String pcd = intent
							.getStringExtra("key_intent_extras");
					// The extra has the form "province-city" or "province-city-area". For example,
					// "11-1101-110101" sets all three IDs, while "11-1101" leaves areaId as "".
					String pcdArr[] = pcd.split("-");

					provinceId = pcdArr[0];
					cityId = pcdArr[1];
					if (pcdArr.length > 2) {
						areaId = pcdArr[2];
					} else {
						areaId = "";
					}
				}

				break;
			default:
				break;
			}
		}
	}

	@Override
	public void trackPageStart() {
		// 清理缓存
		clearCacheFiles();

		super.trackPageStart();
	}

	@Override
	public void trackPageEnd() {
		super.trackPageEnd();

		// 修改头像
		if (StringUtils.isEmpty(photoPath)) {
			// No new photo was chosen, so only the fields are posted.
			submitUserInfo();
		} else {
			// The upload goes through HttpApi.post rather than sendRequest, so the code is set
			// here. The reply to responseListener then lands in the 101 branch of onDataChanged.
			requestCode = 101;
			reportPageStay();
			RequestParams params = createDefaultParams();
			File mFile = null;
			try {
				mFile = new File(photoPath);
				// The file is sent as the multipart field "Aavatar".
				params.put("Aavatar", mFile);
				HttpApi.post("safe-my/avatar-info", params, responseListener);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// If the file cannot be opened, the loader is dismissed and nothing is sent.
				ActivityLoader.dismiss();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;

		switch (v.getId()) {
		case R.id.user_avatar_layout:
			// hasPhoto is set before the picker dialog is shown.
			hasPhoto = true;
			
			showPickerDialog();
			break;

		case R.id.user_avatar_image:
			// The viewer receives a one-element array, with the preview preferred over the server
			// avatar.
			String mURLs[] = new String[1];
			if (!TextUtils.isEmpty(previewAvatarUrl)) {
				mURLs[0] = previewAvatarUrl;
			} else {
				mURLs[0] = avatarUrl;
			}
			this.openImagePager(mURLs);
			break;

		// 昵称
		case R.id.nick_name_layout:
			String nickName = nameText.getText().toString();

			intent = new Intent();
			intent.putExtra("intent_key_nickname", nickName);

			intent.setClass(activityContext, CMYEditActivity.class);
			// The edited name comes back as result 100.
			startIntentForResult(intent, 100, true);
			break;

		// 性别
		case R.id.gender_layout:
			String gender = genderText.getText().toString();
			genderDialog.show();

			if (gender.equals("男")) {
				genderDialog.setSelection(0);
			} else if (gender.equals("女")) {
				genderDialog.setSelection(1);
			}
			break;

		// 居住地
		case R.id.city_layout:
			// The row stays disabled until the picker returns, so a second tap cannot open another
			// picker. Type 3 is passed to the picker.
			cityLayout.setEnabled(false);
			intent = new Intent();
			intent.putExtra("intent_select_type", 3);
			intent.setClass(activityContext, CMYSelectPcdActivity.class);
			startIntentForResult(intent, 107, true);
			break;

		case R.id.rl_auth:
			Intent it = new Intent(this, CMYAuthToAgentActivity.class);
			startActivity(it);
			break;
		}
	}
}
