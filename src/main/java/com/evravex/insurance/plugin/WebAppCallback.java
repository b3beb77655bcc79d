/*
 * Lists what CMYWebAppInterface forwards from page JavaScript: the four String methods supply
 * values that go back to the page, and the void methods carry out actions the page requests.
 */
package com.evravex.insurance.plugin;

import android.webkit.JavascriptInterface;

public interface WebAppCallback {
	public String isApp();

	public String getToken();

	public String getOrderId();

	public void openLogin();

	public void goToPage(String id);

	@JavascriptInterface
	public String getPhone();

	public void showShopGood(String url);

	public void callPhone();
	
	public void shareFunc(String id);

	public void openInsuranceDetail();
	
	public void showInsuranceDetail(String id);
	
	public void closeWindow();
	
	public void orderPay();
}
