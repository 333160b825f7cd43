package com.ixtanix.base.ndk;

/**
 * Plain holder filled from native code; defaults are null name and version 0.
 */
public final class PluginInfo {

	public String name = null;
	
	public long ver = 0;
	
}
