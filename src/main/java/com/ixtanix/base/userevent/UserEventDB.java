/*
 * SQLite store for pending user events. Rows are inserted one at a time and deleted once older
 * than three days. They are read newest first in a batch sized by network type and returned as a
 * JSON array. After upload they are removed with deleteUploaded, which deletes the ids recorded by
 * the latest getEventList that found rows. Each method opens and closes the database under a
 * static lock shared by all instances.
 */
package com.ixtanix.base.userevent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtanix.base.bean.UserEvent;
import com.ixtanix.base.bean.upload.UserEventInfoUpload;
import com.ixtanix.base.entry.IAppInfo;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.utils.MobileNetworkUtils;
import com.ixtanix.base.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为收集存储表.
 *
 */
public class UserEventDB extends SQLiteOpenHelper {
    private static String TAG = UserEventDB.class.getSimpleName();


    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "user_events1.db";
    private static final String TABLE_NAME = "user_events";
    private static final String CREATE_TABLE_PREFIX
            = "CREATE TABLE IF NOT EXISTS ";
    private static final String DROP_TABLE_PREFIX
            = "DROP TABLE IF EXISTS ";

    /**
     * The INDEX_ constants must follow the column order in CREATE_TABLE_COLUMNS, because
     * getEventList reads select * by position: id 0, time 1, eventid 2, ext1 3, ext2 4, ext3 5.
     */
    private static final String COLUMN_ID = "id";
    private static final int INDEX_ID = 0;
    private static final String COLUMN_TIME = "time";
    private static final int INDEX_TIME = 1;
    private static final String COLUMN_EVENT_ID = "eventid";
    private static final int INDEX_EVENT_ID = 2;
    private static final String COLUMN_EXT1 = "ext1";
    private static final int INDEX_EXT1 = 3;
    private static final String COLUMN_EXT2 = "ext2";
    private static final int INDEX_EXT2 = 4;
    private static final String COLUMN_EXT3 = "ext3";
    private static final int INDEX_EXT3 = 5;

    /**
     * id is the primary key, so inserting an id that is already stored fails and insertDataPoint
     * returns false.
     */
    private static final String CREATE_TABLE_COLUMNS
            = " (" + COLUMN_ID + " LONG PRIMARY KEY, "
            + COLUMN_TIME + " TEXT NOT NULL, "
            + COLUMN_EVENT_ID + " TEXT NOT NULL, "
            + COLUMN_EXT1 + " TEXT, "
            + COLUMN_EXT2 + " TEXT, "
            + COLUMN_EXT3 + " TEXT"
            + ");";
    private static Object lock = new Object();
    /**
     * Holds the comma-separated ids of the last batch read until deleteUploaded removes those
     * rows. Each batch read overwrites it.
     */
    private String uploadedIds = null;

