/*
 * Drives a computer player. Once it is active, a timer ticks every 100 ms and adds 0.1 to time;
 * each time that reaches the level's rate in seconds, it calls the listener and restarts the
 * count. The listener must be set before active(true).
 */
package com.ixtanix.findys;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 人机类
 * 
 */
public class AI {

	private TimerTask task;
	private Timer timer;
	float time;
	AILevel level;
	AIListener listener;

	public AI(AILevel level) {
		this.level = level;
	}

	/**
	 * 开启电脑操作
	 * 
	 */
	public void active(boolean start) {
		if (start) {
			timer = new Timer();
			task = new TimerTask() {

				@Override
				public void run() {
					// With LEVEL1 (rate 4.0), about 40 ticks, roughly four seconds, pass between
					// operate calls.
					time += 0.1f;
					if (time >= level.getRate()) {
						listener.operate();
						time = 0;
					}
				}
			};
			timer.schedule(task, 0, 100);
		} else {
			// Stopping does not reset time, so a restart resumes from the count already built up.
			if (task != null) {
				task.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		}

	}

	/**
	 * 获取电脑操作级别
	 * 
	 */
	public AILevel getAILevel() {
		return level;
	}

	/**
	 * 设置电脑操作回调监听器
	 * 
	 */
	public void setAIListener(AIListener listener) {
		this.listener = listener;
	}

}
