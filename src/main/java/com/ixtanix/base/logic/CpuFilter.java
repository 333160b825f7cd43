package com.ixtanix.base.logic;

import java.io.File;
import java.io.FileFilter;

/**
 * 只接受 cpu0、cpu1 …… 这样的CPU核心目录。
 */
final class CpuFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.getName().matches("cpu[0-9]+");
	}
}
