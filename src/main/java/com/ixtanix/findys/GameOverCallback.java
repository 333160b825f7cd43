/*
 * PlayManager calls this when every target is found or the time runs out.
 */
package com.ixtanix.findys;

/**
 * 游戏结束回调
 * 
 */
public interface GameOverCallback {

	public void callback();

}
