package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Responsible for converting the info inside a day to text for the title.
 */
public interface TitleFormatter {

	/**
	 * Format a day for the title display
	 *
	 * @param day
	 *            the day to format
	 * @return the text to display
	 */
	CharSequence format(CalendarDay day);
}
