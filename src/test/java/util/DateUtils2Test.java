/*
 * Checks ISO 8601 parsing with a Z designator and how DateUtils2.daysBetween counts calendar days.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import java.util.Calendar;

import org.junit.Test;

public class DateUtils2Test {

    @Test
    public void parsesIso8601WithZuluDesignatorAndRejectsOtherInput() throws ParseException {
        // 2020-01-01T00:00Z is 1,577,836,800 s; adding 1 day, 3 h, 4 min and 5 s gives
        // 1,577,934,245 s, which is this value in milliseconds.
        assertEquals(1577934245000L, DateUtils2.parseIso8601("2020-01-02T03:04:05.000Z"));
        // A numeric offset instead of Z must throw.
        assertThrows(RuntimeException.class, () -> DateUtils2.parseIso8601("2020-01-02T03:04:05.000+0100"));
    }

    @Test
    public void daysBetweenCountsCalendarDays() {
        Calendar lateEvening = Calendar.getInstance();
        lateEvening.set(2021, Calendar.MARCH, 1, 23, 50);
        Calendar nextMorning = Calendar.getInstance();
        nextMorning.set(2021, Calendar.MARCH, 2, 0, 10);

        // The two times are 20 minutes apart but fall on either side of midnight, so they count as
        // one day; swapped, the result is 0, not -1.
        assertEquals(1, DateUtils2.daysBetween(lateEvening.getTime(), nextMorning.getTime()));
        assertEquals(0, DateUtils2.daysBetween(nextMorning.getTime(), lateEvening.getTime()));
    }
}
