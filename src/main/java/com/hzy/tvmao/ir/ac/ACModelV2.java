/*
 * Holds one air-conditioner mode with the temperature and wind speed it remembers, plus the limits
 * of both. Extended keys, power and wind direction live in the owning ACStateV2, reached through
 * the state link that ACStateV2.getACCurModel sets. Until that link is set, the expand-key queries
 * answer as if no key existed. The state link is transient, so Java serialization does not write
 * it, and it is relinked on the next getACCurModel.
 */
package com.hzy.tvmao.ir.ac;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 空调的一个模式(0 制冷，1 制热，2 自动，3 送风，4 除湿)：各模式记住自己的温度和风速。
 * 温度不可控时 getCurTmp 为 -1，风速不可控时 getCurWindSpeed 为 -1，风速 0 为自动。
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ACModelV2 implements Serializable {

    int modelType;
    boolean tempCanControl;
    int minTmp;
    int maxTmp;
    int curTmp;
    /**
     * An empty list means wind speed cannot be controlled. ACStateV2 builds dry mode (4) this way.
     */
    List<Integer> windSpeeds = new ArrayList<Integer>();
    int curWindSpeed;

    /** 所属的空调状态(扩展键和电源、风向在状态里)，由 ACStateV2.getACCurModel 设置 */
    transient ACStateV2 state;

    public ACModelV2() {
    }

    ACModelV2(int modelType, boolean tempCanControl, int minTmp, int maxTmp, List<Integer> windSpeeds) {
        this.modelType = modelType;
        this.tempCanControl = tempCanControl;
        this.minTmp = minTmp;
        this.maxTmp = maxTmp;
        // Starts at 26, clamped into the range: 16..30 gives 26, 28..32 gives 28, and 16..24 gives
        // 24.
        this.curTmp = Math.max(minTmp, Math.min(maxTmp, 26));
        this.windSpeeds.addAll(windSpeeds);
        this.curWindSpeed = windSpeeds.isEmpty() ? -1 : windSpeeds.get(0);
    }

    public int getModelType() {
        return modelType;
    }

    public int getCurTmp() {
        // curTmp is kept even when temperature cannot be controlled, but it is reported as -1.
        return tempCanControl ? curTmp : -1;
    }

    public int getCurWindSpeed() {
        return isWindSpeedCanControl() ? curWindSpeed : -1;
    }

    public boolean isWindSpeedCanControl() {
        return !windSpeeds.isEmpty();
    }

    public boolean isTempCanControl() {
        return tempCanControl;
    }

    public boolean expandKeyCanUse(int fid, int power) {
        ACExpandKey key = getExpandKeyByFid(fid);
        return key != null && key.isUsable(power, modelType);
    }

    public int getExpandKeyState(int fid, int power) {
        ACExpandKey key = getExpandKeyByFid(fid);
        return key == null ? -1 : key.getExpandKeyState(power, modelType);
    }

    /** 有"关"这个状态的键(开/关键和多档键) */
    public boolean isExpandKeyClosed(int fid) {
        ACExpandKey key = getExpandKeyByFid(fid);
        // True for on/off keys (2 states) and multi-level keys (more than 2). A single-state key
        // has no off state.
        return key != null && key.stateCount >= 2;
    }

    public boolean isExpandKeyManState(int fid) {
        ACExpandKey key = getExpandKeyByFid(fid);
        return key != null && key.stateCount > 2;
    }

    public boolean isExpandKeySingleState(int fid) {
        ACExpandKey key = getExpandKeyByFid(fid);
        return key != null && key.keyIsSingleState();
    }

    /**
     * 这个模式下的全部功能状态：先是电源(1)、模式(2)、温度(3)、风速(5)、上下风向(6)，
     * 再是空调的扩展键。自定义模式(AcDiyState)就是把这张表存成 "fid,值|…"。
     */
    public Map<Integer, ACExpandKey> getExpandKeyMap() {
        // LinkedHashMap keeps the insertion order 1, 2, 3, 5, 6, then the extended keys. An
        // extended key with one of those fids replaces the value but keeps the earlier position.
        Map<Integer, ACExpandKey> map = new LinkedHashMap<Integer, ACExpandKey>();
        if (state == null) {
            return map;
        }
        map.put(1, valueKey(1, state.getCurPowerState()));
        map.put(2, valueKey(2, modelType));
        if (tempCanControl) {
            map.put(3, valueKey(3, curTmp));
        }
        if (isWindSpeedCanControl()) {
            map.put(5, valueKey(5, curWindSpeed));
        }
        // The wind direction is always included, even when only swing is supported.
        map.put(6, valueKey(6, state.getCurUDDirect()));
        for (ACExpandKey key : state.expandKeys) {
            map.put(key.fid, key);
        }
        return map;
    }

    private ACExpandKey valueKey(int fid, int value) {
        // A stateCount of Integer.MAX_VALUE lets setTargetState take any non-negative value, such
        // as a temperature of 26. With usableWhenOff set and this model in supportModels, isUsable
        // is true at any power in this mode.
        ACExpandKey key = new ACExpandKey(fid, Integer.MAX_VALUE, Collections.singletonList(modelType));
        key.usableWhenOff = true;
        key.curState = value;
        return key;
    }

    public ACExpandKey getExpandKeyByFid(int fid) {
        return state == null ? null : state.findExpandKey(fid);
    }
}
