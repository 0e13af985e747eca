/*
 * Stores and reads a device's channel lineup as a whole. storeLineup turns downloaded channel
 * entries into ChannelBean objects and hands them to replaceLineup, which, inside a transaction on
 * DbHelper's writable database, clears the device's lineup rows, encodes every bean and passes the
 * list to the db manager. queryLineup reads the device's beans back and decodes each one, and
 * channelMap indexes that result by each bean's key. Exceptions from the db manager are printed,
 * after which queryLineup returns null.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.ChannelKey;
import com.seldeno.app.data.LineupData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LineupDao2
{
	private static LineupDao2 instance = null;

	public final static LineupDao2 getInstance()
	{
		if (instance == null)
		{
			instance = new LineupDao2();
		}
		return instance;
	}
	/**
	 * Builds one bean per entry, tagged with did and lineupId and with state reset to 0, then
	 * replaces the whole lineup. chList must not be null.
	 */
	public synchronized void storeLineup(int did, int lineupId, List<LineupData.Chnnum> chList)
	{
		List<ChannelBean> chns = new ArrayList<ChannelBean>();
		for (final LineupData.Chnnum ch : chList) 
		{
			ChannelBean chn = new ChannelBean();
			chn.channelId = ch.cid;
			chn.number = ch.num;
			chn.name = ch.name;
			chn.ctrid = ch.ctrid;
			chn.hd = ch.hd;
			chn.hidden = ch.hidden;
			chn.lineupId = lineupId;
			chn.logo = ch.logo;
			chn.state = 0;
			chn.type = ch.type;
			chn.fee = ch.fee;
			chn.deviceId = did;
			chns.add(chn);
		}
		replaceLineup(did, chns);
	}
	/**
	 * Returns null when queryLineup failed and an empty map when the device has no rows; beans
	 * with equal keys overwrite earlier ones, so the last one read wins.
	 */
	public HashMap<ChannelKey, ChannelBean> channelMap(int did)
	{
		List<ChannelBean> currentChanList = queryLineup(did);
		HashMap<ChannelKey, ChannelBean> oldChMap = null;
		if (currentChanList != null) 
		{
			oldChMap = new HashMap<ChannelKey, ChannelBean>();
			for (int i = 0; i < currentChanList.size(); ++i) 
			{
				ChannelBean chn = currentChanList.get(i);
				oldChMap.put(chn.key(), chn);
			}
		}
		return oldChMap;
	}
	/**
	 * Clears the device's rows without a transaction; an exception is printed and ignored.
	 */
	public void deleteLineup(int did) {
		try {
			String sql = "delete from lineup where device_id= " + did;
			DbHelper.getInstance().getDbManager().a(sql);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
    }
    /**
     * Replace the rows 
     */
    public void replaceLineup(int did, List<ChannelBean> chs)
    {
        //setTransactionSuccessful/endTransaction 是必须成对出现,二者缺一不可.
		try {
			// setTransactionSuccessful is reached only if both the delete and the list write
			// finish without exception; otherwise endTransaction in finally ends the transaction
			// without marking success.
			DbHelper.getInstance().getWritableDatabase().beginTransaction();
			String sql = "delete from lineup where device_id= " + did;
			DbHelper.getInstance().getDbManager().a(sql);
			// Beans must be encoded before writing; the beans built in storeLineup arrive
			// unencoded.
			for (int i = 0; i < chs.size(); ++i) {
				ChannelBean ch = chs.get(i);
				ch.encode();
			}
			DbHelper.getInstance().getDbManager().a(chs);
			DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		} finally {
			DbHelper.getInstance().getWritableDatabase().endTransaction();
		}

    }

	public List<ChannelBean> queryLineup(int did)
	{
		List<ChannelBean> lineups = null;

		try {
			lineups = DbHelper.getInstance().getDbManager().b(com.c.a.c.c.g.a(ChannelBean.class).b("device_id", "=", String.valueOf(did)));
			// Each loaded bean is decoded in place, the reverse of the encode done before writing.
			for (int i = 0; i < lineups.size(); ++i) {
				ChannelBean chb = lineups.get(i);
				chb.decode();
			}
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
			// null, not an empty list, tells callers the query failed; channelMap passes this on
			// as a null map.
			lineups = null;
		}
		return lineups;
	}
	
}
