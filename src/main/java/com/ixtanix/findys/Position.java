package com.ixtanix.findys;

/**
 * 棋盘上的一个位置（id 与坐标）
 * 
 */
public class Position {

	private int id;
	private int x;
	private int y;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
