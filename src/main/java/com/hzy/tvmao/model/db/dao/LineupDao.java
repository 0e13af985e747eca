/*
 * Persists AcDiyState records through the c_2 instance from DbHelper, held by a lazily built
 * singleton. Lookups and deletes are keyed on a "deviceid" column, and single updates are keyed on
 * "id". Errors of type com.c.a.d.b are printed and swallowed throughout.
 */
package com.hzy.tvmao.model.db.dao;

import com.c.a.c.c.g;
import com.c.a.c.c.k;
import com.c.a.c_2;
import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.AcDiyState;

import java.util.List;

public class LineupDao{
	private static LineupDao instance;
	private c_2 dbManager;

	public static LineupDao getInstance() {
		if(instance == null) {
			instance = new LineupDao();
		}
		return instance;
	}

	private LineupDao() {
		dbManager = DbHelper.getInstance().getDbManager();
	}

	public void saveList(int deviceId, List<AcDiyState> tableList) {
		try {
			dbManager.a(tableList);
		} catch (com.c.a.d.b e) {

			e.printStackTrace();
		}
	}

	public List<AcDiyState> findAll() {
		List<AcDiyState> tableList = null;

		try {
			tableList = dbManager.b(g.a(AcDiyState.class));
			// An empty result is turned into null, so callers see null both for no rows and for a
			// failure.
			if (tableList != null && tableList.size() != 0) {
			} else {
				tableList = null;
			}
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}

		return tableList;
	}

	public List<AcDiyState> findByDeviceId(int deviceId) {
		List<AcDiyState> tableList = null;

		try {
			tableList =
					dbManager.b(g.a(AcDiyState.class).a(
							k.a("deviceid", "=", deviceId))
							.a("id", true));
			if (tableList != null && tableList.size() != 0) {
				for (int i = 0; i < tableList.size(); i++) {
					AcDiyState tableBean = tableList.get(i);
					tableBean.applyState(tableBean.getState());
				}
			} else {
				tableList = null;
			}
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}

		return tableList;
	}

	public void deleteByDeviceId(int deviceId) {
		try {
			dbManager.a(AcDiyState.class, k.a("deviceid", "=",
					deviceId));
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}

	public void insert(int deviceId, AcDiyState tableBean) {
		try {
			dbManager.b(tableBean);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}

	public void update(int deviceId, AcDiyState tableBean) {
		try {
			dbManager.c(tableBean);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}

	public void updateById(AcDiyState tableBean) {
		try {
			// Unlike update, which passes only the bean, this names the row explicitly by the
			// bean's getId value.
			dbManager.a(tableBean,
					k.a("id", "=", tableBean.getId()), (String[]) null);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}
}
