package app.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates to and from text, and the plain text that the screens show. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** Reads a yyyy-MM-dd date. */
    public static Date parseDate(String text) throws ParseException {
        // A new format per call, since SimpleDateFormat is not thread-safe; the fixed locale keeps
        // parsing the same on every device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(String text) {
        // A null text becomes "null".
        return String.valueOf(text);
    }

    public static String formatText(String text) {
        return String.valueOf(text);
    }
}
