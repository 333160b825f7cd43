package com.ixtanix.passport.sdk;

/**
 * Rank names in rank order; RankInfo.currRank indexes them.
 */
public enum RankType {
	RANK_0, RANK_1, RANK_2, RANK_3, RANK_4, RANK_5, RANK_6, RANK_7, RANK_8, RANK_9
}
