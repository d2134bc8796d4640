package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Responsible for converting a day into text to be displayed on a specific square in the calendar
 */
public interface DayFormatter {

	/**
	 * The default {@link DayFormatter} of the calendar
	 */
	DayFormatter DEFAULT = new DayOfMonthFormatter();

	/**
	 * Format a day for display
	 *
	 * @param day
	 *            the day to format
	 * @return the string representation of the day
	 */
	String format(CalendarDay day);
}
