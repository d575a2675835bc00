/*
 * Turns a stream into text, and compares dotted version strings one segment at a time through the
 * number helper.
 */
package com.common.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 读出整个流并关闭它；charset为null时用UTF-8
     */
    public static String inputStreamToString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded once, at the end, so a multibyte character split across two
            // reads still decodes correctly.
            return out.toString(charset == null ? "UTF-8" : charset);
        } finally {
            in.close();
        }
    }

    /**
     * Compares dotted versions number by number: "2.1.0" > "2.0.11" > "2.0.9", "2.0" == "2.0.0".
     *
     * @return >0 when a is newer, <0 when b is newer, 0 when equal
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Runs to the longer length, with missing segments read as 0. For example, "1.2" against
        // "1.10" compares 1 with 1, then 2 with 10, and returns a negative value, so b is newer.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            // A segment that is not a whole number, such as "beta" or "5a", counts as 0, so
            // "2.beta" equals "2.0".
            return 0;
        }
    }
}
