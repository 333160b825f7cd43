/*
 * One mate entry, filled per element of the mates array in parsePkgInfos.
 */
package com.ixtanix.protocol;

public final class MateInfo {
	
	public String userId;
	public String headUrl; // key icon
	public int level;
	public String name;
}
