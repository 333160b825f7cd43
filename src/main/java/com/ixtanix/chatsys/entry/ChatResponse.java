/*
 * Wraps a list of BlockEntry records under the field pkgs.
 */
package com.ixtanix.chatsys.entry;

import java.util.List;

public class ChatResponse {
	public List<BlockEntry> pkgs;
}
