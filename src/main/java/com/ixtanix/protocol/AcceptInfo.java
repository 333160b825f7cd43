package com.ixtanix.protocol;

/**
 * Filled by parseAcceptInfo from the required keys oppId (userId), accept (accepted) and action
 * (type).
 */
public final class AcceptInfo {
	
	public String userId;
	
	public boolean accepted;
	
	public String type;

}
