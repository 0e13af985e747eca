/*
 * Holds the full state of one air conditioner as its remote sees it, and applies each button press
 * to it. The constructor turns the remote's extension strings into one ACModelV2 per supported
 * mode and a list of extended keys. getACCurModel hands out the current model and links it back
 * here. Power, wind direction, extended keys and the timer are shared by all modes, while
 * temperature and wind speed are remembered per mode.
 */
package com.hzy.tvmao.ir.ac;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 空调状态：电源(0 开，1 关)、当前模式(各模式见 ACModelV2)、上下风向、扩展键和定时。
 * 能力表来自遥控器的扩展参数(IrData.exts)，没有给出的项用默认值：
 * <ul>
 * <li>1501 支持的模式 "0,1,2,3,4"(默认全部)</li>
 * <li>1502 温度范围 "16,30"(默认)；制冷、制热、除湿可调温度，自动和送风不可调</li>
 * <li>1503 风速 "0,1,2,3"(默认；0 自动)；除湿模式风速不可调</li>
 * <li>1504 上下风向 "swing"(只能扫风)、"fix,3"(只能定风，3 档)、"full,3"(扫风或 3 档定风，默认)</li>
 * <li>1505 定时 "1"(默认)或 "0"</li>
 * <li>1506 扩展键 "22:2,8:1"(功能id:状态数，默认只有睡眠 22:2)，在所有模式下可用，关机不可用</li>
 * </ul>
 * 调节的返回值：1 成功，0 当前模式不能调，-1 超出范围。
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ACStateV2 implements Serializable {

    public enum UDWindDirectType {
        UDDIRECT_ONLY_SWING, UDDIRECT_ONLY_FIX, UDDIRECT_FULL
    }

    public enum UDWindDirectKey {
        UDDIRECT_KEY_SWING, UDDIRECT_KEY_FIX
    }

    /** 定时的调节步长和范围(分钟) */
    private static final int TIME_STEP = 30;
    private static final int TIME_MAX = 24 * 60;

    /**
     * 1 means off, so a fresh state starts switched off.
     */
    int powerState = 1;
    /**
     * This is an index into models, not a mode type. With 1501 set to "1,4", index 0 is heat and
     * index 1 is dry.
     */
    int curModel;
    List<ACModelV2> models = new ArrayList<ACModelV2>();
    UDWindDirectType udDirectType = UDWindDirectType.UDDIRECT_FULL;
    /** 上下风向：0 扫风，1..udLevels 定风档位 */
    int curUDDirect;
    int udLevels = 3;
    List<ACExpandKey> expandKeys = new ArrayList<ACExpandKey>();
    boolean timerSupported = true;
    TimeKey timeKey = new TimeKey();
    /** 还没定时时，界面上调的时长(分钟) */
    int pendingTime = 60;

    public ACStateV2() {
    }

    public ACStateV2(HashMap<Integer, String> ext) {
        // Example: 1501 "1,4" and 1502 "18,28" give heat with 18..28 and speeds 0..3, and dry with
        // 18..28 and no speed control. Both modes start at 26.
        List<Integer> modes = ints(value(ext, 1501), Arrays.asList(0, 1, 2, 3, 4));
        List<Integer> range = ints(value(ext, 1502), Arrays.asList(16, 30));
        List<Integer> speeds = ints(value(ext, 1503), Arrays.asList(0, 1, 2, 3));
        for (int mode : modes) {
            boolean temp = mode == 0 || mode == 1 || mode == 4;
            // Only the first and last range values are read, so "20" gives 20..20. Each ACModelV2
            // copies the shared speeds list into its own.
            models.add(new ACModelV2(mode, temp, range.get(0), range.get(range.size() - 1),
                    mode == 4 ? new ArrayList<Integer>() : speeds));
        }
        String ud = value(ext, 1504);
        if (ud != null) {
            String[] parts = ud.split(",");
            udDirectType = "swing".equals(parts[0]) ? UDWindDirectType.UDDIRECT_ONLY_SWING
                    : "fix".equals(parts[0]) ? UDWindDirectType.UDDIRECT_ONLY_FIX : UDWindDirectType.UDDIRECT_FULL;
            if (parts.length > 1) {
                // A non-numeric level throws NumberFormatException and aborts construction.
                udLevels = Integer.parseInt(parts[1].trim());
            }
        }
        // Only-fix starts at level 1, because 0 means swing.
        curUDDirect = udDirectType == UDWindDirectType.UDDIRECT_ONLY_FIX ? 1 : 0;
        // Only the exact value "0" turns the timer off; a missing or other value keeps it on.
        timerSupported = !"0".equals(value(ext, 1505));
        String keys = value(ext, 1506);
        // Items without exactly one colon are skipped. Each key may be used in every supported
        // mode but, by default, not while the power is off.
        for (String item : (keys == null ? "22:2" : keys).split(",")) {
            String[] kv = item.split(":");
            if (kv.length == 2) {
                expandKeys.add(new ACExpandKey(Integer.parseInt(kv[0].trim()), Integer.parseInt(kv[1].trim()), modes));
            }
        }
    }

    public ACStateV2(HashMap<Integer, String> ext, int lastPower) {
        this(ext);
        powerState = lastPower;
    }

    private static String value(HashMap<Integer, String> ext, int key) {
        String v = ext == null ? null : ext.get(key);
        // A blank but non-empty value is trimmed to "" instead of being treated as missing. For
        // 1501 to 1503 it then fails in parseInt.
        return TextUtils.isEmpty(v) ? null : v.trim();
    }

    private static List<Integer> ints(String csv, List<Integer> defaults) {
        if (csv == null) {
            return defaults;
        }
        List<Integer> list = new ArrayList<Integer>();
        for (String s : csv.split(",")) {
            list.add(Integer.parseInt(s.trim()));
        }
        return list;
    }

    ACExpandKey findExpandKey(int fid) {
        for (ACExpandKey key : expandKeys) {
            if (key.fid == fid) {
                return key;
            }
        }
        return null;
    }

    // ==电源==

    public int getCurPowerState() {
        return powerState;
    }

    public void changePowerState() {
        powerState = powerState == 0 ? 1 : 0;
    }

    public void setPowerState(boolean on) {
        powerState = on ? 0 : 1;
    }

    // ==模式==

    public ACModelV2 getACCurModel() {
        ACModelV2 model = models.get(curModel);
        // The model is relinked on every call, so ACModelV2 methods that need state work only on
        // models obtained here. An empty models list throws here.
        model.state = this;
        return model;
    }

    /** 切到下一个支持的模式 */
    public void changeModel() {
        // Steps by index in 1501 order: with five modes, index 4 wraps to 0.
        curModel = (curModel + 1) % models.size();
    }

    /** 切到指定模式，返回模式；不支持时返回 -1 */
    public int changeToTargetModel(int modelType) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).modelType == modelType) {
                curModel = i;
                return modelType;
            }
        }
        return -1;
    }

    public boolean isContainsTargerModel(int modelType) {
        for (ACModelV2 model : models) {
            if (model.modelType == modelType) {
                return true;
            }
        }
        return false;
    }

    // ==风速==

    /** 换到下一档风速 */
    public int changeWindSpeed() {
        ACModelV2 model = getACCurModel();
        if (!model.isWindSpeedCanControl()) {
            return 0;
        }
        // Example with speeds 0..3: speed 3 wraps to 0 (auto). A current speed missing from the
        // list gives index -1, which moves to the first entry.
        int i = model.windSpeeds.indexOf(model.curWindSpeed);
        model.curWindSpeed = model.windSpeeds.get((i + 1) % model.windSpeeds.size());
        return 1;
    }

    public int setTargetWindSpeed(int speed) {
        ACModelV2 model = getACCurModel();
        if (!model.isWindSpeedCanControl()) {
            return 0;
        }
        if (!model.windSpeeds.contains(speed)) {
            return -1;
        }
        model.curWindSpeed = speed;
        return 1;
    }

    // ==温度==

    public int increaseTmp() {
        // Reads curTmp even when temperature is fixed, and setTemperature then answers 0. At the
        // maximum of 30, asking for 31 is out of range and returns -1 with nothing changed.
        return setTemperature(getACCurModel().curTmp + 1);
    }

    public int decreaseTmp() {
        return setTemperature(getACCurModel().curTmp - 1);
    }

    public int setTemperature(int temperature) {
        ACModelV2 model = getACCurModel();
        if (!model.tempCanControl) {
            return 0;
        }
        if (temperature < model.minTmp || temperature > model.maxTmp) {
            return -1;
        }
        model.curTmp = temperature;
        return 1;
    }

    // ==上下风向==

    public UDWindDirectType getCurUDDirectType() {
        return udDirectType;
    }

    public int getCurUDDirect() {
        return curUDDirect;
    }

    /** 扫风键：能扫风时改为扫风；定风键：换到下一档定风(扫风时到第 1 档) */
    public void changeUDWindDirect(UDWindDirectKey key) {
        if (key == UDWindDirectKey.UDDIRECT_KEY_SWING) {
            // The swing key does nothing in only-fix mode. In only-swing mode the direction is
            // already 0.
            if (udDirectType == UDWindDirectType.UDDIRECT_FULL) {
                curUDDirect = 0;
            }
        } else if (udDirectType != UDWindDirectType.UDDIRECT_ONLY_SWING) {
            // With 3 levels, 0 (swing) goes to 1, 1 to 2, 2 to 3, and 3 wraps to 1, never back to
            // swing.
            curUDDirect = curUDDirect % udLevels + 1;
        }
    }

    // ==扩展键==

    public void changeExpandKeyState(int fid, int power) {
        ACExpandKey key = findExpandKey(fid);
        // Usability is checked against the caller's power value, not the stored powerState.
        if (key != null && key.isUsable(power, getACCurModel().modelType)) {
            key.nextState();
        }
    }

    public boolean isUsedAtCurPower(int fid) {
        ACExpandKey key = findExpandKey(fid);
        return key != null && (powerState == 0 || key.usableWhenOff);
    }

    public boolean isUsedAtCurModel(int fid) {
        ACExpandKey key = findExpandKey(fid);
        return key != null && key.supportModels.contains(getACCurModel().modelType);
    }

    public List<Integer> getExpandKeySupportModel(int fid) {
        ACExpandKey key = findExpandKey(fid);
        // Returns the key's own list, so changing that list changes the key.
        return key == null ? new ArrayList<Integer>() : key.supportModels;
    }

    // ==定时==

    public boolean timeingIsCanUse() {
        return timerSupported;
    }

    public boolean timingIsHsBeenSet() {
        return timeKey.endTime > 0;
    }

    /** 已定时则取消，否则按界面上的时长定时 */
    public void operateTimeing() {
        if (timingIsHsBeenSet()) {
            timeKey.setTime(0);
        } else {
            // getCurTimeKey picks timer-on or timer-off from the current power before the time is
            // set.
            getCurTimeKey().setTime(pendingTime);
        }
    }

    /** 已定时为剩余分钟数，否则为界面上的时长 */
    public int getDisplayTime() {
        return timingIsHsBeenSet() ? cutTimeing() : pendingTime;
    }

    public int increaseTime() {
        // Moves in 30-minute steps, capped at 1440: 60 becomes 90.
        pendingTime = Math.min(TIME_MAX, pendingTime + TIME_STEP);
        return pendingTime;
    }

    public int decreaseTime() {
        pendingTime = Math.max(TIME_STEP, pendingTime - TIME_STEP);
        return pendingTime;
    }

    public long getTimeingEndTime() {
        return timeKey.endTime;
    }

    /** 定时到点：定时开则开机，定时关则关机，定时取消 */
    public void timeingCheck() {
        // Nothing in this class runs the check. Until it is called, an expired timer still counts
        // as set.
        if (timingIsHsBeenSet() && timeKey.endTime <= System.currentTimeMillis()) {
            // fid 9 (timer on) switches the power on; any other fid switches it off.
            powerState = timeKey.fid == 9 ? 0 : 1;
            timeKey.setTime(0);
        }
    }

    /** 关机时为定时开(9)，开机时为定时关(10)；已定时的保持原来的键 */
    public TimeKey getCurTimeKey() {
        if (!timingIsHsBeenSet()) {
            timeKey.fid = powerState == 1 ? 9 : 10;
        }
        return timeKey;
    }

    /** 剩余定时分钟数(向上取整)，没有定时为 0 */
    public int cutTimeing() {
        if (!timingIsHsBeenSet()) {
            return 0;
        }
        long left = timeKey.endTime - System.currentTimeMillis();
        // Rounds up: 90001 ms left gives (90001 + 59999) / 60000 = 2 minutes, and exactly 60000 ms
        // gives 1.
        return left <= 0 ? 0 : (int) ((left + 59999) / 60000);
    }

    // ==自定义模式==

    /**
     * 应用自定义模式的 功能id→值 表：先电源(1)和模式(2)，再温度(3)、风速(5)、上下风向(6)和扩展键；
     * 不适用的值(负数、超出范围、当前模式不能调)不改变状态。
     */
    public void diyStateToACState(SparseIntArray table) {
        if (table.indexOfKey(1) >= 0 && table.get(1) >= 0) {
            // 0 means on and any positive value means off; negative values are ignored.
            powerState = table.get(1) == 0 ? 0 : 1;
        }
        if (table.indexOfKey(2) >= 0) {
            // The mode is switched before the loop, so temperature and speed land in the new
            // mode's model. An unsupported mode keeps the current one.
            changeToTargetModel(table.get(2));
        }
        // SparseIntArray keeps its keys in ascending order, so values are applied in fid order.
        // fids 1 and 2 reach the last branch and change state only if an extended key uses that
        // fid.
        for (int i = 0; i < table.size(); i++) {
            int fid = table.keyAt(i);
            int value = table.valueAt(i);
            if (value < 0) {
                continue;
            }
            if (fid == 3) {
                setTemperature(value);
            } else if (fid == 5) {
                setTargetWindSpeed(value);
            } else if (fid == 6) {
                // Full accepts 0 to udLevels, only-fix accepts 1 to udLevels, and only-swing
                // accepts nothing. With 3 levels, a value of 4 is ignored.
                if (udDirectType == UDWindDirectType.UDDIRECT_FULL ? value <= udLevels
                        : udDirectType == UDWindDirectType.UDDIRECT_ONLY_FIX && value >= 1 && value <= udLevels) {
                    curUDDirect = value;
                }
            } else if (findExpandKey(fid) != null) {
                // An out-of-range state is rejected by setTargetState and ignored here.
                findExpandKey(fid).setTargetState(value);
            }
        }
    }
}
