/*
 * Callback contract with one method that is handed an integer time value.
 */
package com.ixtanix.findys;

public interface TimeChangeListener {
	void timeChange(int time);
}
