/*
 * Calls gameOverCallback with the fixed code -2, unlike the 0 to 2 codes of NetCommunicateUtil$2.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$4 implements Runnable {
    @Override
    public final void run() {
        JniGameCallback.gameOverCallback(-2);
    }
}
