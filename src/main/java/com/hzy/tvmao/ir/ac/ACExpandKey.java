/*
 * Models one extended air-conditioner key and its current state. Jackson reads and writes the
 * fields directly, with getters and setters ignored, so renaming a field changes the stored JSON.
 * ACStateV2 creates the keys and steps them with nextState, and ACModelV2 queries them for its
 * mode.
 */
package com.hzy.tvmao.ir.ac;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 扩展功能键(睡眠、超强、灯光…)。stateCount 为状态数：1 为单状态键(按一下发一次)，2 为开/关，
 * 大于 2 为多档(0 关，1..n-1 档)。只在 supportModels 中的模式下可用，usableWhenOff 为 false 时关机不可用。
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ACExpandKey implements Serializable {

    int fid;
    /**
     * The default of 2 (on/off) also applies when the JSON omits this field.
     */
    int stateCount = 2;
    int curState;
    boolean usableWhenOff;
    List<Integer> supportModels = new ArrayList<Integer>();

    public ACExpandKey() {
    }

    ACExpandKey(int fid, int stateCount, List<Integer> supportModels) {
        this.fid = fid;
        this.stateCount = stateCount;
        this.supportModels.addAll(supportModels);
    }

    public int getFid() {
        return fid;
    }

    public boolean keyIsSingleState() {
        return stateCount == 1;
    }

    /**
     * Power 0 means on. The key needs either the power on or usableWhenOff, and also the mode must
     * be in supportModels. An empty list makes the key never usable.
     */
    boolean isUsable(int power, int mode) {
        return (power == 0 || usableWhenOff) && supportModels.contains(mode);
    }

    /**
     * 当前状态；在这个电源状态或模式下不可用时为 -1。单状态键只有按下的那一次，状态为 1。
     */
    public int getExpandKeyState(int power, int mode) {
        if (!isUsable(power, mode)) {
            return -1;
        }
        return keyIsSingleState() ? 1 : curState;
    }

    /** 设置到指定状态，不在范围内时返回 false */
    public boolean setTargetState(int state) {
        // With stateCount 3, values 0 to 2 are accepted and 3 is rejected. A single-state key
        // accepts only 0.
        if (state < 0 || state >= stateCount) {
            return false;
        }
        curState = state;
        return true;
    }

    /** 切换到下一个状态(最后一档之后回到 0) */
    void nextState() {
        if (!keyIsSingleState()) {
            // With stateCount 3, state 2 wraps to 0.
            curState = (curState + 1) % stateCount;
        }
    }
}
