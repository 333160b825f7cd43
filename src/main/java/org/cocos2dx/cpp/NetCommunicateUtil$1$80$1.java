/*
 * Posted by NetCommunicateUtil$1$80 with a delay; when it fires it calls
 * NetCommunicateUtil.startTcpConnect to open the TCP connection again.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$80$1 implements Runnable {
    final /* synthetic */ NetCommunicateUtil$1$80 this$2;
    
    NetCommunicateUtil$1$80$1(final NetCommunicateUtil$1$80 this$2) {
        this.this$2 = this$2;
    }
    
    @Override
    public final void run() {
        NetCommunicateUtil.startTcpConnect();
    }
}
