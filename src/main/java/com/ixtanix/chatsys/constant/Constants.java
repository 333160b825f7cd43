/*
 * Holds the asset folder prefix under which chat pictures are looked up.
 */
package com.ixtanix.chatsys.constant;

public class Constants {
	public static final String ASSET_CHATSYSTEM_PATH = "chat/pics/";
	
}
