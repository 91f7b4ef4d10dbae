// Stand-in for the Room type converter between Date and epoch milliseconds under a second name; converters.DateConverter does the work.
package compat;

import java.util.Date;

import converters.DateConverter;

public final class DateConverters {
    private DateConverters() {
    }

    public static Long dateToTimestamp(Date date) {
        return DateConverter.toTimestamp(date);
    }

    public static Date fromTimestamp(Long value) {
        return DateConverter.fromTimestamp(value);
    }
}
