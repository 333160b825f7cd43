package com.ixtanix.protocol;

/**
 * Filled by parseMasterNotice; masterId (userId), desc (content) and action (type) are all
 * required keys.
 */
public final class MasterNotice {
	
	public String userId;
	
	public String content;
	
	public String type;
	
}
