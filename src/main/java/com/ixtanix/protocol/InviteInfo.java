package com.ixtanix.protocol;

/**
 * Filled by SocialProtocol.parseInviteInfo; all three fields come from required keys.
 */
public final class InviteInfo {
	
	public String masterId;
	
	public String desc;
	
	public String action;

}
