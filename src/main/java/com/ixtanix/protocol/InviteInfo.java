package com.ixtanix.protocol;

/**
 * Filled by SocialProtocol.parseInviteInfo; all three fields come from required keys: masterId (userId),
 * desc (content) and action (type).
 */
public final class InviteInfo {
	
	public String userId;
	
	public String content;
	
	public String type;

}
