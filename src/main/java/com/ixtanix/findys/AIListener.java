/*
 * Callback that AI's timer thread calls each time the computer player should make a move.
 */
package com.ixtanix.findys;

/**
 * 电脑（人工智能）操作监听器
 * 
 */
public interface AIListener {

	public void operate();

}
