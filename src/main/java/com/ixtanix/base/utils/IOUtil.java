package com.ixtanix.base.utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具。
 */
public class IOUtil {
	/** 读满size个字节，流提前结束时抛EOFException。 */
	public static byte[] toByteArray(InputStream in, int size) throws IOException {
		byte[] data = new byte[size];
		new DataInputStream(in).readFully(data);
		return data;
	}
}
