package calendar.format;

import com.prolificinteractive.materialcalendarview.g_2;

/**
 * Responsible for converting a day in a week into text to be displayed as a week
 * day label
 */
public interface WeekDayFormatter {

	/**
	 * The default {@link WeekDayFormatter} of the calendar
	 */
	WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(g_2.d());

	/**
	 * Format a day of the week for display
	 *
	 * @param dayOfWeek
	 *            the day of the week, in the
	 *            {@link java.util.Calendar#DAY_OF_WEEK} index format
	 * @return the string representation of the day of the week
	 */
	CharSequence getLabel(int dayOfWeek);
}
