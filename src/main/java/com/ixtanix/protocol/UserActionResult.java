/*
 * Filled by parseUserActionResult; actionId defaults to 0 when absent.
 */
package com.ixtanix.protocol;

public final class UserActionResult {
	
	public String action;
	
	public int actionId;
	
	public boolean result;

}
