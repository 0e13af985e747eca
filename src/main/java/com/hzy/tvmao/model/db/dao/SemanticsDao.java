/*
 * Keeps a SemanticsBean record through the DbManager from DbHelper and exposes its version number.
 * saveSemantics runs its two DbManager calls inside one transaction on the writable database.
 * getSemanticsValue wraps getSemantics so that any failure becomes 0.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.SemanticsBean;
import com.hzy.tvmao.utils.AppLog;

public class SemanticsDao extends BaseDao {
	
	private static final SemanticsDao instance = new SemanticsDao();
	
	public static final SemanticsDao getInstance() {
		return instance;
	}
	
	/**
	 * Synchronized on the same instance as saveSemantics, so a read never runs in the middle of a
	 * save on this object.
	 */
	public synchronized SemanticsBean getSemantics()
			throws com.c.a.d.b {
		
		SemanticsBean semantics = (SemanticsBean) DbHelper.getInstance().getDbManager().a((com.c.a.c.c.g.a(SemanticsBean.class).a("id", true)));

		return semantics;
	}
	
	public synchronized void saveSemantics(SemanticsBean semantics)
			throws com.c.a.d.b {
		// The transaction is always ended in finally, and it commits only when both DbManager
		// calls return without throwing.
		DbHelper.getInstance().getWritableDatabase().beginTransaction();
		try {
			DbHelper.getInstance().getDbManager().a(SemanticsBean.class);
		    DbHelper.getInstance().getDbManager().b(semantics);
			DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
		} finally {
			DbHelper.getInstance().getWritableDatabase().endTransaction();
		}
	}
	
	public int getSemanticsValue() {
		// Gives 0 when no record exists or reading throws, so callers cannot tell those cases from
		// a stored version of 0.
		int value = 0;
		
		try {
			SemanticsBean semantics = getSemantics();
			if(semantics!=null){
				value = semantics.getVersion();
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.debug("读取Sementics失败");
		}
		
		return value;
	}
}
