package com.ixtanix.protocol;

/**
 * Filled by parseAcceptInfo; oppId, accept and action are all required keys.
 */
public final class AcceptInfo {
	
	public String oppId;
	
	public boolean accept;
	
	public String action;

}
