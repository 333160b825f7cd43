/*
 * Immutable holder for the result of an APK update check. The constructor stores the six values
 * taken from the server reply, and each getter returns one of them unchanged. ApkUpdateListener
 * builds one after parsing a successful response.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IApkUpdateInfo;

final class ApkUpdateInfo implements IApkUpdateInfo {

	ApkUpdateInfo(boolean restart, int ver, String url, String note, int size,
			String md5) {
		this.restart = restart;
		this.ver = ver;
		this.url = url;
		this.note = note;
		this.size = size;
		this.md5 = md5;
	}

	private final boolean restart;

	private final int ver;

	private final String url;

	private final String note;

	/**
	 * The size comes as-is from the reply's "size" field. No unit conversion is applied here.
	 */
	private final int size;

	private final String md5;

	@Override
	public final String getMd5() {
		return this.md5;
	}

	@Override
	public final String getNote() {
		return this.note;
	}

	@Override
	public final int getSize() {
		return this.size;
	}

	@Override
	public final String getURL() {
		return this.url;
	}

	@Override
	public final int getVer() {
		return this.ver;
	}

	@Override
	public final boolean isRestart() {
		return this.restart;
	}
}
