/*
 * Turns recognised speech text into a JSON array of semantics by running a BeanShell script, and
 * converts Arabic or Chinese numerals to ints. downloadSementicsFile fetches the script text and
 * stores it in the database. loadScript reads it back, falling back to the bundled asset when the
 * database has none. getParserScript caches the result in the static script field.
 * clearScriptCache empties that cache and the cached version, so the next parse or
 * getScriptVersion call reloads them. parse binds text and context into a fresh interpreter per
 * call and returns the array the script yields, or null on any failure.
 */
package com.seldeno.app.voice;

import bsh.Interpreter;

import com.hzy.tvmao.model.db.bean.SemanticsBean;
import com.hzy.tvmao.model.db.dao.SemanticsDao;
import com.hzy.tvmao.model.legacy.api.LegacyApi;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.FileUtils;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 使用语义脚本解析语音文本
 *
 */
public class SementicsParser {
    private static final String SEMENTICS_FILE_NAME = "sementics_parser.bsh";
    /**
     * Filled lazily by getParserScript and reset to null by clearScriptCache; volatile, so a reset
     * on one thread is visible to the next parse on another.
     */
    private static volatile String script = null;
    /**
     * -1 means not loaded; getScriptVersion treats any negative value as a cache miss.
     */
    private static volatile int version = -1;

