/*
 * Manages rows of the "device" table as Device objects, using the database held by BaseDao.
 * findAll fills each Device with a fixed column-to-setter mapping, and the update methods that
 * take a Device rely on that mapping to find its row again, since the deviceId column lives in the
 * Device's type. Writes go straight through SQLiteDatabase with no exception handling, while
 * findAll and existsById catch and print failures.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceDao extends BaseDao {
    private static DeviceDao instance;

    /**
     * Built on the first call; construction runs BaseDao's constructor, which fetches the
     * database.
     */
    public static final DeviceDao getInstance() {
        if (instance == null) {
            instance = new DeviceDao();
        }
        return instance;
    }

    public List<Device> findAll() {
        List list = new ArrayList<Device>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("select * from device", null);
            while (cursor != null && cursor.moveToNext()) {
                // Columns land in crossed Device fields: deviceId in type, deviceName in deviceId,
                // brandName in name, deviceType in roomId, brandId in remoteId, rank in sortOrder
                // and model in serial. updateRanks and updateLastUseDate read getType() back as
                // the row key.
                int deviceId = cursor.getInt(cursor.getColumnIndex("deviceId"));
                String deviceName = cursor.getString(cursor.getColumnIndex("deviceName"));
                int deviceType = cursor.getInt(cursor.getColumnIndex("deviceType"));
                int rank = cursor.getInt(cursor.getColumnIndex("rank"));
                String brandName = cursor.getString(cursor.getColumnIndex("brandName"));
                int brandId = cursor.getInt(cursor.getColumnIndex("brandId"));
                String model = cursor.getString(cursor.getColumnIndex("model"));
                String last_use_date = cursor.getString(cursor.getColumnIndex("last_use_date"));
                // last_use_date is read as text and converted here, while updateLastUseDate writes
                // it as a long.
                long last_use_date_long = StringUtils.toLong(last_use_date);
                Device deviceBean = new Device();
                deviceBean.setName(brandName);
                deviceBean.setType(deviceId);
                deviceBean.setSortOrder(rank);
                deviceBean.setDeviceId(deviceName);
                deviceBean.setRoomId(deviceType);
                deviceBean.setRemoteId(brandId);
                deviceBean.setSerial(model);
                deviceBean.setUpdatedAt(last_use_date_long);
                list.add(deviceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch as well, so the cursor is closed either way; a failure mid-loop
        // returns the devices read so far.
        closeCursor(cursor);
        return list;
    }

    public void updateRanks(List<Device> bkdList) {
        getDatabase().beginTransaction();
        // Rank becomes the list position, e.g. [A, B, C] gets ranks 0, 1 and 2, and each Device's
        // sortOrder is set to match so the in-memory list agrees with the table.
        for (int i = 0; i < bkdList.size(); i++) {
            Device bkd = bkdList.get(i);
            AppLog.debug(bkd.getDeviceId());
            bkd.setSortOrder(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("rank", i);
            String args[] = new String[] {
                    String.valueOf(bkd.getType())
            };
            getDatabase().update("device", contentValues, "deviceId=?", args);
        }
        // Marking success before endTransaction commits all the rank updates together.
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }

    public void updateName(String deviceName, int deviceId) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("deviceName", deviceName);
        String args[] = new String[] {
                String.valueOf(deviceId)
        };
        getDatabase().update("device", contentValues, "deviceId=?", args);

    }

    public void updateLastUseDate(long lastUseDate, Device device) {
        AppLog.debug(" device " + device.getDeviceId() + " updated lastUseTime " + lastUseDate);
        ContentValues contentValues = new ContentValues();
        // The long goes into a VARCHAR column, and the in-memory Device is updated too so callers
        // need not reload it.
        contentValues.put("last_use_date", lastUseDate);

        device.setUpdatedAt(lastUseDate);
        String args[] = new String[] {
                String.valueOf(device.getType())
        };
        getDatabase().update("device", contentValues, "deviceId=?", args);
    }

    public void updateType(int type, int deviceId) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("deviceType", type);
        String args[] = new String[] {
                String.valueOf(deviceId)
        };
        getDatabase().update("device", contentValues, "deviceId=?", args);

    }

    public long insert2(String name, String brandName, int type) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deviceName", name);
        contentValues.put("brandName", brandName);
        contentValues.put("deviceType", type);
        // Returns the new row id from SQLiteDatabase.insert, which is -1 on failure; brandId takes
        // the column default of -1 and model stays null.
        return getDatabase().insert("device", null, contentValues);
    }

    public boolean exists(String deviceName) {
        Cursor cursor =
                getDatabase().query("device", new String[] {
                    "deviceName"
                }, "deviceName=?", new String[] {
                    deviceName
                }, null, null, null, null);
        boolean result;
        // Any matching row means the name exists, and the cursor is closed on both branches before
        // returning.
        if (cursor.moveToNext()) {
            cursor.close();
            result = true;
        } else {
            cursor.close();
            result = false;
        }
        return result;
    }

    public long insertWithBrand(String name, String brandName, int type, int brandId, String model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deviceName", name);
        contentValues.put("brandName", brandName);
        contentValues.put("deviceType", type);
        contentValues.put("brandId", brandId);
        contentValues.put("model", model);
        return getDatabase().insert("device", null, contentValues);
    }

    public long delete2(long deviceId) {
        String args[] = new String[] {
                String.valueOf(deviceId)
        };
        // Returns the number of rows removed, which is 0 when no device has that id.
        return getDatabase().delete("device", "deviceId = ? ", args);
    }

    public boolean existsById(int deviceId) {
        boolean result = false;
        Cursor c = null;
        try {
            c =
                    getDatabase().rawQuery("select deviceId from device where deviceId =? ",
                            new String[] {
                                    String.valueOf(deviceId)
                            });
            // A nonzero row count means the id is present; any exception leaves the result false.
            int count = c.getCount();
            if (count == 0) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeCursor(c);
        return result;
    }
}
