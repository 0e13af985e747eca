/*
 * Reads and writes rows of the "pannel" table and the "enhancepannel" link table through the
 * database from BaseDao, and turns pannel rows into DeviceItem objects. Lookups map columns onto
 * setters: pannelId to subId, lineupId to subType, remoteId to brandId, pannelType to kind,
 * deviceId to modelId, ip to label and mac to code. insertPannel writes the same mapping back. An
 * enhancepannel row pairs a pid with a subpid, and findEnhancedPannel follows such a pair into
 * findPannelById. Each lookup passes its cursor to closeCursor before returning.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.hzy.tvmao.ir.device.ApplianceItem;
import com.hzy.tvmao.ir.device.DeviceItem;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class PannelDao extends BaseDao {

	private static PannelDao instance;

	/**
	 * Creates the shared instance on the first call and hands back that same object on every later
	 * call.
	 */
	public static final PannelDao getInstance() {
		if (instance == null) {
			instance = new PannelDao();
		}
		return instance;
	}

	/**
	 * 更新pannel的节目表号
	 */
	public long updateLineupId(int pannelId, int lineupId) {
		// Returns the number of rows changed, so 0 means no pannel has this pannelId; only the
		// lineupId column is written.
		ContentValues values = new ContentValues();
		values.put("lineupId", lineupId);
		
		String[] whereArgs = {String.valueOf(pannelId)};
		
		return getDatabase().update("pannel", values, "pannelId=?", whereArgs);
	}
	
	/**
	 * 更新pannel的遥控器id
	 */
	public long updateRemoteId(int pannelId, int remoteId) {
		// Same as updateLineupId but writes only remoteId; a result of 0 means no row matched.
		ContentValues values = new ContentValues();
		values.put("remoteId", remoteId);
		
		String[] whereArgs = {String.valueOf(pannelId)};
		
		return getDatabase().update("pannel", values, "pannelId=?", whereArgs);
	}

	/**
	 * 查找是否存在这个遥控器
	 * 
	 * @param remoteId
	 */
	public boolean existsByRemoteId(int remoteId) {
		// Counts matching rows instead of fetching them; any count of 1 or more gives true, so two
		// pannels sharing remoteId 5 still give true.
		boolean exist = false;
		
		Cursor cursor = getDatabase().rawQuery(
				"select count(*) from pannel where remoteId=?",
				new String[] { String.valueOf(remoteId) });

		if (cursor != null) {
			// count(*) yields exactly one row even when nothing matches, so the first row is read
			// without checking moveToFirst.
			cursor.moveToFirst();
			if (cursor.getInt(0) > 0) {
				exist = true;
			}
		}

		closeCursor(cursor);
		
		return exist;
	}

	/**
	 * 获取遥控器
	 * 
	 * @param pannelId
	 */
	public DeviceItem findRemotePannel(int pannelId) {
		// Only rows with pannelType 0 match, so another type or an unknown id gives null. A match
		// always becomes a RemoteItem, and ip and mac are not read here.
		DeviceItem item = null;

		Cursor c = getDatabase().rawQuery(
				"select * from pannel where pannelId=? And pannelType=0",
				new String[] { String.valueOf(pannelId) });

		if (c != null && c.moveToNext()) {

			int currentPannelId = c.getInt(c.getColumnIndex("pannelId"));
			int lineupId = c.getInt(c.getColumnIndex("lineupId"));
			int pannelType = c.getInt(c.getColumnIndex("pannelType"));
			int remoteId = c.getInt(c.getColumnIndex("remoteId"));

			item = new RemoteItem();
			item.setSubId(currentPannelId);
			// modelId is filled from the deviceId column, as in findPannelsByDevice.
			item.setModelId(c.getInt(c.getColumnIndex("deviceId")));
			item.setSubType(lineupId);
			item.setBrandId(remoteId);
			item.setKind(pannelType);

			AppLog.debug(currentPannelId + " pannelid geted");
		}

		closeCursor(c);

		return item;
	}

	/**
	 * 获取设备下的所有pannel
	 * 
	 * @param deviceId
	 */
	public List<DeviceItem> findPannelsByDevice(int deviceId) {

		// Gives an empty list, not null, when the device has no pannels; each row's concrete class
		// comes from DeviceItem.create(pannelType).
		List<DeviceItem> items = new ArrayList<DeviceItem>();

		Cursor c = getDatabase().rawQuery(
				"select * from pannel where deviceId=?",
				new String[] { String.valueOf(deviceId) });

		while (c != null && c.moveToNext()) {

			int pannelId = c.getInt(c.getColumnIndex("pannelId"));
			int lineupId = c.getInt(c.getColumnIndex("lineupId"));
			int pannelType = c.getInt(c.getColumnIndex("pannelType"));
			int remoteId = c.getInt(c.getColumnIndex("remoteId"));
			int modelId = c.getInt(c.getColumnIndex("deviceId"));
			String label = c.getString(c.getColumnIndex("ip"));
			String code = c.getString(c.getColumnIndex("mac"));

			DeviceItem item = DeviceItem.create(pannelType);
			item.setSubId(pannelId);
			item.setSubType(lineupId);
			item.setBrandId(remoteId);
			item.setKind(pannelType);
			item.setModelId(modelId);
			item.setLabel(label);
			item.setCode(code);
			items.add(item);

			AppLog.debug(pannelId + " pannelid geted");
		}

		closeCursor(c);

		return items;
	}

	/**
	 * 按照id获取pannel
	 * 
	 * @param pannelId
	 */
	public DeviceItem findPannelById(int pannelId) {

		// subId is taken from the argument rather than the row, and unlike findPannelsByDevice,
		// modelId is not set from the deviceId column.
		DeviceItem item = null;

		Cursor c = getDatabase().rawQuery(
				"select * from pannel where pannelId=?",
				new String[] { String.valueOf(pannelId) });

		if (c != null && c.moveToNext()) {

			int lineupId = c.getInt(c.getColumnIndex("lineupId"));
			int pannelType = c.getInt(c.getColumnIndex("pannelType"));
			int remoteId = c.getInt(c.getColumnIndex("remoteId"));
			String label = c.getString(c.getColumnIndex("ip"));
			String code = c.getString(c.getColumnIndex("mac"));

			item = DeviceItem.create(pannelType);
			item.setSubId(pannelId);
			item.setSubType(lineupId);
			item.setBrandId(remoteId);
			item.setKind(pannelType);
			item.setLabel(label);
			item.setCode(code);

		}

		closeCursor(c);

		return item;
	}

	/**
	 * 添加一个pannel
	 */
	public int insertPannel(DeviceItem item) {

		// pannelId is not put, so its value comes from the table itself; the row id returned by
		// insert is narrowed to int.
		ContentValues values = new ContentValues();
		values.put("pannelType", item.getKind());
		values.put("remoteId", item.getBrandId());
		values.put("deviceId", item.getModelId());
		values.put("ip", item.getLabel());
		values.put("mac", item.getCode());
		values.put("lineupId", item.getSubType());

		return (int) getDatabase().insert("pannel", null, values);
	}
	
	/**
	 * 删除设备下的所有pannel
	 * 
	 * @param deviceId
	 */
	public long deletePannelsByDevice(long deviceId) {
		String[] whereArgs = new String[] { String.valueOf(deviceId) };
		return getDatabase().delete("pannel", "deviceId = ? ", whereArgs);
	}

	/**
	 * Adds one enhancepannel row linking subPid under pid; nothing here checks for an existing
	 * pair first.
	 */
	public long bindSubPannel(long pid, long subPid) {
		AppLog.debug("bindPannel "+pid +"  "+subPid);
		ContentValues values = new ContentValues();
		values.put("pid", pid);
		values.put("subpid", subPid);

		return getDatabase().insert("enhancepannel", null, values);
	}

	/**
	 * Removes only the row holding exactly this pid and subPid pair.
	 */
	public long unbindSubPannel(long pid, long subPid) {
		AppLog.debug("unBindSubPannel "+pid +"  "+subPid);
		String[] whereArgs = new String[] { String.valueOf(pid), String.valueOf(subPid) };
		return getDatabase().delete("enhancepannel", "pid = ? AND subpid = ? ", whereArgs);
	}

	public long unbindAllSubPannels(long pid) {
		// The same id fills both placeholders, so rows where it is either the parent or the child
		// are all removed.
		String[] whereArgs = new String[] { String.valueOf(pid), String.valueOf(pid) };
		return getDatabase().delete("enhancepannel", "subpid = ? or pid = ?", whereArgs);
	}

	public DeviceItem findEnhancedPannel(int pid) {
		// Only the first joined row is read. A subpid of 0, no link at all, or a linked pannel
		// that is an ApplianceItem all give null.
		DeviceItem item = null;

		Cursor cursor = getDatabase().rawQuery("select * from pannel,enhancepannel where enhancepannel.pid=?", new String[] { String.valueOf(pid) });

		if (cursor != null && cursor.moveToNext()) {
			int sid = cursor.getInt(cursor.getColumnIndex("subpid"));
			if (0 != sid) {
				item = findPannelById(sid);
			}
		}

		if (item instanceof ApplianceItem) {
			item = null;
		}

		closeCursor(cursor);

		return item;
	}
}
