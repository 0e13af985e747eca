/*
 * Keeps the channel lineup for one device at a time: a singleton holds an in-memory map from
 * ChannelKey to ChannelBean for the current deviceId, read from LineupDao2. The fetch methods hand
 * work to task objects, each given this manager, a callback and a key string. Lookups load the map
 * lazily, and reload it when the requested device differs from the cached one. The save paths
 * write channels through LineupDao2, then reload the map, and some also call
 * IrController.updateCodeId, so the map tracks what was just stored.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.ChannelKey;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.ProgramData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LineupManager extends ControlApiBase {

    /**
     * Set lazily by getInstance. The field is public, so assigning it directly changes what every
     * later getInstance call returns.
     */
    public static LineupManager instance;
    /**
     * These strings are handed to the tasks as keys. Both fetchLineupData and
     * fetchLineupDataByIndex use lineupDataKey, and fetchDefaultLineups checks lineUpsKey through
     * findTask before starting.
     */
    public static String lineupDataKey = "getLineupData";
    public static String lineUpsKey = "getLineUps";
    public static String lineUpsDefaultKey = "getLineUpsDefault";
    public static String firstLineupByRemoteIdKey = "getFirstLineUpAndSaveByRemoteId";
    public static String lineupByAddressKey = "getLineupByAddressAndSave";
    public static String defaultLineupKey = "getDefaultLineup";
    public static String lineupListKey = "getLineupList";

    /**
     * The device whose channels lineupCacheMap holds. It is 0 until a load or lookup sets it, and
     * findChannel reloads for this value when the map is null.
     */
    private int deviceId;
    /**
     * Null until the first load. clearLineupCache empties it but keeps it non-null, while
     * reloadCacheForDevice replaces it with the map from the database.
     */
    private HashMap<ChannelKey, ChannelBean> lineupCacheMap;
    /**
     * The one list that getChannelList refills and returns, so every caller of that method shares
     * this instance.
     */
    private List<ChannelBean> channelCache = new ArrayList<>();

    public static LineupManager getInstance(){
        if (instance == null) {
            instance = new LineupManager();
        }
        return instance;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void fetchLineupData(final int localDeviceId, ControlCallback controlCallback){
        FetchCurrentLineupTask task = new FetchCurrentLineupTask(this, controlCallback, lineupDataKey, localDeviceId);
        task.start();
    }

    public void fetchLineupDataByIndex(final int deviceId, final int localDeviceId, ControlCallback controlCallback){
        FetchLineupTask task = new FetchLineupTask(this, controlCallback, lineupDataKey, localDeviceId, deviceId);
        task.start();
    }

    /**
     * Removes the database rows for the current deviceId and empties the map. An empty map makes
     * the next loadLineups call start a refresh even when the device id is unchanged.
     */
    public void clearLineupCache(){
        LineupDao2.getInstance().deleteLineup(deviceId);
        if (lineupCacheMap != null) {
            lineupCacheMap.clear();
        }
    }

    public void refreshLineups(int localDeviceId){

        loadLineups(localDeviceId, null);

    }

    /**
     * A refresh starts when the map is null or empty, or when it belongs to another device. For
     * example, if the cache holds device 3 and this is called with 5, deviceId becomes 5 and a
     * RefreshLineupTask starts. A call with 3 and a filled map gets onResponse(null) at once.
     * Passing a null callback, as refreshLineups does, gives no notice on the cached path.
     */
    public void loadLineups(int localDeviceId, ControlCallback controlCallback){

        if (lineupCacheMap == null || lineupCacheMap.size() == 0 || this.deviceId != localDeviceId) {

            this.deviceId = localDeviceId;
            RefreshLineupTask task = new RefreshLineupTask(this, controlCallback, localDeviceId);
            task.start();

        }else if (controlCallback != null) {
            controlCallback.onResponse(null);
        }
    }

    /**
     * The old map is cleared before it is replaced, so a caller still holding it from
     * getLineupCacheMap sees it empty rather than stale. The size log line expects channelMap to
     * return non-null.
     */
    public void reloadCacheForDevice(int deviceId){
        AppLog.debug("Load lineupCache again!==");
        if (this.lineupCacheMap != null) {
            this.lineupCacheMap.clear();
        }

        this.lineupCacheMap = LineupDao2.getInstance().channelMap(deviceId);
        AppLog.debug("sLineupCacheMap" + lineupCacheMap.size());
        AppLog.debug("deviceId" + deviceId);
        this.deviceId = deviceId;
    }

    /**
     * Never returns null. A null program or a missing channel yields a new, empty ChannelBean
     * after an error log, so callers can read fields without checking for null.
     */
    public ChannelBean findChannelForProgram(ProgramData.PairProgram program){
        ChannelBean channel = null;
        if (program != null) {
            channel = findChannel(program.cid, program.ctry, program.ishd);
        }
        if (channel == null) {
            AppLog.error("OOps! cid " + (program != null ? String.valueOf(program.cid) : "null") + "is null!");
            channel = new ChannelBean();
        }
        return channel;
    }

    public ChannelBean findChannel(int cid, String ctry, int hd){
        // Lazy first load: the map is read from the database for the current deviceId, and the map
        // is expected to be non-null afterwards.
        if (lineupCacheMap == null) {
            reloadCacheForDevice(deviceId);
        }

        ChannelKey channelKey = new ChannelKey(cid, ctry, hd);
        ChannelBean channel = lineupCacheMap.get(channelKey);
        return channel;

    }

    /**
     * Switches deviceId. A map that was loaded for another device is reread from the database
     * before the lookup.
     */
    public ChannelBean findChannelOnDevice(int cid, String ctry, int hd, int deviceId){
        // When the map is still null, no reload happens here. deviceId is set first, so
        // findChannel's lazy load reads the requested device rather than the old one.
        if (lineupCacheMap != null && this.deviceId != deviceId) {
            reloadCacheForDevice(deviceId);
        }
        this.deviceId = deviceId;
        return findChannel(cid, ctry, hd);
    }


    /**
     * Copies the cached values into a new list and sorts them with BeanOrderComparator. If the map
     * is null, an empty list is returned and no load is triggered.
     */
    public List<ChannelBean> getAllChannels(){
        List<ChannelBean> list = new ArrayList<ChannelBean>();
        if (lineupCacheMap != null) {
            for (Map.Entry<ChannelKey, ChannelBean> entry : lineupCacheMap.entrySet()) {
                list.add(entry.getValue());
            }
        }
        sortChannels(list);
        return list;
    }

    public void sortChannels(List<ChannelBean> list){
        Collections.sort(list, new BeanOrderComparator(this));
    }

    /**
     * Reads a fresh map from the database instead of using the cache, so removing entries does not
     * touch lineupCacheMap. Unless showAll is set, entries with hidden == 1 are dropped, and
     * entries whose value is null are kept.
     */
    public HashMap<ChannelKey, ChannelBean> getVisibleChannelMap(int deviceId, boolean showAll){
        HashMap<ChannelKey, ChannelBean> map = LineupDao2.getInstance().channelMap(deviceId);
        if (!showAll) {
            if (map != null) {
                Iterator<Map.Entry<ChannelKey, ChannelBean>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<ChannelKey, ChannelBean> entry = iterator.next();
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (entry.getValue().hidden == 1) {
                        iterator.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * The returned list is channelCache itself, so a later call clears and refills the list an
     * earlier caller still holds. Hidden channels are skipped unless showAll is set, and the
     * result is sorted.
     */
    public List<ChannelBean> getChannelList(int deviceId, boolean showAll){
        if (channelCache.size() > 0) {
            channelCache.clear();
        }

        List<ChannelBean> list = LineupDao2.getInstance().queryLineup(deviceId);
        for (ChannelBean channel : list) {
            if (!showAll && channel.hidden == 1) {
                continue;
            }
            channelCache.add(channel);
        }
        sortChannels(channelCache);
        return channelCache;
    }

    public HashMap<ChannelKey, ChannelBean> getLineupCacheMap() {
        // A null map starts refreshLineups for the current deviceId; the field is returned as it
        // stands once that call returns.
        if (lineupCacheMap == null) {
            refreshLineups(deviceId);
        }
        return lineupCacheMap;
    }

    public void saveChannels(List<ChannelBean> channels){

        // A null or empty list does nothing. Otherwise the device id comes from the current
        // remote's getType(), that device's lineup is replaced, and the cache is reloaded for it.
        if (channels != null && !channels.isEmpty()) {
            int deviceId = IrController.getInstance().getCurrentRemote().getType();
            LineupDao2.getInstance().replaceLineup(deviceId, channels);
            reloadCacheForDevice(deviceId);
        }

    }

    public void fetchDefaultLineups(int areaId, int spId, ControlCallback controlCallback){

        // A new task starts only when findTask finds none under lineUpsKey. A second call while
        // one is pending returns without ever using its callback.
        if (findTask(lineUpsKey) == null) {

            FetchChannelListTask task = new FetchChannelListTask(this, controlCallback, lineUpsKey, areaId, spId);
            task.start();
        }
    }

    /**
     * Runs the two ApiClient2 requests in order on the calling thread: it lists the lineups, then
     * fetches data for the first lineup's lid only. It stores that data for the current remote's
     * device, reloads the cache and records the lineup id through updateCodeId. Nothing is stored
     * if either response has no data.
     */
    public void saveFirstLineup(int spId, int areaId){

        ApiResult<LineupList> aResult = ApiClient2.fetchLineupList(spId, areaId);
        List<LineupList.Lineup> lineups = aResult.data != null ? aResult.data.lineupList : null;
        if (lineups != null && lineups.size() > 0) {

            int lineupId = lineups.get(0).lid;
            ApiResult<LineupData> lineupDataApiResult = ApiClient2.fetchLineupData(lineupId);
            if (lineupDataApiResult.data != null) {
                Device device = IrController.getInstance().getCurrentRemote();
                int deviceId = device.getType();
                AppLog.debug("first get deviceid+lineupid:" + deviceId);

                LineupDao2.getInstance().storeLineup(deviceId, lineupId, lineupDataApiResult.data.list);
                LineupManager.getInstance().reloadCacheForDevice(deviceId);
                IrController.getInstance().updateCodeId(deviceId, lineupId);
            }
        }

    }

    /**
     * The operator's lineups in the area, as a LineupList (LineupSettingActivity's list).
     */
    public void fetchLineupList(int spId, int areaId, ControlCallback controlCallback){
        new LineupListTask(this, controlCallback, lineupListKey, spId, areaId).start();
    }

    public void fetchLineupUpsDefault(int areaId, int spId, ControlCallback controlCallback){

        ActivateFirstLineupTask activateDefaultTask = new ActivateFirstLineupTask(this, controlCallback, lineUpsDefaultKey, 0, areaId, spId);
        activateDefaultTask.start();

    }

    public void fetchFirstLineupByRemoteId(int cid, int spid, int deviceId, ControlCallback controlCallback){

        ApplySettingTask task = new ApplySettingTask(this, controlCallback, firstLineupByRemoteIdKey, spid, cid);
        task.start();

    }

    public void fetchLineupByAddress(final String ip, String country, String postcode, ControlCallback controlCallback){

        FetchLearnDataTask task = new FetchLearnDataTask(this, controlCallback, lineupByAddressKey, ip, country, postcode);
        task.start();

    }

    public void ensureDefaultChannels(int deviceId, boolean showAll){

        // Defaults are fetched and saved only when the database holds no channels for this device,
        // whether the query returns null or an empty list.
        List<ChannelBean> list = LineupDao2.getInstance().queryLineup(deviceId);
        if (list == null || list.size() <= 0) {
            //No cached channels, load the default
            loadDefaultChannels(0, 0, deviceId, true, showAll);
        }
    }

    public void fetchDefaultLineup(final int stbId, int spId, int areaId, final boolean save, boolean showAll, ControlCallback controlCallback){

        FetchFilteredChannelListTask task = new FetchFilteredChannelListTask(this, controlCallback, defaultLineupKey, stbId, spId, areaId, save, showAll);
        task.start();

    }

    /**
     * Returns the API result whatever happens, so callers can inspect it. With save set and a
     * successful result, each default channel becomes a ChannelBean with hd, hidden and order set
     * to 0, lineupId -123 and the given deviceId, replacing that device's lineup. The cache reload
     * and updateCodeId(deviceId, -123) happen only when show is set.
     */
    public ApiResult<DefaultChannelList> loadDefaultChannels(int spId, int areaId, int deviceId, boolean save, boolean show){

        ApiResult<DefaultChannelList> channelListResult = ApiClient2.fetchDefaultChannels(0, 0);
        if (save && channelListResult.isSuccess()) {
            List<DefaultChannelList.DefaultChannel> channelList = channelListResult.data.list;
            List<ChannelBean> channelBeans = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                DefaultChannelList.DefaultChannel defaultChannel = channelList.get(i);
                ChannelBean channel = new ChannelBean();
                channel.channelId = defaultChannel.cid;
                channel.hd = 0;
                channel.name = defaultChannel.name;
                channel.ctrid = defaultChannel.ctrid;
                channel.hidden = 0;
                channel.lineupId = -123;
                channel.logo = defaultChannel.logo;
                channel.order = 0;
                channel.type = defaultChannel.type;
                channel.fee = defaultChannel.fee;
                channel.deviceId = deviceId;

                channelBeans.add(channel);
            }
            LineupDao2.getInstance().replaceLineup(deviceId, channelBeans);
            if (show) {
                LineupManager.getInstance().reloadCacheForDevice(deviceId);
                IrController.getInstance().updateCodeId(deviceId, -123);
            }
        }else{
            AppLog.debug("请求默认频道表失败");
        }

        return channelListResult;

    }

}
