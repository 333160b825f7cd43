package com.ixtanix.protocol;

/**
 * Filled by BattleProtocol.parseRank. Every field holds text, even score and rank.
 */
public final class RankResult {
    public String result;
    public String scores; // key score
    public String ranks; // key rank
}
