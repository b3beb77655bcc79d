/*
 * Stand-in for the Alipay SDK's Base64 helper (com.alipay, under the short name the app uses), which
 * no registry serves: a(bytes) encodes, a(text) decodes, handing on to the JDK's Base64.
 */
package com.alipay;

import java.util.Base64;

public class a_2 {

	public static String a(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] a(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
