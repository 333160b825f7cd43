/*
 * Filled by SocialProtocol.parseActionResult; only the result key is required.
 */
package com.ixtanix.protocol;

public final class ActionResult {

	public int actionId;
	public boolean success; // key result
	public String desc;
}
