/*
 * Queues user events in a local database and sends them to the server in batches. addEvent stores
 * an event under a per-day id, then starts an upload pass unless one is already running. The pass
 * either sends the next batch or, when offline, posts an UploadTask that tries again after
 * uploadPeriod. The uploading flag stays set until a pass finds nothing to send, so later adds do
 * not start parallel passes.
 */
package com.ixtanix.base.userevent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ixtanix.base.bean.UserEvent;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.IEvent;
import com.ixtanix.base.utils.MobileNetworkUtils;
import com.ixtanix.base.utils.MyLog;
import com.ixtanix.base.utils.TimeUtils;

/**
 * 用户行为收集服务.
 */
public class UploadEvents {
    private static String TAG = "UploadEventLogic";
    private final static int MAX_RETRY = 3;

    //用户行为上报时间基数,单位毫秒
    static int BASE_PERIOD = 1000;
    //默认30秒上报一次
    static long uploadPeriod = 30 * BASE_PERIOD;
    private int retryCount;
    boolean retryLimitReached = false;
    boolean uploading= false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so
     * delayed UploadTasks run on that thread.
     */
    private Handler handler = new Handler();
    UserEventDB db;
    private static UploadEvents instance;

    int pendingCount;
    private static final Object eventIdLock = new Object();

    public UploadEvents(){
        db = new UserEventDB(IBase.DEFAULT.getContext());
        db.clearOutdate();
    }

    /**
     * On Wi-Fi the period is 500 ms, otherwise 30 000 ms. Once the offline retry limit has been
     * hit it is 60 000 ms on any network.
     */
    void refreshUploadPeriod() {
        if (MobileNetworkUtils.isWIFI(IBase.DEFAULT.getContext())) {
            uploadPeriod = 500L;
        } else {
            uploadPeriod = 30 * BASE_PERIOD;
        }
        if (retryLimitReached) {
            uploadPeriod = 60 * BASE_PERIOD;
        }
        MyLog.i(TAG, "CUR UPLOAD_PEROID:-> " + uploadPeriod);
    }

    final void scheduleUpload() {
        MyLog.i(TAG, "doUploadEventsDelay");
        handler.postDelayed(new UploadTask(this), uploadPeriod);
    }

    final synchronized void uploadEvents() {
        uploading = true;
        if (!MobileNetworkUtils.isNetAvailable(IBase.DEFAULT.getContext())) {
            // The fourth offline pass in a row (retryCount 4 > 3) sets retryLimitReached, which
            // stretches the next delay to 60 s. Rescheduling goes on either way.
            if (++retryCount > MAX_RETRY) {
                MyLog.i(TAG, "nonet retry times out of max, stop upload!");
                retryLimitReached = true;
            }
            scheduleUpload();
        } else {
            retryCount = 0;
            String content = db.getEventList();
            // A null list means there is nothing to send. Clearing uploading lets the next
            // addEvent start a fresh pass.
            if (content == null) {
                MyLog.i(TAG, "no data, stop update");
                retryLimitReached = false;
                uploading = false;
                MyLog.i(TAG,"数据库的数据已全部上报，停止上报");
            } else {
                MyLog.i(TAG, "start upload:" + content);
                byte[] bits = content.getBytes();
                MyLog.i(TAG, "postBuffer.length :" + bits.length);
                boolean useLargeHeap = false;
                // A body over 4096 bytes asks the client for its large-heap variant.
                if(bits.length > 4096){
                    useLargeHeap = true;
                }
                IBase.DEFAULT.createClient(IBase.DEFAULT.getContext(), true,useLargeHeap).sendRequest(new UploadRequest(this, bits));
            }
        }
    }

    /**
     * A per-day counter is kept in the userevent_id preferences under the current date key. The id
     * is the date string with the counter appended and parsed as a long, so parsing needs
     * getYearMonthDay to return digits. The lock makes the read-increment-write atomic.
     */
    private static long nextEventId() {
        synchronized (eventIdLock) {
            long st = System.currentTimeMillis();
            SharedPreferences sp = IBase.DEFAULT.getContext().getSharedPreferences("userevent_id", Context.MODE_PRIVATE);
            String date = TimeUtils.getYearMonthDay();
            int index = sp.getInt(date, 0) + 1;
            sp.edit().putInt(date, index).commit();

            MyLog.i("Get event Id time:", "-->:" + (System.currentTimeMillis() - st));
            return Long.valueOf(date + index);
        }

    }

    public static UploadEvents getInstance() {
        if (instance == null) {
            synchronized (UploadEvents.class) {
                if (instance == null)
                    instance = new UploadEvents();
            }
        }
        return instance;
    }

    public void addEvent(IEvent ev) {
        UserEvent dp = new UserEvent(nextEventId(), TimeUtils.getDateTimeNow("yyyy-MM-dd HH:mm:ss"), ev);
        if (db.insertDataPoint(dp)) {
            //成功插入
    		MyLog.i(TAG, "event insert success!");
        }else{
    		MyLog.i(TAG, "event insert fail!");

        }
        // uploadEvents synchronizes on the same object, so two adds cannot both see uploading as
        // false and start two passes.
        synchronized (this) {
            if(!uploading){
                uploadEvents();
            }
        }
    }

    public void addEvent(String event, String ext1, String ext2, String ext3) {
        addEvent(new EventData(event, ext3, ext2, ext1));
    }
}
