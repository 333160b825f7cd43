package com.ixtanix.chatsys.entry;

/**
 * Enum with two constants whose toString returns the lowercase words close and store instead of
 * the constant names.
 */
public enum MailType {
	CLOSE("close"),
	STORE("store");
	private String value;
	private MailType(String value) {
		this.value = value;
		
	}
	@Override
	public final String toString() {
		return this.value;
	}
}
