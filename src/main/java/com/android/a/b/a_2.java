package com.android.a.b;

/**
 * The channel id (n) the game server login carries, and the network class (k) at start:
 * 0 unknown, 1 2G, 2 3G, 3 4G, 4 Wi-Fi. AppInitializer fills them.
 */
public class a_2 {
    public static String n;
    public static int k;
}
