/*
 * Stateful matching session: it holds the current candidate ids and their joined string, earlier
 * id lists keyed by selected id, a comma-separated record of tested ids, and the IR code sets
 * fetched so far. loadRemoteList requests the next batch, RemoteListCallback stores it and fetches
 * its first id, and IrDataCallback caches the codes and records the id.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.IrData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 去获取IrData的过程中的有状态对象
 */
public class RemoteMatchSession implements Serializable {

    /**
     * Result codes handed to TaskCallback: RESULT_EMPTY when no ids are left to try, RESULT_ERROR
     * on a failed reply, and RESULT_DONE once codes are fetched.
     */
    public static int RESULT_EMPTY = 1;
    public static int RESULT_ERROR = 2;
    public static int RESULT_DONE = 3;

    private ControlRequest controller = new ControlRequest();
    StringBuffer idBuffer = new StringBuffer();

    StringBuffer testedIds = new StringBuffer();
    /**
     * A LinkedHashMap keeps insertion order, so getIdList can fall back to the most recently added
     * list.
     */
    HashMap<Integer, List<Integer>> idListMap = new LinkedHashMap<Integer, List<Integer>>();
    public List<IrData> cachedIrData = new ArrayList<IrData>();
    public List<IrData> irDataResult;

    List<Integer> currentIds = new ArrayList<Integer>();
    int selectedId;
    String idsString;

    public RemoteMatchSession(List<Integer> idList, int selectedId) {
        super();
        currentIds.addAll(idList);
        this.selectedId = selectedId;
        idListMap.put(this.selectedId, idList);
        idsString = joinIds(idList);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public List<Integer> getIdList() {
        AppLog.debug("获取hashmap:666" + this.selectedId);
        List<Integer> list;
        // If the selected id has no list or an empty one, the last-inserted entry is returned
        // instead, and idsString is left unchanged.
        if (idListMap.get(selectedId) == null || idListMap.get(selectedId).size() <= 0) {
            int id = (Integer) idListMap.keySet().toArray()[idListMap.size() - 1];
            list = idListMap.get(id);
        } else {
            list = idListMap.get(selectedId);
            idsString = joinIds(list);
            AppLog.debug("获取hashmap777:" + selectedId + list.toString());
        }
        return list;
    }

    public IrData getCachedIrData(int foid) {
        AppLog.debug("缓存的数据大小：" + cachedIrData.size());
        int size = cachedIrData.size();
        IrData irData;
        // foid is 1-based. With 3 cached sets, foid 2 returns index 1, foid 5 falls back to the
        // last set at index 2, and an empty cache gives null.
        if (size >= foid) {
            AppLog.debug("得到第几套码值：" + foid);
            irData = cachedIrData.get(foid - 1);
        } else if (size == 0) {
            irData = null;
        } else {
            AppLog.debug("得到第几套码值：" + size);
            irData = cachedIrData.get(size - 1);
        }
        return irData;
    }

    /**
     * 获取下一批
     */
    public void loadRemoteList(int mode, TaskCallback callback) {
        String ids = StringUtils.subtractIds(testedIds.toString(), idsString);
        if (ids == null) {
            callback.onFailure(RESULT_EMPTY);
        } else {
            String testIds = testedIds.toString();
            AppLog.debug("mHaveTestRemoteId1:" + testIds);
            // 最后一个测试过的ID，没有时为-1
            int id = -1;
            try {
                // Takes the text after the last comma, so "12,40,7" gives 7; an empty record fails
                // to parse and leaves -1.
                id = Integer.parseInt(testedIds.toString().substring(testIds.lastIndexOf(",") + 1, testIds.length()));
            } catch (Exception e) {
                id = -1;
            }
            controller.requestRemoteList(mode, id, ids, new RemoteListCallback(this, callback));
        }
    }

    /**
     * 根据id获取irData
     */
    public void loadIrDataById(int foid, TaskCallback callback) {
        loadIrData(String.valueOf(foid), callback);
    }

    /**
     * 获取码值irdata
     */
    public void loadIrData(String id, TaskCallback callback) {
        controller.requestIrData(id, new IrDataCallback(this, callback, id));
    }

    /**
     * 记录下测试过的ID
     */
    public void recordTestedId(int id) {
        // Wrapping both sides in commas matches whole ids only, so 12 is not found inside 123. The
        // leading comma added for the first entry is then stripped: an empty record becomes ",5"
        // and then "5".
        if (!("," + testedIds.toString() + ",").contains("," + id + ",")) {
            testedIds.append(",");
            testedIds.append(id);
            String ids = testedIds.substring(0, testedIds.length()).toString();
            if (ids.substring(0, 1).equals(",")) {
                ids = testedIds.substring(1, testedIds.length()).toString();
            }
            testedIds.setLength(0);
            testedIds.append(ids);
        }
    }

    public String joinIds(List<Integer> ids) {
        idBuffer.setLength(0);
        for (int i = 0; i < ids.size(); i++) {
            idBuffer.append(ids.get(i));
            idBuffer.append(",");
        }

        int index = idBuffer.lastIndexOf(",");
        // With an empty list no comma exists, so index is -1 and null is returned; the list [3, 8]
        // gives "3,8".
        if (index > 0) {
            return idBuffer.substring(0, index).toString();
        } else {
            return null;
        }
    }

    /**
     * 重置选择器状态数据
     */
    public void reset() {
        // Clears the cache and the tested record, but leaves currentIds, idListMap and idsString
        // as they are.
        idBuffer.setLength(0);
        cachedIrData.clear();
        testedIds.setLength(0);
    }
}
