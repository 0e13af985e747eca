/*
 * Steps through a list of candidate IR codes for an air conditioner so the user can try each one
 * and apply a chosen one to a device. loadCodes turns IrData into beans, building an AC state
 * object for type 2 entries. moveToPrevious and moveToNext shift index and mark the bean being
 * left as not usable. sendCurrentCode writes currentBean's data to the device through IrController
 * and, on success, refreshes the stored AC state. loadCodes must run with data before moving or
 * sending; limit and selectedKeys are a separate tally of chosen keys that each load resets.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.bean.ACMatchCodeBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.utils.JsonUtil;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.IrData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AcMatchCodeManager {

    /**
     * Filled only by loadCodes and cleared only when a non-empty list arrives; index points into
     * it.
     */
    private ArrayList<ACMatchCodeBean> beans = new ArrayList<ACMatchCodeBean>();//码库集合

    private ACMatchCodeBean currentBean;//当前码

    /**
     * Zero-based; the move methods clamp it to 0..total-1.
     */
    private int index;//当前位置

    private int total;//码库大小

    /**
     * For example, index 0 with total 5 gives "(1/5)".
     */
    private String indexLabel;//当前位置/总数字

    private int limit;

    private Map<String, String> selectedKeys = new HashMap<String, String>();

    private KKACManagerV2 acManager = new KKACManagerV2();

    private boolean hasData;//是否有码数据

    /**
     * beans is replaced by a non-empty list passed here; total counts only the list passed to this call.
     */
    public void loadCodes(ArrayList<IrData> irs) {
        // These two are reset on every call, even when the input is null or empty.
        limit = 0;
        selectedKeys.clear();

        // On null or empty input only hasData changes; beans, index, total and currentBean keep
        // the previous load's values.
        if(irs != null && irs.size() > 0 ) {
            hasData = true;

            beans.clear();
            total = irs.size();
            index = 0;
            for(int i = 0; i < total; i++) {
                IrData irData = irs.get(i);
                ACMatchCodeBean bean = new ACMatchCodeBean(irData.type, irData);
                // Only type 2 codes get an AC state, built from exts; other types carry none.
                if(irData.type == 2) {
                    bean.setAcStateV2(acManager.createAcState(irData.exts));
                }
                beans.add(bean);
            }

            currentBean = beans.get(index);
            updateIndexLabel();
        } else {
            hasData = false;
        }
    }


    public boolean moveToPrevious(){
        boolean canSend = true;
        // At index 0 this goes to -1, is clamped back to 0 and returns false without marking any
        // bean; otherwise the bean just left, at index+1, is marked unusable.
        index--;
        if(index < 0){
            index=0;
            canSend = false;
        } else {
            beans.get(index+1).setCanUse(false);
            currentBean = beans.get(index);
        }

        updateIndexLabel();
        return canSend;
    }

    public boolean moveToNext(){
        boolean canSend = true;
        index++;
        // With total 3 and index 2, index becomes 3, which is over 2, so it is clamped to 2 and
        // false is returned.
        if(index > total - 1){
            index = total-1;
            canSend = false;
        } else {
            beans.get(index-1).setCanUse(false);
            currentBean = beans.get(index);
        }
        updateIndexLabel();
        return canSend;
    }
    
    /**
     * Needs loadCodes to have run with data first, since currentBean stays null until then.
     */
    public boolean sendCurrentCode(Context context,int deviceId){
        IrData irData = currentBean.getIrData();
        int acSrc = -1;

        // Type 1 maps to source 51 and type 2 to 52; any other type passes -1.
        if(irData.type == 1) {
            acSrc = 51;
        } else if(irData.type == 2) {
            acSrc = 52;
        }

        //设备、码库id、码库来源
        boolean success = IrController.getInstance().replaceRemoteData(deviceId, irData, acSrc);
        if(success) {
            // The old saved state is removed for every type, so after a type 1 code no state
            // remains stored for the device.
            PrefStore.getInstance().remove(PrefKeys.acV3ModelStateKey + deviceId);
            if(currentBean.getType() == 2) {
                PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + deviceId,
                        JsonUtil.toJson(currentBean.getAcStateV2()));

                LineupDao lineupDao = LineupDao.getInstance();
                // Lineup rows for the device are deleted only for type 2 codes.
                lineupDao.deleteByDeviceId(deviceId);
            }
        }

        return success;
    }
    
    private void updateIndexLabel(){
        indexLabel = "("+(index+1) + "/"+total+")";
    }

    public ACMatchCodeBean getCurrentBean(){
        // This reads beans at index rather than the currentBean field; after loadCodes or a move
        // both give the same bean.
        return beans.get(index);
    }

    public ArrayList<ACMatchCodeBean> getBeans(){
        return beans;
    }

    public int getPosition(){
        return index + 1;
    }

    public int getLimit(){
        return limit;
    }

    /**
     * 150 becomes 100; values of 100 or less, including negatives, are kept as given.
     */
    public int setLimit(int blocks){
        if(blocks > 100) {
            limit = 100;
        } else {
            limit = blocks;
        }
        return limit;
    }
    /**
     * 增加一个键
     */
    public int addKey(String fkey){
        // Each key is mapped to itself, so adding the same fkey twice still counts once in the
        // returned size.
        selectedKeys.put(fkey, fkey);
        return selectedKeys.size();
    }

    /**
     * 组装fkey集合
     */
    public String joinSelectedKeys(){
        StringBuffer sb = new StringBuffer();
        for(String s : selectedKeys.values()){
            sb.append(s).append(",");
        }
        // Drops the trailing comma; order follows HashMap iteration, not insertion. Needs at least
        // one added key.
        return sb.substring(0, sb.lastIndexOf(","));
    }
}
