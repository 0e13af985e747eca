/*
 * Keeps an in-memory Room of devices in step with the database DAOs for devices, IR data, panels
 * and keys. Lookups scan the Room that getCache() builds lazily. Insert, replace and delete
 * methods open a transaction on DbHelper's writable database, write through the DAOs, and then
 * either rebuild the Room with initCache() or patch the affected cached devices. The device id
 * saved under tvWallBindDeviceKey is the one getMode() and setRemoteIndex() act on. ApplyCodeTask,
 * ResetCurrentTask and SaveRemoteListTask are started from here with this controller and the
 * caller's callback.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.ControlApiBase;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.RemoteNameEdit;
import com.hzy.tvmao.control.RemoteSyncManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.DeviceItem;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.ir.device.Room;
import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.model.db.dao.IrDataDao;
import com.hzy.tvmao.model.db.dao.IrKeyDao;
import com.hzy.tvmao.model.db.dao.PannelDao;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

import java.util.ArrayList;
import java.util.List;

public class IrController extends ControlApiBase {

    /**
     * Null until the first getCache() or initCache(), and replaced by a new Room on every
     * initCache().
     */
    public Room cache;
    private static IrController instance;
    
    //机顶盒控制模式
    public static int MODE_NONE = 0;
    /**
     * Values are fixed at class init from MODE_NONE: NONE 0, SIMPLE 1, ADVANCED 2; DISABLED is
     * also 0, so a mode of 0 cannot tell NONE from DISABLED.
     */
    public static int MODE_SIMPLE = MODE_NONE + 1;
    public static int MODE_ADVANCED = MODE_SIMPLE + 1;
    public static int MODE_DISABLED = MODE_NONE;
   
    /**
     * Created on the first call and shared by every later caller.
     */
    public static IrController getInstance() {
        if (instance == null) {
            instance = new IrController();
        }
        return instance;
    }
    
    /**
     * Every cache read in this class goes through here, so the first read loads the devices via
     * initCache().
     */
    private Room getCache(){
    	if(cache == null)
    		cache = initCache();
    	return cache;
    }
    
    private void setCache(Room cache){
    	this.cache = cache;
    }
    
    /**
     * 构造缓存
     */
    public Room initCache() {
    	// A new Room replaces the old one, so rows added or deleted since the last build appear
    	// here; code still holding the previous Room keeps its old device list.
    	Room room = new Room();
    	room.loadDevices();
    	setCache(room);
		return room;
	}


    /**
     * 从list里找到指定的键并返回脉冲串
     */
    public static String findPulseByKey(List<IrKey> keys, String keyName) {
        // A null list and a list with no matching fkey both give null; null entries are skipped
        // and the first match wins.
        if (keys == null) {
            return null;
        }
        for (IrKey key : keys) {
            if (key != null) {
                if (StringUtils.isEqual(keyName, key.fkey)) {
                    return key.pulse;
                }
            }
        }
        return null;
    }
    
    /**
     * 通过IrData保存一个设备
     */
    public int insertIrData(IrData irData, String name, int type) {
    	// -1 is stored as the panel's sub type when no position is given.
    	return this.insertIrDataAtIndex(irData, name, -1, type);
    }
    
    /**
     * 通过IrData保存一个设备，并指定所在的位置
     */
    public int insertIrDataAtIndex(IrData irData, String name, int subType, int type){
    	int result = -1;
    	if( irData == null){
			return result;
		}
    	long rid = -1;
    	try {
    		DbHelper.getInstance().getWritableDatabase().beginTransaction();
    		// The stored name is name with the type name appended, e.g. "A" plus "TV" gives "ATV";
    		// the new row id becomes the panel's model id and the return value.
    		rid = DeviceDao.getInstance().insert2(name+ Device.getTypeName(type), name, type);
    		// -1 (failed insert) from insert2 is returned as is; finally ends the transaction without
    		// marking it successful, so nothing is committed.
    		if(-1 == rid)
    			return (int) rid;
			IrDataDao.getInstance().saveIrData(irData);
			DeviceItem remote = new RemoteItem();
			remote.setBrandId(irData.rid);
			remote.setSubType(subType);
			remote.setModelId((int) rid);
			PannelDao.getInstance().insertPannel(remote);
			// Marked successful only after all three writes; if any of them throws, the mark is
			// skipped, endTransaction rolls back and -1 is returned.
			DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
			initCache();
		} catch (Exception e) {
			e.printStackTrace();
			rid = -1;
		} finally {
			DbHelper.getInstance().getWritableDatabase().endTransaction();
		}
		
    	return (int) rid;
    }

    /**
     * 通过IrData保存一个遥控器
     */
    public int insertRemote(IrData irData, String deviceName, String deviceIdStr, int type, int areaId, String spId) {
    	return this.insertRemoteFull(irData, deviceName, deviceIdStr, -1, type, areaId, spId);
    }
    
    /**
     * 通过IrData保存一个遥控器, 名称后拼上设备类型名
     */
    public int insertRemoteByPrefix(IrData irData, String deviceIdStr, int type, int areaId, String spId) {
    	// deviceIdStr is used both as the id string and as the name prefix before the type name.
    	return this.insertRemoteFull(irData, deviceIdStr+Device.getTypeName(type), deviceIdStr, -1, type, areaId, spId);
    }
    
    /**
     * 通过IrData保存一个遥控器
     */
    public int insertRemoteFull(IrData irData, String deviceName, 
			String deviceIdStr, int rid, int type, int areaId, String spId) {
    	long remoteId = -1;
    	if(irData == null)
    		return (int) remoteId;
    	try {
    		// Same write order as insertIrDataAtIndex, but the transaction is ended by hand on
    		// each path rather than in a finally block.
    		DbHelper.getInstance().getWritableDatabase().beginTransaction();
    		remoteId = DeviceDao.getInstance().insertWithBrand(deviceName, deviceIdStr, type, areaId, spId);
			if(-1 == remoteId){
				DbHelper.getInstance().getWritableDatabase().endTransaction();
				return (int) remoteId;
			}
			IrDataDao.getInstance().saveIrData(irData);
			DeviceItem remote = new RemoteItem();
			remote.setBrandId(irData.rid);
			// The rid parameter goes into the panel's sub type; the panel's brand id comes from
			// irData.rid.
			remote.setSubType(rid);
			remote.setModelId((int) remoteId);
			PannelDao.getInstance().insertPannel(remote);
			DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
			DbHelper.getInstance().getWritableDatabase().endTransaction();
			
			// initCache runs after the transaction has ended, so if it throws, inTransaction() is
			// false and remoteId keeps the new row id.
			initCache();
		} catch (Exception e) {
			e.printStackTrace();
			// Only an exception raised while the transaction is still open resets the result to
			// -1.
			if (DbHelper.getInstance().getWritableDatabase().inTransaction()) {
				DbHelper.getInstance().getWritableDatabase().endTransaction();
				remoteId = -1;
			}
		}
		
    	return (int) remoteId;
    }

    /**
     * 删除遥控器
     */
    public void deleteRemote(int deviceId) {
        deleteRemoteById(deviceId, true);
    }
    
    /**
     * 删除接口中的遥控器, 同时进行后台的逻辑
     */
    public void deleteRemoteById(int deviceId, boolean synch) {
        try {
        	// Read before any deletion so the device's remote and room id are still at hand; dev
        	// is null when the id is not cached.
        	final Device dev = getCache().findDevice(deviceId);
            

            
            DbHelper.getInstance().getWritableDatabase().beginTransaction();
            
            DeviceItem pannel = dev == null ? null : dev.findRemote();
            PannelDao.getInstance().deletePannelsByDevice((long) deviceId);
            int mid = -1;
            int rid = -1;
            if(pannel != null){
            	// mid stays -1 when the device has no remote; the loop below clears the cached
            	// remote of devices whose remote has this sub id.
            	mid = pannel.getSubId();
            	PannelDao.getInstance().unbindAllSubPannels((long) mid);
            	rid = pannel.getBrandId();
            	// IR data is shared by brand id, so it is deleted only when no remaining panel
            	// refers to it.
            	if(!PannelDao.getInstance().existsByRemoteId(rid))
            		IrDataDao.getInstance().deleteByRemoteId((long) rid);
            }
            DeviceDao.getInstance().delete2((long) deviceId);
            if(synch){
            	List<Device> addList = new ArrayList<Device>();
            	addList.add(dev);
            	RemoteSyncManager.startSyncWithListener(addList, new ArrayList<RemoteNameEdit>(), null);
            }
            // Runs 300 ms later on the UI handler, outside this transaction, and reads dev's room
            // id to pick the lineup table.
            UiHandler.postDelayed("delete linup or acdiystates", new DelayedCleanupTask(this, dev, deviceId), 300L);
            
            DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
            // The per-device preference keys are removed once the transaction is marked
            // successful, before finally ends it.
            PrefStore.getInstance().remove(PrefKeys.deviceSelectedTabKey + deviceId);
            PrefStore.getInstance().remove(PrefKeys.stbSelectedTabKey + deviceId);
            PrefStore.getInstance().remove(PrefKeys.acModelStateKey +  deviceId);
            PrefStore.getInstance().remove(PrefKeys.acV3ModelStateKey + deviceId);
            PrefStore.getInstance().remove(PrefKeys.remoteChangeAbleKey + deviceId);
            PrefStore.getInstance().remove(PrefKeys.areaIdKey + deviceId);
            PrefStore.getInstance().remove(PrefKeys.spIdKey + deviceId);
            getCache().removeDevice(deviceId);
            List<Device> list = getRemoteList();
            if(list != null){
            	for (int i = 0; i < list.size(); i++) {
            		Device remote = list.get(i);
            		if(remote != null && remote.getRemote() != null && remote.getRemote().getSubId() == mid)
            			remote.setRemote((RemoteItem) null);
    			}
            }
            
            // An exception here or above is printed and swallowed; endTransaction in finally
            // commits only if setTransactionSuccessful was reached.
            IrKeyDao.getInstance().deleteByDeviceId(deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			DbHelper.getInstance().getWritableDatabase().endTransaction();
		}
    }

    /**
     * 重命名
     *
     * @param deviceName 名字
     * @param deviceId   ID
     */
    public void renameRemote(String deviceName, int deviceId) {

        // The database is updated first; the loop matches cached devices whose getType() equals
        // deviceId, the same match getRemoteById uses.
        DeviceDao.getInstance().updateName(deviceName, deviceId);
        //更新缓存中的数据
        if (getCache() == null || getCache().getDevices() == null) {
        	return;
        }
        List<Device> list = getCache().getDevices();
        for (int i = 0; i < list.size(); i++) {
            Device remote = list.get(i);
            if (remote.getType() == deviceId) {
            	List<RemoteNameEdit> editList = new ArrayList<RemoteNameEdit>();
            	// The sync edit carries the device id string read before setDeviceId overwrites it
            	// with the new name.
            	RemoteNameEdit edit = new RemoteNameEdit(remote.getDeviceId(), deviceName);
            	editList.add(edit);
            	RemoteSyncManager.startSyncWithListener(null, editList, null);
                remote.setDeviceId(deviceName);
            }
        }
    }

    /**
     * 机顶盒code切换
     *
     * @param stbDeviceId 该遥控器的id
     * @param codeId      新code的id
     */
    public boolean updateCodeId(int stbDeviceId, int codeId) {
        RemoteItem remote = getRemoteById(stbDeviceId).findRemote();
        // A positive value from updateLineupId means success; the cached remote's sub type is set
        // to codeId either way.
        int result = (int) PannelDao.getInstance().updateLineupId(remote.getSubId(), codeId);
        remote.setSubType(codeId);
        return result > 0;
    }

    /**
     * 替换机顶盒的引用为其他的irData
     *
     * @param deviceId 该机顶盒遥控器的id
     * @param ir      新IrData
     */
    public boolean replaceRemoteData(int deviceId, IrData ir, int irIdx) {
        boolean result = false;
        try {
        	DbHelper.getInstance().getWritableDatabase().beginTransaction();
        	Device remote = getInstance().getRemoteById(deviceId);
        	DeviceDao.getInstance().updateType(irIdx, deviceId);
        	// The old brand id is read before updateRemoteId repoints the panel, so its IR data
        	// can be deleted once nothing refers to it.
        	int rid = remote.findRemote().getBrandId();
        	IrDataDao.getInstance().saveIrData(ir);
        	PannelDao.getInstance().updateRemoteId(remote.findRemote().getSubId(), ir.rid);
        	if(!PannelDao.getInstance().existsByRemoteId(rid))
        		IrDataDao.getInstance().deleteByRemoteId((long) rid);
        	rid = ir.rid;
        	DbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
        	// The cached remote, brand id and room id are patched only after the writes are marked
        	// successful; an exception skips them, rolls back and returns false.
        	remote.findRemote().setIrData(ir);
        	remote.findRemote().setBrandId(rid);
        	remote.setRoomId(irIdx);
        	IrKeyDao.getInstance().deleteByDeviceId(deviceId);
        	result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
        	DbHelper.getInstance().getWritableDatabase().endTransaction();
        }
        return result;
    }

    /**
     * 进行遥控器新code的绑定
     */
    public void bindRemoteLink(DeviceItem tvPannel, RemoteItem tvRemote){
		// The cache is patched only when both items are non-null and a current device exists; the
		// database binding below runs in every case.
		if(tvPannel != null && tvRemote != null && isCacheReady()){
			getCache().getCurrentDevice().setRemote(tvRemote);
		}
    	PannelDao.getInstance().bindSubPannel((long) tvPannel.getSubId(), (long) tvRemote.getSubId());
    }
    
    /**
     * 进行两个遥控器绑定的删除
     * 通过面板iid
     */
    public void relinkRemote(DeviceItem tvPannel, DeviceItem tvRemote){
    	if(isCacheReady()){
    		getCache().getCurrentDevice().setRemote((RemoteItem) null);
    	}
    	PannelDao.getInstance().unbindSubPannel((long) tvPannel.getSubId(), (long) tvRemote.getSubId());
    }
    
    /**
     * 获取当前设备列表
     */
    public List<Device> getRemoteList() {
        return getCache().getDevices();
    }
    
    /**
     * 获取指向的遥控器
     */
    public Device getRemoteById(int deviceId) {
    	List<Device> list = getCache().getDevices();
    	for (Device remote : list) {
			// Matches on getType(); null when no cached device matches.
			if(remote.getType() == deviceId)
				return remote;
		}
    	return null;
	}
   
    /**
     * 设置缓存中的当前设备
     */
    public void removeFromCache(int deviceId){
    	// Sets the cache's current device to deviceId; nothing is removed.
    	if(getCache() != null)
    		getCache().setCurrentDevice(deviceId);
    }
    
    /**
     * 获得当前的code码
     */
    public RemoteItem getCurrentCode() {
    	// Uses findRemote(), while getDefaultCode() uses getRemote(); both give null when no
    	// current device is set.
    	return isCacheReady()? getCache().getCurrentDevice().findRemote() : null;
    }

    /**
     * 获取本位的code
     */
    public RemoteItem getDefaultCode() {
    	return isCacheReady() ? getCache().getCurrentDevice().getRemote() : null;
    }
    
    /**
     * 判断Cache是否建立成功
     */
    private boolean isCacheReady(){
    	return (getCache() != null && getCache().getCurrentDevice() != null)?true:false; 
    }

    /**
     * 把list进行保存
     */
    public void saveListAsync(List<Device> list, ControlCallback cb) {
    	new SaveRemoteListTask(this, cb, list).start();
    }
    
    /**
     * 把当前Cache进行重置
     */
    public void setCache(ControlCallback cb){
    	// Overloads the private setCache(Room); this one starts a ResetCurrentTask, which rebuilds
    	// the cache.
    	new ResetCurrentTask(this, cb).start();
    }
    
    /**
     * 异步加载遥控器的IrData
     */
    public void applyCodeAsync(RemoteItem remoteItem, ControlCallback cb){
    	new ApplyCodeTask(this, cb, remoteItem).start();
    }
    
    /**
     * 获取缓存中的当前设备
     */
    public Device getCurrentRemote(){
    	return getCache().getCurrentDevice();
    }
    
    
    /**
     * 直接返回Room为1的设备
     */
	public Device getFirstType1Remote(){
		Device dev = null;
		// Returns the first device with room id 1 in cache list order.
		if(getCache() != null){
			List<Device> list = getCache().getDevices();
			for(int i = 0; i < list.size(); i++){
				dev = list.get(i);
				if(dev != null && dev.getRoomId() == 1)
					return dev;
			}
		}
		return null;
	}
	
	
	/**
	 * 提取当前列表中所有Room为1的设备
	 */
	public List<Device> getType1Remotes(){
		if(getCache() != null){
			Device dev = null;
			List<Device> result = new ArrayList<Device>();
			List<Device> list = getCache().getDevices();
			for(int i = 0; i < list.size(); i++){
				dev = list.get(i);
				if(dev != null && dev.getRoomId() == 1)
					result.add(dev);
			}
			return result;
		}else{
			return null;
		}
	}
	
	/**
	 * 获得当前机顶盒的模式
	 */
	public int getMode(){
		// -1 means no device is bound. E.g. a saved id 7 whose cached device has remote id -1235
		// gives MODE_SIMPLE, as does an id with no cached device; any other remote id gives
		// MODE_ADVANCED.
		int did = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
		if(did == -1)
			return MODE_NONE;
		
		Device dev = getInstance().getRemoteById(did);
		return (dev!=null && dev.getRemoteId()!=-1235)?MODE_ADVANCED:MODE_SIMPLE;
	}
	

	/**
	 * 直接从当前遥控器中获取FID
	 */
	public static String getFidFromCurrent(String fkey){
		// Returns the fid, as a string, of the first key in the current remote's IR data whose
		// fkey equals the argument, or null if none matches.
		IrData irData = getInstance().getCurrentCode().getIrData();
		for (int i = 0; i < irData.keys.size(); i++) {
			if(irData.keys.get(i).fkey.equals(fkey))
				return String.valueOf(irData.keys.get(i).fid);
		}
		return null;
	}
	
    /**
     * 从给定的数据中找到FID
     */
    public static String getFidFromData(String fkey, IrData irData){
    	
    	for (int i = 0; i < irData.keys.size(); i++) {
			if(irData.keys.get(i).fkey.equals(fkey))
				return String.valueOf(irData.keys.get(i).fid);
		}
    	return null;
    }
    
    
    /**
     * 进行频道的选台
     */
    public boolean setRemoteIndex(int num){
    	// Sends to the device saved under tvWallBindDeviceKey; false when that device or its
    	// remote is not in the cache.
    	int mainTvIdx = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
    	Device stb = getInstance().getRemoteById(mainTvIdx);
    	if(stb != null && stb.findRemote() != null){
    		stb.findRemote().sendChannelNumber(num);
    		return true;
    	}
    	return false;
    }
}
