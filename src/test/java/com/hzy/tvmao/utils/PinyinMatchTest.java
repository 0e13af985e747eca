/*
 * Checks PinyinUtils.toPinyin, which writes names as lower-case pinyin and keeps Latin letters,
 * digits and '-' in lower case. Also checks StringUtils.subtractIds, which returns the ids of the
 * second list that the first lacks.
 */
package com.hzy.tvmao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Channel search matches a typed pinyin prefix; a match session asks only for untested codes. */
@RunWith(RobolectricTestRunner.class)
public class PinyinMatchTest {

    @Test
    public void channelNamesSpellAsLowerCasePinyin() {
        assertEquals("hunanweishi", PinyinUtils.getInstance().toPinyin("湖南卫视"));
        assertEquals("cctv-1zonghe", PinyinUtils.getInstance().toPinyin("CCTV-1综合"));
        assertTrue(PinyinUtils.getInstance().toPinyin("北京卫视").startsWith("beij"));
    }

    @Test
    public void untestedIdsAreTheRest() {
        // A leading comma in the first list is accepted. When nothing is left the result is null,
        // not an empty string.
        assertEquals("2,4", StringUtils.subtractIds(",1,3", "1,2,3,4"));
        assertNull(StringUtils.subtractIds("1,2", "1,2"));
    }
}
