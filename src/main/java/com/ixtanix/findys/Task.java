/*
 * Holds an integer id, a type string and two integer counts, findNum and totalNum, as a mutable
 * bean whose setters store any value without checks or range limits.
 */
package com.ixtanix.findys;

public class Task {
	private int id;
	private String type;
	private int findNum;
	private int totalNum;
	public int getFindNum() {
		return findNum;
	}
	
	public int getId() {
		return id;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public String getType() {
		return type;
	}
	public void setFindNum(int findNum) {
		this.findNum = findNum;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public void setType(String type) {
		this.type = type;
	}
}
