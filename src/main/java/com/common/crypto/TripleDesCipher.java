package com.common.crypto;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class TripleDesCipher
{

	/**
	 * @param src
	 *            : The String that need to be encrypted
	 * @param key
	 *            : key, at least 24 bytes long
	 * @return Base64 of the encrypted string, or of no bytes on failure.
	 */
	public static String encrypt(String src, String key) {
		SecretKey deskey;
		IvParameterSpec guide;
		Cipher cipher;
		byte[] ciphertext;
		String iv = "IAFCIA";

		try {
			DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
			deskey = keyfactory.generateSecret(spec);
			cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

			guide = new IvParameterSpec(Arrays.copyOf(iv.getBytes(), 8));
			cipher.init(Cipher.ENCRYPT_MODE, deskey, guide);

			ciphertext = cipher.doFinal(src.getBytes("utf-8"));

		} catch (Exception e) {
			ciphertext = new byte[0];
			e.printStackTrace();
		}
		return Base64.encode(ciphertext);
	}
}
