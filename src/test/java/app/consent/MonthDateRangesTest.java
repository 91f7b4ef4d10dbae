package app.consent;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthDateRangesTest {

    @Test
    public void leapFebruaryHasOneInclusiveRangePerDay() {
        Date[][] ranges = MonthDateRanges.getMonthDateRanges(2024, Calendar.FEBRUARY);

        assertEquals(29, ranges.length);
        Calendar start = Calendar.getInstance();
        start.setTime(ranges[28][0]);
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, start.get(Calendar.MONTH));
        assertEquals(29, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(24L * 60 * 60 * 1000 - 1, ranges[28][1].getTime() - ranges[28][0].getTime());
        assertEquals(1, ranges[1][0].getTime() - ranges[0][1].getTime());
    }
}
