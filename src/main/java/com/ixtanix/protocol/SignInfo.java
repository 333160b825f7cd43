/*
 * Filled by MatchProtocol2.parseSignInfo; every scalar key and rankList are required, else null.
 */
package com.ixtanix.protocol;

public final class SignInfo {

	public boolean open;
	public String rule;
	public int bonus;
	public int signNum;
	public String time;
	public int score;
	public int rank;
	public String left;
	public int price;
	public int round;

	public boolean signed;
	public ItemRecord[] rankList;
}
