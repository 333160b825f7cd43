package com.ixtanix.base.ndk;

/**
 * Methods implemented in native code; the library providing them must be loaded before any call.
 */
public class NativeUtils {

	public static native PluginInfo A(String path);
	public static native byte[] H(byte[] in);
	public static native byte[] I(byte[] in);
	public static native byte[] J(byte[] in);
	public static native boolean K(String path,String compared, String ival);
	public static native byte[] L(byte[] in);
	public static native byte[] M(byte[] in);
	public static native byte[] N(byte[] in);
	public static native Class O(String classStr);
	
}
