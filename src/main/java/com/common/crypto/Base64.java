package com.common.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64
{
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * ascii number to base64 code number
	 * 
	 * @param asciiCode
	 *            : the ascii code which has to been transfered to base64 code
	 * @return base64 code in range [0, 63]
	 */
	private static int decodeChar(char asciiCode) {
		if (asciiCode >= 'A' && asciiCode <= 'Z')
			return asciiCode - 65;
		else if (asciiCode >= 'a' && asciiCode <= 'z')
			return asciiCode - 97 + 26;
		else if (asciiCode >= '0' && asciiCode <= '9')
			return asciiCode - 48 + 26 + 26;
		else {
			switch (asciiCode) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + asciiCode);
			}
		}
	}

	/**
	 * Encodes bytes to a Base64 string, with a space after every 15 groups of four characters.
	 * 
	 * @param data
	 *            bytes to encode.
	 * @return Base64 string
	 */
	public static String encode(byte[] data){
        int len = data.length;
        StringBuffer buf = new StringBuffer((data.length * 3) / 2);
        int end = len - 3;
        int i = 0;
        int n = 0;
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);
            i += 3;
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }
        if (i == (len - 2)) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == (len - 1)) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }
        return buf.toString();
    }

	/**
	 * decode a Base64 string to the output stream, skipping whitespace between groups.
	 * 
	 * @param s
	 *            Base64 string.
	 * @param output
	 *            output for the decoded bytes.
	 * @throws IOException
	 */
	private static void decodeToStream(String s, OutputStream output) throws IOException {
		int len = s.length();
		int i = 0;
		int n;
		for (;;) {
			while (i < len && s.charAt(i) <= ' ')
				i++;
			if (i == len)
				return;
			n = (decodeChar(s.charAt(i)) << 18) + (decodeChar(s.charAt(i + 1)) << 12) + (decodeChar(s.charAt(i + 2)) << 6) + (decodeChar(s.charAt(i + 3)));
			output.write((n >> 16) & 255);
			if (s.charAt(i + 2) == '=')
				break;
			output.write((n >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			output.write(n & 255);
			i += 4;
		}
	}

	/**
	 * decode a Base64 string to bytes.
	 * 
	 * @param s
	 *            Base64 string.
	 * @return decoded bytes.
	 */
	public static byte[] decode(String s) {
		ByteArrayOutputStream retv = new ByteArrayOutputStream();
		try {
			decodeToStream(s, retv);
		} catch (IOException ex) {
			throw new RuntimeException();
		}
		byte[] bytes = retv.toByteArray();
		try {
			retv.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: " + ex.toString());
		}
		return bytes;
	}
	

}
