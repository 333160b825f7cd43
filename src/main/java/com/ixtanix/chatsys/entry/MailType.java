package com.ixtanix.chatsys.entry;

public enum MailType {
	CLOSE("close"),
	STORE("store");
	private String _v;
	private MailType(String t) {
		this._v = t;
		
	}
	/**
	 * Returns the lowercase value, so STORE gives "store", while name() still gives "STORE".
	 */
	@Override
	public final String toString() {
		return this._v;
	}
}
