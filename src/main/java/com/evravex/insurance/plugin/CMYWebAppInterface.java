/*
 * Exposes a set of methods to JavaScript running in a WebView through @JavascriptInterface, and
 * forwards each call unchanged to the WebAppCallback given to the constructor. The bridge keeps no
 * state of its own beyond that callback, so every returned value and every side effect comes from
 * the callback's implementation.
 */
package com.evravex.insurance.plugin;

import android.webkit.JavascriptInterface;

public class CMYWebAppInterface {
	
	private WebAppCallback listener;
	/** Instantiate the interface and set the callback context */
	public CMYWebAppInterface(WebAppCallback content) {
		this.listener = content;
	}

	@JavascriptInterface
	public String isApp() {
		return listener.isApp();
	}

	@JavascriptInterface
	public String getToken() {
		return listener.getToken();
	}

	/**
	 * Returns the same value as getToken, which is the token string itself and not a separate
	 * flag.
	 */
	@JavascriptInterface
	public String isToken() {
		return listener.getToken();
	}

	@JavascriptInterface
	public String getOrderID() {
		return listener.getOrderId();
	}

	@JavascriptInterface
	public void loginArea() {
		listener.openLogin();
	}

	@JavascriptInterface
	public void go2T(String id) {
		listener.goToPage(id);
	}

	@JavascriptInterface
	public String getPhone() {
		return listener.getPhone();
	}

	@JavascriptInterface
	public void callPhone() {
		listener.callPhone();
	}
	
	@JavascriptInterface
	public void showShopGood(String url){
		listener.showShopGood(url);
	}
	
	@JavascriptInterface
	public void shareFunc(String id){
		listener.shareFunc(id);
	}
	
	/**
	 * Two overloads share the JavaScript name insruanceDetail: this no-argument form calls
	 * openInsuranceDetail, and the one-argument form passes its id to showInsuranceDetail.
	 */
	@JavascriptInterface
	public void insruanceDetail(){
		listener.openInsuranceDetail();
	}
	
	@JavascriptInterface
	public void insruanceDetail(String id){
		listener.showInsuranceDetail(id);
	}
	
	@JavascriptInterface
	public void closeWin(){
		listener.closeWindow();
	}
	
	@JavascriptInterface
	public void orderPay(){
		listener.orderPay();
	}
}