    public UserEventDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    //  过期数据：当前时间-日常时间>3天，在使用接口时，直接删除。
    public void clearOutdate() {
        // Compares epoch seconds of now with the stored time text, which addEvent writes as
        // yyyy-MM-dd HH:mm:ss. Rows more than 259 200 seconds (3 × 24 × 3600) older are deleted.
        synchronized (lock) {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                //清除3天以前的数据
                String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + "strftime('%s','now')-strftime('%s', " + COLUMN_TIME + ")" + " > " + 3 * 24 * 3600;
                db.execSQL(sql);
                db.close();
                MyLog.i(TAG, "clear outdate suc!");
            }
        }
    }

    /**
     * Does nothing until getEventList has recorded a batch. A batch with ids 9, 7 and 4 gives
     * DELETE … WHERE id IN ( 9,7,4 ). The field is then cleared, so a second call does nothing.
     */
    public void deleteUploaded() {
        if (uploadedIds != null) {
            synchronized (lock) {
                SQLiteDatabase db = getWritableDatabase();
                if (db != null) {
                    String sql = "delete from " + TABLE_NAME + " where " + COLUMN_ID + " in" + " ( " + uploadedIds + " )";
                    db.execSQL(sql);
                    db.close();
                    MyLog.i(TAG, "delete uploaded suc, ids:" + uploadedIds);
                    uploadedIds = null;
                }
            }
        }
    }

    /**
     * Returns a JSON array string, or null when no database is available or no rows are read. As a
     * side effect it records the batch's ids for deleteUploaded. The batch size is 100 on Wi-Fi,
     * 50 when getNetworkClass returns 2, and otherwise 10.
     */
    public String getEventList() {
        //获取未上报的前10/50/100条事件。
        int eventLimited = 10;
        if (MobileNetworkUtils.isWIFI(IBase.DEFAULT.getContext())) {
            eventLimited = 100;
        } else {
            int netType = MobileNetworkUtils.getNetworkClass(IBase.DEFAULT.getContext());
            if (netType == 2) {
                eventLimited = 50;
            } else {
                eventLimited = 10;
            }
        }
        MyLog.i("event limit:", "->" + eventLimited);
        long time = System.currentTimeMillis();


        List<UserEventInfoUpload> eventData = new ArrayList<UserEventInfoUpload>();

        synchronized (lock) {
            SQLiteDatabase db = this.getReadableDatabase();
            StringBuilder ids = new StringBuilder();
            if (db == null) {
                return null;
            }
            // Descending id order takes the newest events first. When more rows are waiting than
            // the limit, the older ones stay for later passes.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " order by " + COLUMN_ID
                    + " desc limit " + eventLimited + "; ", null);
            if (cursor != null && cursor.moveToFirst()) {
                // Package, channel, version and device fields come from the running app rather
                // than the row, so they reflect the values at upload time.
                IAppInfo appInfo = IBase.DEFAULT.getAppInfo();
                do {
                    try {
                        UserEventInfoUpload event = new UserEventInfoUpload();
                        event.pkgName = appInfo.getPackageName();
                        event.channelId = appInfo.getChannelId();
                        event.appVerCode = appInfo.getVerNumber();
                        event.deviceId = IBase.DEFAULT.getDeviceId();
                        event.clientTime = cursor.getString(INDEX_TIME);
                        event.eventId = cursor.getString(INDEX_EVENT_ID);
                        event.ext1 = cursor.getString(INDEX_EXT1);
                        event.ext2 = cursor.getString(INDEX_EXT2);
                        event.ext3 = cursor.getString(INDEX_EXT3);
                        event.id = cursor.getLong(INDEX_ID);
                        ids.append(cursor.getString(INDEX_ID) + ",");
                        eventData.add(event);
                    } catch (Exception e) {
                        continue;
                    }
                } while (cursor.moveToNext());
                // Drops the trailing comma, so 9,7,4, becomes 9,7,4.
                uploadedIds = ids.substring(0, ids.length() - 1);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
                return null;
            }
            cursor.close();
            db.close();
        }

        if (eventData.size() == 0) return null;
        JSONArray jsonArray = new JSONArray();
        for (UserEventInfoUpload u : eventData) {
            // org.json drops a key whose value is null, so missing extras are simply absent from
            // the object. A row whose put throws is left out of the array.
            try {
                JSONObject obj = new JSONObject();
                obj.put(COLUMN_ID, u.id);
                obj.put("deviceId", u.deviceId);
                obj.put("packageName", u.pkgName);
                obj.put("channelId", u.channelId);
                obj.put("clientTime", u.clientTime);
                obj.put("eventId", u.eventId);
                obj.put(COLUMN_EXT1, u.ext1);
                obj.put(COLUMN_EXT2, u.ext2);
                obj.put(COLUMN_EXT3, u.ext3);
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String ret = jsonArray.toString();
        MyLog.i(TAG, "getEventList suc, count=" + eventData.size() + ", useTime:" + (System.currentTimeMillis() - time) + ",eventLimited" + eventLimited);
        return ret;
    }


    /**
     * Returns true when SQLite accepted the row. insert gives -1 on failure, such as a duplicate
     * id, and false is also returned when no writable database is available.
     */
    public boolean insertDataPoint(UserEvent dp) {

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, dp.id);
        values.put(COLUMN_TIME, dp.clientTime);
        values.put(COLUMN_EVENT_ID, dp.event);
        values.put(COLUMN_EXT1, dp.ext1);
        values.put(COLUMN_EXT2, dp.ext2);
        values.put(COLUMN_EXT3, dp.ext3);


        synchronized (lock) {
            long inserted = -1;
            SQLiteDatabase dbwr = getWritableDatabase();
            if (dbwr != null) {
                inserted = dbwr.insert(TABLE_NAME, null, values);
                dbwr.close();
            }
            return inserted != -1;
        }

    }

    /**
     * Runs once, when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_PREFIX + TABLE_NAME + CREATE_TABLE_COLUMNS);

    }

    /**
     * An upgrade drops the table, discarding any stored events, then recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE_PREFIX + TABLE_NAME);
        db.execSQL(CREATE_TABLE_PREFIX + TABLE_NAME + CREATE_TABLE_COLUMNS);
    }
}
