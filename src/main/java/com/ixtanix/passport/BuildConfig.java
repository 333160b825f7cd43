package com.ixtanix.passport;

/**
 * Screen direction of this build: the SDK pages open in the portrait (SHU) activities when
 * SCREEN_DERECTION equals SCREEN_SHU, in the landscape ones otherwise. The game is landscape.
 */
public final class BuildConfig {
	public static final int SCREEN_SHU = 1;
	public static final int SCREEN_DERECTION = 0;
}