    /**
     * 只支持亿以下，而且不支持43亿以上的数字
     *
     * @param str 用户输入的字符串
     * @return 字符串所示的数字
     */
    private static int parseIntWithUnit(String str) {
        // Digits wait in n until a unit multiplies them into result; n is -1 when no digit is
        // pending. Example "三百二十五": 三 sets n=3, 百 adds 300, 二 sets n=2, 十 adds 20, 五 leaves n=5,
        // and the tail adds it for 325.
        int result = 0;
        int n = -1;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
            case '零':
            case '0':
                // 零 is skipped without touching n, so "一百零五" reads as 100 and then a trailing 5,
                // giving 105.
                break;
            case '一':
            case '1':
                // A second digit before a unit has consumed the first is rejected, so "三五十"
                // throws.
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 1;
                break;
            case '二':
            case '2':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 2;
                break;
            case '三':
            case '3':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 3;
                break;
            case '四':
            case '4':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 4;
                break;
            case '五':
            case '5':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 5;
                break;
            case '六':
            case '6':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 6;
                break;
            case '七':
            case '7':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 7;
                break;
            case '八':
            case '8':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 8;
                break;
            case '九':
            case '9':
                if (n >= 0) {
                    throw new NumberFormatException("带单位的数字串不能有两个连续的数字");
                }
                n = 9;
                break;

            case '十':
                // A bare 十 with no digit before it counts as one ten, so "十五" gives 10 and then 5,
                // which is 15.
                if (n > 0) {
                    result += (n * 10);
                } else {
                    result += 10;
                }
                n = -1;
                break;

            case '百':
                if (n > 0) {
                    result += (n * 100);
                } else {
                    result += 100;
                }
                n = -1;
                break;

            case '千':
                if (n > 0) {
                    result += (n * 1000);
                } else {
                    result += 1000;
                }
                n = -1;
                break;

            case '万':
                // 万 scales everything accumulated so far, including a pending digit. "十二万" is
                // (10+2)*10000 = 120000, and "三万五千" is 30000 plus 5000. With nothing accumulated,
                // a bare 万 adds 10000.
                if (n > 0) {
                    result = (result + n) * 10000;
                } else if (result > 0) {
                    result *= 10000;
                } else {
                    result += 10000;
                }
                n = -1;
                break;

            default:
                throw new NumberFormatException("不支持的字符" + c);
            }
        }

        // A digit after the last unit is the ones place.
        if (n > 0) {
            result += n;
        }

        // Plain int arithmetic with no overflow check.
        return result;
    }

    /**
     * 返回字符串对应的int
     * 支持对数字的解析,格式可以是10 或 十.
     * 带单位时两个数字字符不能连续出现.
     *
     * @param str 用于解析的数字串
     * @return 字符串包含的int数字
     */
    public static int parseInt(String str) {
        int v = 0;
        // Whitespace is trimmed first, so an all-blank string is rejected as empty.
        str = str.trim();

        if (str.equals("")) {
            throw new NumberFormatException("str is empty");
        }

        // Any unit character sends the whole string to parseIntWithUnit; otherwise each character
        // is read as a positional digit.
        if (str.contains("百") || str.contains("十") || str.contains("千") || str.contains("万")) {
            v = parseIntWithUnit(str);
        } else {
            // 简单的数字串
            for (int i = 0; i < str.length(); ++i) {
                // Each digit shifts v one decimal place: "1零5" gives 1, then 10, then 105. Values
                // past the int range are not checked.
                char code = str.charAt(i);
                switch (code) {
                case '0':
                case '零':
                    v *= 10;
                    break;

                case '1':
                case '一':
                    v *= 10;
                    v += 1;
                    break;

                case '2':
                case '二':
                    v *= 10;
                    v += 2;
                    break;

                case '3':
                case '三':
                    v *= 10;
                    v += 3;
                    break;

                case '4':
                case '四':
                    v *= 10;
                    v += 4;
                    break;

                case '5':
                case '五':
                    v *= 10;
                    v += 5;
                    break;

                case '6':
                case '六':
                    v *= 10;
                    v += 6;
                    break;

                case '7':
                case '七':
                    v *= 10;
                    v += 7;
                    break;

                case '8':
                case '八':
                    v *= 10;
                    v += 8;
                    break;

                case '9':
                case '九':
                    v *= 10;
                    v += 9;
                    break;

                default:
                    throw new NumberFormatException("不支持的字符" + code);
                }
            }
        }

        return v;
    }

    public static boolean downloadSementicsFile(String url, int version) {
        boolean hasNewVersion;
        // Only a String "content" entry counts as a download; any other value, including an absent
        // one, returns false without touching the database.
        Object objectContent = new LegacyApi().fetch(url, false).get("content");
        if (objectContent instanceof String) {
            String content = (String) objectContent;
            AppLog.debug(content);

            // 保存到数据库
            try {
                SemanticsBean semanticsBean = new SemanticsBean();
                semanticsBean.setVersion(version);
                semanticsBean.setData(content.getBytes("UTF-8"));
                SemanticsDao.getInstance().saveSemantics(semanticsBean);

                // Dropping the cache right after the save forces the next parse to read the newly
                // stored script.
                clearScriptCache();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error("脚本保存失败!");
            }
            // Set to true whenever content was fetched, whether or not the save above succeeded.
            hasNewVersion = true;
        } else {
            hasNewVersion = false;
        }

        return hasNewVersion;
    }

    public static void clearScriptCache() {
        SementicsParser.script = null;
        SementicsParser.version = -1;
    }

    /**
     * 加载语义脚本
     *
     * @return 脚本内容
     */
    public static String loadScript() {
        // 从数据库加载
        SemanticsBean semantics = null;
        try {
            // A failure of this exception type is logged and treated like an empty database, so
            // the asset is read instead.
            semantics = SemanticsDao.getInstance().getSemantics();
        } catch (com.c.a.d.b dbException) {
            dbException.printStackTrace();
            AppLog.debug("读取Sementics失败");
        }

        byte[] dataBytes;
        // 数据库没有数据时从Asset读取
        if (semantics == null) {
            // 读取本地Asset
            AppLog.debug(">>>>>>>>>>> load old sementics file form assets");
            dataBytes = FileUtils.readAssetBytes(SEMENTICS_FILE_NAME);

        } else {
            dataBytes = semantics.getData();
            AppLog.debug(">>>>>>>>>>> load new sementics from db success , version is " + semantics.getVersion());
        }
        // Bytes are decoded as UTF-8, matching how downloadSementicsFile encodes them.
        String script = new String(dataBytes, Charset.forName("UTF-8"));
        return script;
    }

    private static String getParserScript() {
        // Reads the volatile field once into a local, so the null check and the return see the
        // same value. Two threads may both load the script, and the later write wins.
        String s = script;
        if (s == null) {
            s = loadScript();
            script = s;
        }
        return s;
    }

    public static int getScriptVersion() {
        // A negative cached value means not loaded (clearScriptCache sets -1), so the value is
        // read from SemanticsDao and cached.
        int v = version;
        if (v < 0) {
            v = SemanticsDao.getInstance().getSemanticsValue();
            version = v;
        }
        return v;
    }

    /**
     * 使用脚本解析并处理语音
     */
    public static JSONArray parse(String text, JSONObject context) {
        if (AppLog.debugEnabled) {
            AppLog.debug("context:" + context.toString());
        }

        JSONArray resultArray = null;
        // A new interpreter per call keeps variables set by one script run from leaking into the
        // next.
        Interpreter interpreter = new Interpreter();
        try {
            interpreter.set("text", text);
            interpreter.set("context", context);
            // The script's last evaluated value must be a JSONArray. Any other type throws
            // ClassCastException, which the catch below handles like any script error, leaving
            // null.
            resultArray = (JSONArray) interpreter.eval(getParserScript());
        } catch (Exception e) {
            AppLog.error("evaluate script failed", e);
        }

        // null signals failure; VoiceCommandManager.parseVoiceText replaces it with an empty
        // array.
        return resultArray;
    }
}
