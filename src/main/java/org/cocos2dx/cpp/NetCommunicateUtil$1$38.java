/*
 * Runnable that reports the captured string through JniGameCallback.noticeCallback with kind 0,
 * then requests each notice's image through DownLoadUtil.loadPng under group 1.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.NoticeItem;

final class NetCommunicateUtil$1$38 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;
    private final NoticeItem[] notices;

    NetCommunicateUtil$1$38(NetCommunicateUtil$1 outer, String data, NoticeItem[] notices) {
        this.outer = outer;
        this.data = data;
        this.notices = notices;
    }

    public final void run() {
        JniGameCallback.noticeCallback(0, this.data);
        // A null or empty notice array skips the downloads, but the callback above has already
        // run; indices start at 1.
        if (this.notices != null && this.notices.length > 0) {
            for (int i = 0; i < this.notices.length; i++) {
                DownLoadUtil.loadPng(1, i + 1, this.notices[i].imageUrl);
            }
        }
    }
}
