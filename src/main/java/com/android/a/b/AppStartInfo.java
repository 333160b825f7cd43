package com.android.a.b;

/**
 * The channel id the game server login carries, and the network class at start:
 * 0 unknown, 1 2G, 2 3G, 3 4G, 4 Wi-Fi. AppInitializer fills them.
 */
public class AppStartInfo {
    public static String channelId;
    public static int networkClass;
}
