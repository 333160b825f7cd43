package com.ixtanix.gfsys.entry;

/**
 * Base response with a numeric code and message, extended by GFResponse.
 */
public class NickResponse {
	//code/msg
	public int code;
	public String msg;
}
