/*
 * Static app helpers on top of AppUtils: an MD5 wrapper, device and package queries through
 * TelephonyManager and PackageManager, validation of 11-digit mobile numbers, and building an
 * Alipay order string. The methods share no state, and getMetaDataValue is the only one that
 * checks its Context for null.
 */
package com.evravex.insurance.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evravex.common.util.AppUtils;
import com.evravex.common.util.PackageUtils;

import java.util.List;

/**
 * 应用程序参数辅助类
 * 
 */
@SuppressLint("DefaultLocale")
public final class AppHelper extends AppUtils {

	/**
	 * Returns Md5Utils.md5String of the input; any exception is printed and an empty string is
	 * returned instead.
	 */
	public final static String decode(final String plaintext) {
		String ciphertext = "";
		try {
			ciphertext = Md5Utils.md5String(plaintext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ciphertext;
	}

	/**
	 * 
	 * <p>
	 * Description:获取设备的IMEI号
	 * </p>
	 * 
	 * @param ctx
	 *            activity
	 * @return String 设备的IMEI号
	 */
	public static String getImei(Context ctx) {

		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);

		// A null device ID becomes the literal "N/A", so callers get that text rather than null;
		// without READ_PHONE_STATE the platform throws SecurityException.
		if (tm.getDeviceId() != null) {
			return tm.getDeviceId();
		} else {
			return "N/A";
		}
	}

	
	public static String signKey = "YOUR_SIGN_KEY";

	public final static boolean isValidPhone(String phoneNumber) {
		boolean isValid = false;
		
		if (!TextUtils.isEmpty(phoneNumber)) {

			// The pattern accepts 1, then a digit from 3 to 9, then nine more digits. For example,
			// "130 0000 0000" loses its spaces, has length 11 and matches, while a number starting
			// "12" fails the second-digit rule.
			String expression = "^1[3456789][0-9]{9}$";

			// replace white space
			phoneNumber = phoneNumber.replace(" ", "");

			if (phoneNumber.length() == 11) {

				isValid = phoneNumber.matches(expression);
			}
		}
		return isValid;
	}
	
	
	/**
	 * 创建支付宝支付订单信息
	 */
	public static String buildPayOrder(String subject,String body,String price,String orderId,String bussinessNo){
	//订单创建
	 
	 String orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";
	 
	 //签约支付宝账号或商户支付宝账号
	 orderInfo += "&seller_id=" + "\"" + "YOUR_PARTNER_ID" + "\"";

	 //商户网站唯一订单号
	 orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

	 //商品名称
	 orderInfo += "&subject=" + "\"" + subject + "\"";

	 //商品详情 
	 orderInfo += "&body=" + "\"" + body + "\"";	

	 //商品金额
	 orderInfo += "&total_fee=" + "\"" + price + "\"";

	 //服务器异步通知页面路径
	 orderInfo += "&notify_url=" + "\"" + bussinessNo + "\"";

	 //服务接口名称， 固定值
	 orderInfo += "&service=\"mobile.securitypay.pay\"";

	 //支付类型， 固定值
	 orderInfo += "&payment_type=\"1\"";

	 //参数编码， 固定值
	 orderInfo += "&_input_charset=\"utf-8\"";

	 //设置未付款交易的超时时间
	  orderInfo += "&it_b_pay=\"30m\"";
	 
	 // The result is key="value" pairs joined by &: partner, seller_id, out_trade_no, subject,
	 // body, total_fee and notify_url (taken from bussinessNo), then the constant service,
	 // payment_type, charset and 30m unpaid timeout, and finally this return_url. The arguments
	 // are inserted verbatim.
	 orderInfo += "&return_url=\"m.alipay.com\"";
	 return orderInfo;
	}
	
	
	public final static String getMetaDataValue(Context context, String name) {
		String value = null;
		// A null context or name returns null without touching PackageManager.
		if (context == null || name == null) {
			return value;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			Bundle bundle = null;
			if (applicationInfo != null) {
				bundle = applicationInfo.metaData;
			}
			if (bundle != null) {
				// Any meta-data type is read through toString, so an integer 5 comes back as "5".
				Object raw = bundle.get(name);
				if (raw != null) {
					value = raw.toString();
				}
			}

			// Reached only when the key exists but maps to null; getInt then supplies its default
			// of 0, so the result is "0".
			if (value == null && bundle != null && bundle.containsKey(name)) {
				value = String.valueOf(bundle.getInt(name));
			}

		} catch (PackageManager.NameNotFoundException e) {
		}
		return value;
	}
	
	public final static boolean isPackageInstalled(Context mCtx,String packageName){
		PackageManager pm = mCtx.getPackageManager();
		// Scans every installed package with a case-insensitive name comparison, so the cost grows
		// with the number of installed apps.
		List<PackageInfo> packauges = pm.getInstalledPackages(0);
		for (PackageInfo info:packauges){
			if (info.applicationInfo.packageName.equalsIgnoreCase(packageName)) 
				return true;
		}
		return false;
	}
	
	/**
	 * 
	 * <p>
	 * Description:获取应用程序版本号
	 * </p>
	 * 
	 * @param context
	 * @return versionCode
	 */
	public static int getAppVersionCode(Context context) {
		return PackageUtils.getVersionCode(context);
	}

	public static String getAppVersionName(Context context) {
		return PackageUtils.getVersionName(context);
	}

	/**
	 * <p>
	 * Description: 读取应用程序的AndroidManifest.xml中对应的权限。
	 * </p>
	 *
	 * @param ctx
	 *            Context
	 * @param permission
	 *            权限标识符
	 * @return 是否具有该权限
	 */

	public static boolean hasPermission(Context ctx, String permission) {
		PackageManager pm = ctx.getPackageManager();
		// Checks the permission against this app's own package name.
		return (pm.checkPermission(permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED);
	}
}
