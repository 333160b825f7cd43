/*
 * Stand-in for the Cocos2d-x engine: the one place where everything the engine receives from Java
 * (scripts and native callbacks) is printed, in order, and kept.
 */
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Engine {
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    public static void receive(String what) {
        RECEIVED.add(what);
        System.out.println("ENGINE <- " + what);
    }
}
