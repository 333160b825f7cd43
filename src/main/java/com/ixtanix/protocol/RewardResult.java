/*
 * Holds the reward fields read by SingleGameCodec.parseGoldResult.
 */
package com.ixtanix.protocol;

public final class RewardResult {
    public String desc;
    public int gold, score;
    public String prop, rand;
}
