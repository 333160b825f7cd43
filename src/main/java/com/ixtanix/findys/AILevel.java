/*
 * Difficulty presets for the computer player. rate is the number of seconds AI waits between moves
 * and is read by AI's timer; accuracy is the chance that a move picks a right item and is read by
 * PlayManager.getAIOperatePosIndex.
 */
package com.ixtanix.findys;

/**
 * 电脑（人工智能）等级：
 * 等级1查找一个的时间间隔最长，意味着AI速度最慢，同时准确率也最低；
 * 等级8查找一个的时间间隔最短，意味着AI速度最快，同时准确率也最高；
 * 
 */
public enum AILevel {

	/** 最简单，水平：一个月学龄的婴儿 */
	LEVEL1(4.0f, 0.7f),
	/** 有点不忍直视啊 */
	LEVEL2(3.5f, 0.75f),
	/** 还行吧，水平：简单拼图玩多了的小朋友 */
	LEVEL3(3, 0.8f),
	/** 屁屁一般，水平：简单拼图高手 */
	LEVEL4(2.5f, 0.85f),
	/** 简直灵异，水平：智商超群的天才少年 */
	LEVEL5(2.5f, 0.9f),
	/** 很有前途，水平：平时专注于网络游戏的人士 */
	LEVEL6(2, 0.9f),
	/** 小小年纪，水平：标准和平精英大神 */
	LEVEL7(1.5f, 0.9f),
	/** 简直逆天，水平：非人类生物 */
	LEVEL8(1.5f, 0.95f);

	/** 查找一个的时间间隔，值越低代表操作越快 */
	private float rate;
	/** 正确的查找率 */
	private float accuracy;

	private AILevel(float rate, float accuracy) {
		this.rate = rate;
		this.accuracy = accuracy;
	}

	public final float getAccuracy() {
		return accuracy;
	}

	public final float getRate() {
		return rate;
	}

	/**
	 * These setters change the shared enum constant, so a new value applies everywhere that level
	 * is used.
	 */
	public final void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public final void setRate(float rate) {
		this.rate = rate;
	}

}
