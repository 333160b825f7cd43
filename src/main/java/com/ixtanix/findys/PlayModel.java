/*
 * Match modes that give the size of the player's side and of the opposing side; SINGLE has no
 * opponents. PlayManager only stores the chosen mode.
 */
package com.ixtanix.findys;

/**
 * 游戏模式
 * 
 */
public enum PlayModel {

	/** 单机对战 */
	ONEVSONE(1, 1),
	/** 双人对战 */
	TWOVSTWO(2, 2),
	/** 三人对战 */
	THREEVSTHREE(3, 3),
	/** 单挑三 */
	ONEVSTHREE(1, 3),
	/** 单机 */
	SINGLE(1, 0);
	
	/** 我方队友数量 */
	private int mTeammateNums;
	/** 对手数量 */
	private int opponentTeammateNums;
	
	private PlayModel(int mTeammate, int opponentTeammateNums){
		this.mTeammateNums = mTeammate;
		this.opponentTeammateNums = opponentTeammateNums;
	}

	public final int getOpponentTeammateNums() {
		return opponentTeammateNums;
	}

	public final int getmTeammateNums() {
		return mTeammateNums;
	}

	public final void setOpponentTeammateNums(int opponentTeammateNums) {
		this.opponentTeammateNums = opponentTeammateNums;
	}

	/**
	 * These setters change the shared enum constant for every user of that mode.
	 */
	public final void setmTeammateNums(int mTeammateNums) {
		this.mTeammateNums = mTeammateNums;
	}
	
}
