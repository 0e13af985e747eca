/*
 * Stores channel lineups and AC presets in SQLite through the DAOs and reads them back.
 * freshDatabase nulls the static instance fields of DbHelper and LineupDao by reflection before
 * each test. Lineup rows are kept per device id, and channelMap indexes one device's rows by a
 * ChannelKey of channel id, type and kind.
 */
package com.hzy.tvmao.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hzy.tvmao.model.db.bean.AcDiyState;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.ChannelKey;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.seldeno.app.data.LineupData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The ORM (com.c.a stand-in) stores entities in SQLite and reads them back through the DAOs. */
@RunWith(RobolectricTestRunner.class)
public class DaoStoreTest {

	@Before
	public void freshDatabase() throws Exception {
		for (Class<?> c : new Class<?>[] { DbHelper.class, LineupDao.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/**
	 * hd is stored as a short. The lookups below show it serving as the key's channelKind: hd 1 is
	 * found with kind 1.
	 */
	private static LineupData.Chnnum chn(int cid, int num, String name, String ctrid, int hd) {
		LineupData.Chnnum c = new LineupData.Chnnum();
		c.cid = cid;
		c.num = num;
		c.name = name;
		c.ctrid = ctrid;
		c.hd = (short) hd;
		return c;
	}

	@Test
	public void lineupIsStoredPerDeviceAndFoundByKeyValues() {
		LineupDao2 dao = LineupDao2.getInstance();
		// The arguments are device id then lineup id, since queryLineup(7) later returns lineupId
		// 71 from the replacing call.
		dao.storeLineup(7, 70, Arrays.asList(chn(1, 5, "CCTV-1", "cn", 0), chn(1, 105, "CCTV-1 HD", "cn", 1)));
		dao.storeLineup(8, 80, Arrays.asList(chn(2, 6, "BTV", "cn", 0)));
		// storing again replaces the device's rows
		dao.storeLineup(7, 71, Arrays.asList(chn(1, 5, "CCTV-1", "cn", 0), chn(1, 105, "CCTV-1 HD", "cn", 1)));

		List<ChannelBean> seven = dao.queryLineup(7);
		// Two rows, not four, show that the second store for device 7 replaced its rows.
		assertEquals(2, seven.size());
		assertEquals(71, seven.get(0).lineupId);

		HashMap<ChannelKey, ChannelBean> map = dao.channelMap(7);
		ChannelKey key = new ChannelKey();
		key.channelId = 1;
		key.channelType = "cn";
		key.channelKind = 1;
		// Channel 1 has two rows that differ only in hd, and kind chooses between them: kind 1
		// gives the HD name, kind 0 gives number 5.
		assertEquals("CCTV-1 HD", map.get(key).name);
		key.channelKind = 0;
		assertEquals(5, map.get(key).number);
		key.channelId = 2;
		// Maps are per device: channel 2 exists only under device 8.
		assertNull(map.get(key));
		assertNotNull(dao.channelMap(8).get(key));
	}

	@Test
	public void acPresetsKeepTheirStateAndRename() {
		AcDiyState summer = new AcDiyState();
		summer.setDeviceId(3);
		summer.setName("summer");
		// The state is '|'-separated "key,value" pairs, and getStateList maps each key to its
		// value, so 2 → 4 and 3 → 26.
		summer.setState("1,0|3,26|2,4");
		LineupDao.getInstance().saveList(3, Arrays.asList(summer));

		AcDiyState read = LineupDao.getInstance().findByDeviceId(3).get(0);
		assertEquals(4, read.getStateList().get(2));
		assertEquals(26, read.getStateList().get(3));
		read.renameState("night");
		LineupDao.getInstance().updateById(read);
		assertEquals("night", LineupDao.getInstance().findByDeviceId(3).get(0).getName());
		// A device with no presets gives null, not an empty list.
		assertNull(LineupDao.getInstance().findByDeviceId(4));
	}
}
