/*
 * Computes MD5 digests and renders them as hex. md5String hashes a string's bytes, and getApkMd5
 * streams the app's installed package file through getFileMd5. Two encoders give the same
 * lowercase two-characters-per-byte output: bytesToHexString pads the result of
 * Integer.toHexString, and bytesToHex looks each nibble up in HEX_CHARS.
 */
package com.evravex.insurance.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5工具类，包括字符串或文件内容进行md5编码工具方法
 */
public final class Md5Utils {

	/**
	 * 将字节数组转换成十六进制字符串
	 */
	private static String bytesToHexString(byte[] md5Bytes) {
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking with 0xff maps signed bytes to 0..255, so byte -1 becomes 255 and prints
			// "ff". Values below 16 get a leading 0 so that every byte takes two characters.
			int val = ((int) md5Bytes[i]) & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	/**
	 * 计算Apk文件md5
	 */
	public static String getApkMd5(Context context) {
		Context applicationContext = context.getApplicationContext();
		String sourcePath = applicationContext.getPackageResourcePath();
		// 获取apk md5值
		File file = new File(sourcePath);
		String apkMD5 = "";
		try {
			// The result is uppercased, unlike md5String's, and an empty string is returned if
			// hashing fails.
			apkMD5 = getFileMd5(file).toUpperCase(Locale.ENGLISH);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return apkMD5;
	}

	/**
	 * 获得文件的MD5（耗时操作）
	 */
	private static String getFileMd5(File file) throws IOException,
			NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream is = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int length = -1;

		// Reads 1024-byte chunks until read returns -1 or 0, feeding only the bytes actually read
		// to the digest.
		while ((length = is.read(buffer)) > 0) {
			digest.update(buffer, 0, length);
		}

		is.close();
		byte[] bytes = digest.digest();

		return bytesToHex(bytes, bytes.length);
	}

	/**
	 * 十六进制字符表
	 */
	protected static char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 将字节数组的前arrayLength个字节转换成十六进制字符串
	 */
	private static String bytesToHex(byte[] bytes, int arrayLength) {
		StringBuffer sb = new StringBuffer(arrayLength * 2);
		int cursor = 0;

		for (int i = 0; i < arrayLength; i++) {
			// 将字节转换成两位十六进制表示的字符串
			char c0 = HEX_CHARS[(bytes[cursor] & 0xf0) >> 4];
			char c1 = HEX_CHARS[bytes[cursor] & 0xf];
			sb.append(c0);
			sb.append(c1);

			++cursor;
		}

		return sb.toString();
	}

	/**
	 * 计算字符串的md5
	 * 
	 * @param md5Source
	 *            源字符串
	 * @return 小写十六进制的md5值
	 */
	public static String md5String(String md5Source) {
		String strDes = null;
		try {
			// getBytes uses the platform default charset, so non-ASCII input hashes differently
			// under a different default. The method returns null only if MD5 is unavailable.
			byte[] bt = md5Source.getBytes();
			MessageDigest msgDigest = MessageDigest.getInstance("MD5");

			strDes = new String(md5Source);
			msgDigest.update(bt);
			strDes = bytesToHexString(msgDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strDes;
	}
	
}
