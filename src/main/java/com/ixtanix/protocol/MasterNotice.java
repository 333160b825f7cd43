package com.ixtanix.protocol;

/**
 * Filled by parseMasterNotice; masterId, desc and action are all required keys.
 */
public final class MasterNotice {
	
	public String masterId;
	
	public String desc;
	
	public String action;
	
}
