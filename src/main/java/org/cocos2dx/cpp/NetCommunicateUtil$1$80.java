/*
 * Runnable that schedules NetCommunicateUtil$1$80$1, and through it
 * NetCommunicateUtil.startTcpConnect, instead of reconnecting at once. new Handler() binds to the
 * calling thread's Looper, so run must execute on a thread that has one.
 */
package org.cocos2dx.cpp;

import android.os.Handler;

final class NetCommunicateUtil$1$80 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$80(final NetCommunicateUtil$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public final void run() {
        // retry the TCP connection after three seconds
        new Handler().postDelayed(new NetCommunicateUtil$1$80$1(this), 3000L);
    }
}
