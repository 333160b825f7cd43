package com.ixtanix.passport.sdk;

/**
 * The player's rank, an index into RankType.
 */
public class RankInfo {
	public int currRank;
}
