package com.ixtanix.gfsys.entry;

/**
 * Adds protocol, result flag and action to the inherited code and message.
 */
public class GFResponse extends NickResponse{
	//protocol/result/msg
	public String protocol;
	public boolean result;
	public String action;
}
