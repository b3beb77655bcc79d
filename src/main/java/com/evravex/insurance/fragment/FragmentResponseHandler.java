/*
 * Routes each JSON reply for a CMYFragment: an HTTP 200 reply with a non-negative flag goes to the
 * fragment's onResponse, while negative flags lead to re-login, a city mismatch dialog, or a
 * reload with the server message. Other statuses and failures reload and show a network toast. The
 * loading indicator is hidden in both callbacks, and the pull-to-refresh and load-more views are
 * finished for 200 replies and for failures.
 */
package com.evravex.insurance.fragment;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.application.CMYApplication;

import org.apache.http.Header;

/**
 * 网络请求获取数据展示逻辑
 */

final class FragmentResponseHandler extends JsonResponseHandler {

	final CMYFragment outerFragment;

	FragmentResponseHandler(CMYFragment fragment) {
		this.outerFragment = fragment;
	}

	@Override
	public final void onSuccess(int httpStatusCode, Header[] headers, JsonObject jsonResponse) {
		super.onSuccess(httpStatusCode, headers, jsonResponse);
		CMYFragment.hideLoading();
		if (httpStatusCode == 200) {
			try {
				int flag = jsonResponse.optInt("flag");
				String responseText = "Evravex get Response:" + jsonResponse.toString();
				if (flag < 0) {
					switch (flag) {
						// 重新登录
						case -200:
							// While the fragment is loading, an expired login sends the user to
							// log in; otherwise a re-login dialog appears outside CMYMainActivity,
							// and one dialog per activity is stored and shown again instead of
							// being rebuilt.
							if (outerFragment.isLoading) {
								CMYFragment.showToast(R.string.evravex_login_expired);
								outerFragment.requireLogin();
							} else {
								if (!outerFragment.activity.getClass().getName().equals(CMYMainActivity.class.getName())) {
									CMYDialog dialog = ((CMYActivity) outerFragment.getActivity()).getDialog();
									if (dialog == null) {
										dialog = outerFragment.showDialog(CMYDialogManager.DialogType.DOLOGIN,
												R.string.evravex_relogin, null);
										((CMYActivity) outerFragment.getActivity()).setDialog(dialog);
									} else {
										dialog.show();
									}
								}
							}
							break;
						case -618:
							// Uses the server msg when present, else a built-in prompt.
							outerFragment.showDialog(CMYDialogManager.DialogType.CITYDIFFER,
									jsonResponse.optString("msg", "当前定位城市尚未开通城市站\n" + "确定购买?"), null);
							break;
						default:
							outerFragment.reload();
							String msg = jsonResponse.optString("msg", "");
							CMYFragment.showToast(msg);
							break;
					}
				} else {
					outerFragment.onResponse(jsonResponse);
				}
			} catch (Exception e) {
				// Errors during handling are dropped; the finally block still runs, so status and
				// refresh views are reset anyway.
				return;
			} finally {
				outerFragment.hideStatusViews();
				if (outerFragment.scrollRefreshView != null) {
					outerFragment.completeLoadMore(outerFragment.scrollRefreshView);
				}
				if (outerFragment.listRefreshView != null) {
					outerFragment.completeLoadMore(outerFragment.listRefreshView);
					outerFragment.completeRefresh(outerFragment.listRefreshView);
				}
			}
		} else {
			outerFragment.reload();
			CMYFragment.showToast(R.string.common_bad_network);
		}
	}

	@Override
	public final void onFailure(int httpStatusCode, Header[] headers, Throwable throwable, JsonObject jsonResponse) {
		super.onFailure(httpStatusCode, headers, throwable, jsonResponse);
		if (outerFragment.scrollRefreshView != null) {
			outerFragment.completeLoadMore(outerFragment.scrollRefreshView);
		}
		if (outerFragment.listRefreshView != null) {
			outerFragment.completeLoadMore(outerFragment.listRefreshView);
			outerFragment.completeRefresh(outerFragment.listRefreshView);
		}
		outerFragment.reload();
		CMYFragment.hideLoading();
		// Picks the network error text when a connection is available and the bad network text
		// when it is not.
		CMYFragment.showToast(CMYApplication.getInstance().getCoreManager().isNetworkAvailable() ? R.string.common_network_error : R.string.common_bad_network);
	}
}
