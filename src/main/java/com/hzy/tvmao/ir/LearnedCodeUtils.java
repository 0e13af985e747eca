/*
 * Finds a learned IR code by the key name kept in its note.
 */
package com.hzy.tvmao.ir;

import android.text.TextUtils;

import com.hzy.tvmao.ir.driver.LearnedCode;

import java.util.List;

/**
 * 学习到的按键：LearnedCode.note 保存按键名
 */
public class LearnedCodeUtils {

    /**
     * @return 按键名为 fkey 的第一个学习码，没有时为 null
     */
    public static LearnedCode findByKey(String fkey, List<LearnedCode> codes) {
        if (codes != null) {
            for (LearnedCode code : codes) {
                // TextUtils.equals counts two nulls as equal, so a null fkey matches the first
                // code whose note is null.
                if (code != null && TextUtils.equals(fkey, code.note)) {
                    return code;
                }
            }
        }
        return null;
    }
}
