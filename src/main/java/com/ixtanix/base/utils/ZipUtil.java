/*
 * Compresses and inflates byte arrays in zlib format with java.util.zip. Output is read in
 * 1024-byte chunks into a stream presized to the input length, and a null array throws at
 * data.length.
 */
package com.ixtanix.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZipUtil {

	/**
	 * 压缩
	 */
	public static byte[] compress(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		Deflater compressor = new Deflater();
		try {
			compressor.setLevel(Deflater.BEST_COMPRESSION);
			// 设置压缩的数据
			compressor.setInput(data, 0, data.length);
			// finish marks the input as complete. Without it, deflate would keep returning 0 and
			// finished would never become true, so the loop would not end.
			compressor.finish();
			// Compress the data
			byte[] buf = new byte[1024];
			while (!compressor.finished()) {
				int count = compressor.deflate(buf);
				bos.write(buf, 0, count);
			}
		} finally {
			// end frees the native zlib memory even when deflating throws.
			compressor.end();
			byte[] output = bos.toByteArray();
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return bos.toByteArray();
	}

	public static byte[] decompress(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		Inflater decompressor = new Inflater();
		try {
			// Empty input makes the first inflate return 0 with needsInput true, so the loop
			// breaks and an empty array is returned.
			decompressor.setInput(data);
			byte[] buf = new byte[1024];
			while (!decompressor.finished()) {
				int count = decompressor.inflate(buf);
				// Truncated data or data needing a preset dictionary gives no more output.
				if (count == 0 && !decompressor.finished()
						&& (decompressor.needsInput() || decompressor.needsDictionary())) {
					break;
				}
				bos.write(buf, 0, count);
			}
		} catch (DataFormatException e) {
			// Only the stack trace is printed here, and whatever was inflated before the error is
			// still returned.
			e.printStackTrace();
		} finally {
			decompressor.end();
		}
		return bos.toByteArray();
	}

}
