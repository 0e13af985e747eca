/*
 * Keeps an air conditioner timer as the chosen minutes and the epoch-millisecond moment they run
 * out; Jackson reads and writes the three fields directly, ignores getters, and skips unknown
 * keys.
 */
package com.hzy.tvmao.ir.ac;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 定时键：关机时为定时开(9)，开机时为定时关(10)。时间以分钟计，endTime 为定时到点的时刻(毫秒)，0 表示未定时。
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeKey implements Serializable {

    int fid = 10;
    /** 设定的定时时长(分钟) */
    int setTime;
    long endTime;

    public int getFid() {
        return fid;
    }

    public int getCurSetTime() {
        return setTime;
    }

    /** 定时 minutes 分钟后到点；0 或负数取消定时 */
    public void setTime(int minutes) {
        // Negative minutes clamp to 0, so setTime(-5) cancels just like setTime(0) and also sets
        // endTime to 0.
        setTime = Math.max(0, minutes);
        // Example: setTime(30) at time T gives endTime T + 1,800,000 ms; the long literal keeps
        // the multiplication from overflowing int.
        endTime = setTime > 0 ? System.currentTimeMillis() + setTime * 60000L : 0;
    }
}
