/*
 * Turns the outcome of an HTTP JSON request into UI updates on the owning CMYActivity. Both
 * failure overloads and the success path first finish any pending load-more or refresh on the
 * activity's scroll and list refresh views and dismiss the shared loading indicator, so the
 * spinner does not outlive the request. Failures are reported through onRequestFailed and a toast.
 * Successful responses are routed by the integer flag in the body: negative flags become dialogs
 * or toasts here, and all others go to onDataChanged.
 */
package com.evravex.insurance.activity;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.application.CMYApplication;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 自定义的http请求回调
 */
final class ActivityResponseHandler extends JsonResponseHandler {

    /**
     * Keeps the activity that every response is applied to.
     */
    ActivityResponseHandler(CMYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
            ApiJsonArray errorResponse) {
        super.onFailure(statusCode, headers, error, errorResponse);
        activity.onRequestFailed();

        // The scroll view only has its load-more finished, while the list view needs both
        // load-more and refresh finished.
        if (activity.scrollRefreshView != null) {
            activity.completeLoadMore(activity.scrollRefreshView);
        }

        if (activity.listRefreshView != null) {
            activity.completeLoadMore(activity.listRefreshView);
            activity.completeRefresh(activity.listRefreshView);
        }

        CMYActivity.dismissLoading();
        // The network-failure text is the default. When the device reports a usable network, the
        // failure is put down to the operation instead, so the user is told to retry rather than
        // check connectivity.
        int text = R.string.net_fail_tip;
        if(CMYApplication.getInstance().getCoreManager().isNetworkAvailable())
            text = R.string.operator_fail; // 操作失败稍后再试
        CMYActivity.showToast(text);
    }

    /**
     * Same steps as the array overload, for error bodies that arrive as a JSON object.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
            JsonObject errorResponse) {
        super.onFailure(statusCode, headers, error, errorResponse);

        activity.onRequestFailed();

        if (activity.scrollRefreshView != null) {
            activity.completeLoadMore(activity.scrollRefreshView);
        }

        if (activity.listRefreshView != null) {
            activity.completeLoadMore(activity.listRefreshView);
            activity.completeRefresh(activity.listRefreshView);
        }

        CMYActivity.dismissLoading();
        int text = R.string.net_fail_tip;
        if(CMYApplication.getInstance().getCoreManager().isNetworkAvailable())
            text = R.string.operator_fail; // 操作失败稍后再试
        
        CMYActivity.showToast(text);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JsonObject response) {
        super.onSuccess(statusCode, headers, response);

        if (activity.scrollRefreshView != null) {
            activity.completeLoadMore(activity.scrollRefreshView);
        }

        if (activity.listRefreshView != null) {
            activity.completeLoadMore(activity.listRefreshView);
            activity.completeRefresh(activity.listRefreshView);
        }

        CMYActivity.dismissLoading();
        // A success callback can still carry a non-200 status. For example, 204 lands here and is
        // reported as a failure before the body is read.
        if (statusCode != HttpStatus.SC_OK) {
            activity.onRequestFailed();
            CMYActivity.showToast(R.string.net_fail_tip);
        } else if(response == null||response.length()==0){
        	CMYActivity.showToast(R.string.net_server_exception);
        }else {
            int flag = response.optInt("flag"); // 操作结果标志
            String logInfo = "Evravex get Response:" + response.toString();

            // Negative flags are error signals. Zero and positive flags mean the body carries data
            // for the activity.
            if (flag < 0) {
                switch (flag) {
                case -1200:
                    // The server's msg is preferred; the built-in text is only the fallback when
                    // msg is absent.
                    String msg1 = response.optString("msg",
                            "\u5f53\u524d\u7248\u672c\u975e\u5b98\u65b9\u7248\u672c\uff0c\u5b58\u5728\u98ce\u9669\uff0c\u8bf7\u524d\u5f80\u5b98\u7f51\u4e0b\u8f7d");
                    activity.showDialog(CMYDialogManager.DialogType.FORCEEXIT, new Object[]{msg1, R.string.update_und, R.string.update_immediately}, null);
                    break;
                case -618:
                    String cityDifferMsg = response.optString("msg",
                            "\u5f53\u524d\u5b9a\u4f4d\u57ce\u5e02\u5c1a\u672a\u5f00\u901a\u57ce\u5e02\u7ad9\n\u786e\u5b9a\u8d2d\u4e70?");
                    
                    activity.showDialog(CMYDialogManager.DialogType.CITYDIFFER, cityDifferMsg, null);
                    break;
                case -200: // 没有登录
                    // While isLoading is set, the user is sent straight to the login screen.
                    // Otherwise a login dialog is offered, but never on the main activity.
                    if (activity.isLoading) {
                        CMYActivity.showToast(R.string.logining);
                        activity.openLoginActivity();
                    } else {
                        if (!activity.activityContext.getClass().getName()
                                .equals(CMYMainActivity.class.getName())) {
                            // The dialog is built once and kept in activity.dialog, so repeated
                            // -200 replies re-show the same instance instead of stacking new ones.
                            if (activity.dialog == null) {
                                activity.dialog = activity.showDialog(CMYDialogManager.DialogType.DOLOGIN,
                                        R.string.notlogin, null);
                            } else {
                                activity.dialog.show();
                            }
                        }
                    }

                    break;
                default:
                    String msg = response.optString("msg", "");
                    // Cancelling first replaces any toast still on screen, so the server message
                    // shows at once. An absent msg yields an empty toast.
                    CMYActivity.cancelToast();
                    CMYActivity.showToast((Object) msg);
                    break;
                }
            } else {
                activity.onDataChanged(response);
            }
        }
    }

    final CMYActivity activity;
}
