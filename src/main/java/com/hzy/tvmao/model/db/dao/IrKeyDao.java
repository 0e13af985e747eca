/*
 * Stores and loads CustomKeyBean entries through the c_2 instance obtained from DbHelper when the
 * lazily built singleton is created. Lookups filter on a "deviceid" column, and updates filter on
 * "keyposition" as well. Every method catches com.c.a.d.b and only prints it, so failures are
 * invisible to callers.
 */
package com.hzy.tvmao.model.db.dao;

import com.c.a.c.c.g;
import com.c.a.c.c.k;
import com.c.a.c_2;
import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;

import java.util.List;

public class IrKeyDao{
	private static IrKeyDao instance;
	private c_2 dbManager;

	public static IrKeyDao getInstance() {
		if(instance == null) {
			instance = new IrKeyDao();
		}
		return instance;
	}

	private IrKeyDao() {
		dbManager = DbHelper.getInstance().getDbManager();
	}

	public List<CustomKeyBean> findByDeviceId(int deviceId) {
		List<CustomKeyBean> irList = null;
		try {
			irList =
					dbManager.b(g
							.a(CustomKeyBean.class)
							.a(k.a("deviceid", "=", deviceId)));
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}

		// Stays null, not an empty list, when the call throws.
		return irList;
	}

	public void update(CustomKeyBean irKeyEntity, String label, int deviceId) {

		try {
			// The row is picked by the key's position from getPos() together with the given
			// deviceId, not by an id.
			dbManager.a(irKeyEntity,
					(k
							.a("keyposition", "=", irKeyEntity.getPos())
							.b("deviceid", "=", deviceId)), (String[]) null);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}

	}

	public void saveAll(List<CustomKeyBean> irKeyEntities) {
		try {
			dbManager.a(irKeyEntities);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}

	}

	public void insert(CustomKeyBean irKeyEntity) {
		try {
			dbManager.b(irKeyEntity);
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}

	public void deleteByDeviceId(int deviceId) {
		try {
			dbManager.a(CustomKeyBean.class,
					k.a("deviceid", "=", deviceId));
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}


}
