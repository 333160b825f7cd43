package com.ixtanix.gfsys.entry;

public class ProtocolEntry {
	public String protocol,obj;
	
	/**
	 * Prints the protocol and its payload, writing nothing for a null payload.
	 */
	public String toString() {
		return "协议打印＝"+protocol+"------"+(obj != null?obj:"");
	}
}
