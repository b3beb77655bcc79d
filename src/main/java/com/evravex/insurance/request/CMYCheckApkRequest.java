/*
 * Request body carrying an ApkVersion string and an MD5 string, both set only by the constructor.
 */
package com.evravex.insurance.request;

public class CMYCheckApkRequest extends CMYRequest {
	
	public String ApkVersion ;
	
	public String MD5 ;
	
	
	public CMYCheckApkRequest(String apkversion ,String md5){
		ApkVersion = apkversion ;
		MD5 = md5 ;
	}
}
