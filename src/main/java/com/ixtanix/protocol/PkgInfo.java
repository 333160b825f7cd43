/*
 * One pkgs entry from parsePkgInfos; mates holds its nested array.
 */
package com.ixtanix.protocol;

public final class PkgInfo {
	
	public int id;
	public int round;
	public String result;
	public MateInfo[] mates;

}
