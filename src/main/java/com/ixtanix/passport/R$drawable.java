package com.ixtanix.passport;

/**
 * Refer to drawable resources by these names; the resource build assigns the numbers.
 */
public final class R$drawable {
	public static final int ic_launcher = 0x7f020004;
}
