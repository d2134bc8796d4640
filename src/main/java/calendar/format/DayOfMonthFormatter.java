/*
 * Renders a calendar day as its day-of-month number, using one SimpleDateFormat built per
 * formatter instance in the default locale.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Simply display the day of the month
 */
public class DayOfMonthFormatter implements DayFormatter {

	/**
	 * Pattern "d" prints the day without a leading zero, so the fifth prints as 5, not 05.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

	@Override
	public String format(CalendarDay calendarDay) {
		return dateFormat.format(calendarDay.getDate());
	}
}
