/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine is a host, not part of this repo).
 * evalString prints the script it gets, as the engine would run it, and keeps it for the start and the tests.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Engine.receive("evalString " + script);
        return 0;
    }
}
