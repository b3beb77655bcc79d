/*
 * Encrypts and decrypts strings with DES under the fixed DES_KEY. encrypt turns the UTF-8 bytes
 * into cipher bytes and passes them to a_2.a, and decrypt runs the same path in reverse. Each call
 * builds its own key and Cipher.
 */
package com.evravex.insurance.util;

import com.alipay.a_2;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesCipher {

	private static String DES_KEY = "YOUR_DES_KEY";
	private static String CHARSET = "UTF-8";

	/**
	 * <p>
	 * Description:加密
	 * </p>
	 * 
	 * @param text
	 * @return String
	 */
	public static String encrypt(String text) {

		String ciphertext = text;
		// Null or empty text is returned as is; on any failure the stack trace is printed and the
		// original text comes back unchanged.
		if (text != null && text.length() > 0) {
			try {
				ciphertext = a_2.a(encryptDes(text.getBytes(CHARSET)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ciphertext;
	}

	/**
	 * <p>
	 * Description:解密
	 * </p>
	 * 
	 * @param ciphertext
	 * @return String
	 */
	public static String decrypt(String ciphertext) {

		String plaintext = ciphertext;

		// Same rule as encrypt: empty input or any failure returns the ciphertext argument itself.
		if (ciphertext != null && ciphertext.length() > 0) {
			try {
				byte input[] = a_2.a(ciphertext);

				byte output[] = decryptDes(input);

				plaintext = new String(output, CHARSET);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return plaintext;
	}

	/**
	 * 
	 * <p>
	 * Description:DES 加密
	 * </p>
	 * 
	 * @param input
	 *            将要加密的内容
	 * @return output 加密后的结果
	 * @throws Exception
	 *             byte[]
	 */
	private static byte[] encryptDes(byte input[]) throws Exception {

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

		// The key bytes use the platform default charset; DESKeySpec reads the first 8 bytes and
		// throws if there are fewer.
		byte[] key = DES_KEY.getBytes();

		SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key));

		// The bare "DES" transformation leaves mode and padding to the provider; decryptDes uses
		// the same string, so the two directions match.
		Cipher cipher = Cipher.getInstance("DES");

		cipher.init(Cipher.ENCRYPT_MODE, secretKey);

		return cipher.doFinal(input);
	}

	/**
	 * 
	 * <p>
	 * Description:DES 解密
	 * </p>
	 * 
	 * @param input
	 *            将要解密的内容
	 * @return output 解密后的结果
	 * @throws Exception
	 *             byte[]
	 */
	private static byte[] decryptDes(byte input[]) throws Exception {

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

		byte[] key = DES_KEY.getBytes();

		SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key));

		Cipher cipher = Cipher.getInstance("DES");

		cipher.init(Cipher.DECRYPT_MODE, secretKey);

		return cipher.doFinal(input);
	}
}
