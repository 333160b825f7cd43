/*
 * Android service that records analytics events through the UploadEvents singleton. It records one
 * event when it is created and one for each start intent that carries the trigger action. That
 * event's name and three extras are read from the intent extras. Binding is refused by returning
 * null.
 */
package com.ixtanix.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixtanix.base.userevent.UploadEvents;

public class BaseService extends Service {
    public final static String ACTION_TRIGGER_EVENT = "action.trigger.event";
    public final static String BASE_SERVICE_ACTION = "com.ixtanix.base.service.action";
    private static String TAG = "BaseService";
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        UploadEvents.getInstance().addEvent("ASDK_SERVICE_ONCREATE" , null ,
                null , null);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system may deliver when it restarts the service, records
        // nothing.
        if(intent != null && ACTION_TRIGGER_EVENT.equals(intent.getAction())){
            UploadEvents.getInstance().addEvent(intent.getStringExtra("event") , intent.getStringExtra("ext1") ,
                    intent.getStringExtra("ext2") , intent.getStringExtra("ext3"));
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
