/*
 * One scheduled step of the upload loop. Each run recomputes the upload period for the current
 * network, then tries another upload pass.
 */
package com.ixtanix.base.userevent;

import com.ixtanix.base.utils.MyLog;

final class UploadTask implements Runnable {
    private UploadEvents events;

    UploadTask(UploadEvents events) {
        this.events = events;
    }

    @Override
    public final void run() {
        MyLog.i("UploadEventLogic", "doUploadEventsDelay UPLOAD_PEROID:" + UploadEvents.uploadPeriod);
        events.refreshUploadPeriod();
        events.uploadEvents();
    }
}
