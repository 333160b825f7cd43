package com.ixtanix.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，小写十六进制。
 */
public class MD5Util {
	public static String getMD5(String text) {
		try {
			return ByteArrayUtil.bytesToHexString(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
