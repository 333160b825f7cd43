package com.ixtanix.gfsys.entry;

/**
 * Holds game statistics, all stored as strings.
 */
public class GameInfo {
	public String curId,matchPoints,gameNum,winNum;
}
