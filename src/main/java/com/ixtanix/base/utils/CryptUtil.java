package com.ixtanix.base.utils;

import com.ixtanix.base.ndk.PluginInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密：HTTP报文和本地保存的deviceid各用一把AES密钥（AES/ECB/PKCS5Padding）；插件jar的签名校验。
 */
public class CryptUtil {
	private static final byte[] HTTP_KEY = "ixtanix-http-key".getBytes();
	private static final byte[] FILE_KEY = "ixtanix-file-key".getBytes();

	private static byte[] aes(int mode, byte[] key, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(key, "AES"));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] httpEncrypt(byte[] data) {
		return aes(Cipher.ENCRYPT_MODE, HTTP_KEY, data);
	}

	public static byte[] httpDecrypt(byte[] data) {
		return aes(Cipher.DECRYPT_MODE, HTTP_KEY, data);
	}

	public static byte[] fileEncrypt(byte[] data) {
		return aes(Cipher.ENCRYPT_MODE, FILE_KEY, data);
	}

	public static byte[] fileDecrypt(byte[] data) {
		return aes(Cipher.DECRYPT_MODE, FILE_KEY, data);
	}

	/**
	 * 校验插件jar：每个条目都须签名且与签名一致（不一致时读取会抛SecurityException），
	 * 通过后由文件名 name_ver.jar 得到插件名和版本；有未签名条目或文件读不了时返回null。
	 */
	public static PluginInfo jarVarify(String path) {
		byte[] buf = new byte[8192];
		try (JarFile jar = new JarFile(path, true)) {
			for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
				JarEntry entry = en.nextElement();
				try (InputStream in = jar.getInputStream(entry)) {
					while (in.read(buf) != -1) ;
				}
				if (!entry.isDirectory() && !entry.getName().startsWith("META-INF/") && entry.getCodeSigners() == null)
					return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		String name = new File(path).getName().replace(".jar", "");
		PluginInfo info = new PluginInfo();
		info.name = name;
		info.ver = Long.parseLong(name.substring(name.lastIndexOf('_') + 1));
		return info;
	}
}
