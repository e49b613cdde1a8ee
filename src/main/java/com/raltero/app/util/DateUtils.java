/*
 * Formats epoch-millisecond times as text in the Asia/Shanghai zone with the Chinese locale. Each
 * call builds a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.raltero.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import support.Checks;

public abstract class DateUtils {
    public static final TimeZone shanghaiZone;

    static {
        // An unknown zone ID yields GMT rather than null.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        Checks.checkNotNull(timeZone, "getTimeZone(...)");
        shanghaiZone = timeZone;
    }

    public static SimpleDateFormat createFormatter(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(shanghaiZone);
        return formatter;
    }

    public static String formatDate(long timestamp) {
        // Example: timestamp 0 gives 1970-01-01, because that instant is 08:00 in Shanghai.
        String format = createFormatter("yyyy-MM-dd").format(new Date(timestamp));
        Checks.checkNotNull(format, "format(...)");
        return format;
    }

    public static String formatNow() {
        String format = createFormatter("yyyy-MM-dd HH:mm").format(new Date());
        Checks.checkNotNull(format, "format(...)");
        return format;
    }
}
