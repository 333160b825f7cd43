/*
 * One item on the board: its board position, an item id, a comma-separated list of category names,
 * and a special flag. A value of 1 marks an item that PlayManager handles apart from the tasks.
 */
package com.ixtanix.findys;

/**
 * 商品类
 * 
 */
public class Goods {

	/** 在棋盘中的位置（排序id） */
	private int posIndex;
	/** 物品id */
	private int id;
	/** 物品类型（可对应多个，以逗号分隔，比如一个物品可以同时属于水果类和水性植物） */
	private String type;
	/** 物品特征，1表示特征物品 */
	private int special;

	public int getId() {
		return id;
	}

	public int getPosIndex() {
		return posIndex;
	}

	public int getSpecial() {
		return special;
	}

	public String getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPosIndex(int posIndex) {
		this.posIndex = posIndex;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public void setType(String type) {
		this.type = type;
	}
}
