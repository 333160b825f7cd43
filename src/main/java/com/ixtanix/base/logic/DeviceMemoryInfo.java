/*
 * Reports total RAM in bytes as a decimal string, taken from the first line of /proc/meminfo. It
 * returns "0" when reading fails with an I/O error.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.utils.MyLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

final class DeviceMemoryInfo {

	public static String getTotalMemory() {
		long size = 0;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/meminfo");
			br = new BufferedReader(fr, 8192);
			String memInfo = br.readLine();
			// Example: "MemTotal:  2048000 kB" splits into three tokens. Token 1 is 2048000, and
			// shifting it left by 10 gives 2097152000.
			String[] array = memInfo.split("\\s+");
			int v = Integer.valueOf(array[1]);
			// kB -> 字节, 以long计算避免大内存溢出
			size = (long) v << 10;
			br.close();
		} catch (IOException e) {
			MyLog.i("DeviceInfoUtil", "getTotalMemory Failed");
		}
		return String.valueOf(size);
	}
}
