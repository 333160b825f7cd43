/*
 * Wraps a list of MailEntry records together with a string tag.
 */
package com.ixtanix.chatsys.entry;

import java.util.List;

public class MailResponse {
	public List<MailEntry> pkgs;
	public String tag;
}
