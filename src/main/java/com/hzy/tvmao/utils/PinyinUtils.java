package com.hzy.tvmao.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in lower-case pinyin without tones or spaces, so a channel can be found by
 * typing its name in pinyin: "湖南卫视" gives "hunanweishi". Other characters are kept, lower-cased
 * ("CCTV-1" gives "cctv-1"). A character with several readings takes its first.
 */
public class PinyinUtils {

    private static final PinyinUtils instance = new PinyinUtils();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance() {
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                AppLog.error(e.getMessage());
            }
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(Character.toLowerCase(c));
            }
        }
        return pinyin.toString();
    }
}
