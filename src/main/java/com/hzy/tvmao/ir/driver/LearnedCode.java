/*
 * A learned code with its carrier frequency and labels; toString returns displayName, which is
 * null until set.
 */
package com.hzy.tvmao.ir.driver;

public class LearnedCode {
    /**
     * 学到的脉冲编码（微秒），以逗号分隔
     */
    public String pattern;
    /**
     * 载波频率
     */
    public int frequency;

    public String displayName;
    public String note;
    public boolean flagged;

    @Override
    public String toString() {
        return displayName;
    }
}
