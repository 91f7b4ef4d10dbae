// Stand-in for the Room type converter between Date and epoch milliseconds.
package converters;

import java.util.Date;

public final class DateConverter {
    private DateConverter() {
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
