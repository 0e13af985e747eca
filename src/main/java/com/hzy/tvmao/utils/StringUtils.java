package com.hzy.tvmao.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Null-safe string tests and number parsing. Parsing never throws: a null or bad number gives 0
 * (or the given default).
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** True when both are null or both are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSameString(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSameDay(String day1, String day2) {
        return isEqual(day1, day2);
    }

    /** True when s is not null and has part in it. */
    public static boolean contains(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    /** True for a non-empty string of digits. */
    public static boolean isNumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text with surrounding blanks removed; null stays null. */
    public static String normalize(String s) {
        return s == null ? null : s.trim();
    }

    /** The key name for a typed name: the name without surrounding blanks. */
    public static String toKeyName(String name) {
        return normalize(name);
    }

    public static int toIntOrDefault(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseIntOrDefault(String s, int def) {
        return toIntOrDefault(s, def);
    }

    public static int toInt(String s) {
        return toIntOrDefault(s, 0);
    }

    public static int parseInt(String s) {
        return toIntOrDefault(s, 0);
    }

    public static int parseNumber(String s) {
        return toIntOrDefault(s, 0);
    }

    public static long toLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "9000,4500,560" gives {9000, 4500, 560}; null, empty or a bad number gives null. */
    public static int[] toIntArray(String s) {
        if (isEmpty(s)) {
            return null;
        }
        String[] parts = s.split(",");
        int[] values = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }

    /**
     * The ids of the comma list all that are not in the comma list tested, joined by commas, or
     * null when none is left. subtractIds(",1,3", "1,2,3,4") gives "2,4".
     */
    public static String subtractIds(String tested, String all) {
        if (isEmpty(all)) {
            return null;
        }
        List<String> done = tested == null ? new ArrayList<String>() : Arrays.asList(tested.split(","));
        StringBuilder left = new StringBuilder();
        for (String id : all.split(",")) {
            id = id.trim();
            if (id.length() > 0 && !done.contains(id)) {
                if (left.length() > 0) {
                    left.append(',');
                }
                left.append(id);
            }
        }
        return left.length() == 0 ? null : left.toString();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
