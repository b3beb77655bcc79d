/*
 * Routes every navigation in the activity's WebView and keeps the page in step with the app. A
 * link tap goes one of four ways: phone dialing, an external app, an in-app cx command that opens
 * a native screen, or a plain load in the same view. Page lifecycle callbacks keep the activity's
 * shownUrl, title and loading state current. After each page finishes, the client passes the
 * session token and an app marker into the page through JavaScript calls.
 */
package com.evravex.insurance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.mall.CMYProductDetailActivity;
import com.evravex.insurance.activity.mine.CMYMineFriendActivity;
import com.evravex.insurance.activity.mine.CMYMineVantagesActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.pay.CMYPayResultActivity;
import com.evravex.insurance.application.CMYApplication;

final class CmyWebViewClient extends WebViewClient {

    CmyWebViewClient(CMYWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The tel check runs first, so a dial link opens the dialer even in chromeMode.
        if (url.contains("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        } else if (url.contains("cmbnetpay") || activity.chromeMode || url.startsWith("tmast")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {

            }
        }
        // 处理协议
        else if (url.startsWith("cx")) {
            String[] goArray = url.replace("/", "").split(":");
            if (goArray[1].equals("product-detail")) {
                Intent intent = new Intent();
                intent.putExtra("key_intent_goods_id", goArray[2]);
                intent.setClass(activity.activityContext, CMYProductDetailActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("product-list")) {
                // product-list reopens the main activity as a new task, with intent_url_mall as
                // its target.
                Intent intent = new Intent();
                intent.putExtra("intent_url_to", "intent_url_mall");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(activity.activityContext, CMYMainActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("member-friend")) {
                Intent intent = new Intent();
                intent.setClass(activity.activityContext, CMYMineFriendActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("point")) {
                Intent intent = new Intent();
                intent.setClass(activity.activityContext, CMYMineVantagesActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("order")) {
                Intent intent = new Intent();
                intent.setClass(activity.activityContext, CMYOrderActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("login")) {
                Intent intent = new Intent();
                intent.setClass(activity.activityContext, CMYLoginActivity.class);
                activity.startIntent(intent);
            } else if (goArray[1].equals("close-page")) {
                activity.finish();
            } else if (goArray[1].equals("pay-success")) {
                // The order ids that reached this web page are forwarded from its own launch
                // intent to the pay result screen, along with success as the result.
                Intent fromFlowIntent = activity.getIntent();
                Intent intent = new Intent();
                intent.putExtra("key_intent_pay_result", "success");
                intent.putExtra("intent_OrderID", fromFlowIntent.getStringExtra("intent_OrderID"));
                intent.putExtra("intent_unite_ID", fromFlowIntent.getStringExtra("intent_unite_ID"));
                intent.setClass(activity.activityContext, CMYPayResultActivity.class);
                activity.startIntent(intent);
            }
        } else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never follows a link on its own. Ordinary links load only
        // through the loadUrl above, and an unrecognised cx command does nothing.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
        // shownUrl is updated to the page now loading before any of the checks below.
        activity.shownUrl = url;
        // Reaching the start pageUrl while goingBack is set is reported to the activity in place
        // of the offline toast.
        if (activity.goingBack && url.equals(activity.pageUrl)) {
            activity.onReturnToStartPage();
        } else if (!CMYApplication.getInstance().getCoreManager().isNetworkAvailable()) {
            // 显示网络错误提示
            CMYWebActivity.showToast(R.string.net_fail_tip);
        }
    }

    @Override
    public void onPageFinished(WebView webView, final String loadingUrl) {
        super.onPageFinished(webView, loadingUrl);
        CMYWebActivity.dismissLoading();

        // 设置TITLE
        if (!activity.getIntent().hasExtra("key_intent_title")) {
            // The page's own title is used only when the launching intent supplied none under
            // key_intent_title. Spaces are removed before it becomes the action bar subtitle.
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                activity.actionBar.setSubtitle(title.replace(" ", ""));
            }
        }
        if (loadingUrl.equals("about:blank")) {
            activity.onBlankPage();
        }

        // The token is read from storage only when onOpenedHost accepts the finished URL. For any
        // other host, or an empty token, the page receives the literal string undefined.
        String userInfo = activity.onOpenedHost(loadingUrl) ? CMYApplication.getInstance().getStorage().getToken() : null;

        if (activity.webView != null) {
            if (TextUtils.isEmpty(userInfo)) {
                userInfo = "undefined";
            }
            // The value sits inside single quotes, so the page's getInfoDetail receives it as a
            // string. isApp('1') then marks the page as running inside the app.
            String javascriptCmd = "javascript:getInfoDetail('" + userInfo + "')";
            activity.webView.loadUrl(javascriptCmd);
            activity.webView.loadUrl("javascript:isApp('1')");
            
            // The refresh view's load-more is completed here, once the page has loaded.
            activity.completeLoadMore(activity.refreshView);
        }

    }

    /** 证书校验失败时中止加载 */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        handler.cancel();
    }
    
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
    
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
    
    final CMYWebActivity activity;

}
