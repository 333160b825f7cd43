/*
 * Reads CPU facts from Linux system files. It gets the maximum clock of cpu0 through a cat
 * subprocess, the model line from /proc/cpuinfo, and the core count from matching entries under
 * /sys/devices/system/cpu. Each method catches its own errors and falls back to a default: "N/A",
 * null, or 1 respectively.
 */
package com.ixtanix.base.logic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

final class DeviceCpuInfo {

	public static String readCpuMaxFreq() {
		String result = "";
		try {
			ProcessBuilder cmd = null;

			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			cmd = new ProcessBuilder(args);

			// The child process's standard output holds the contents of cpuinfo_max_freq.
			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			while (in.read(re) != -1) {
				result = result + new String(re);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		// trim strips whitespace and control characters, including NUL bytes, so output that is
		// empty after trimming also becomes "N/A".
		result = result.trim();
		if (result.length() == 0) {
			result = "N/A";
		}
		return result;
	}

	public static String readCpuModel() {
		String cpuModel = null;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			String text;
			while ((text = br.readLine()) != null) {
				// Splits at the first colon followed by whitespace. For example, "model name\t:
				// ARMv7 Processor" gives key "model name" and value "ARMv7 Processor". The first
				// line with any of the three keys wins, and if none matches the result is null.
				String[] array = text.split(":\\s+", 2);
				String key = array[0].trim();
				if (array.length == 2 && (key.equals("Processor")
						|| key.equals("model name") || key.equals("Hardware"))) {
					cpuModel = array[1];
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return cpuModel;
	}

	/**
	 * 给出当前平台的CPU核心数
	 */
	public static int getCpuCoreCount() {
		int count = 1;
		try {
			File dir = new File("/sys/devices/system/cpu/");
			File[] files = dir.listFiles(new CpuFilter());
			// listFiles returns null when the directory cannot be listed; the exception that
			// follows leaves the count at 1.
			count = files.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;

	}
}
