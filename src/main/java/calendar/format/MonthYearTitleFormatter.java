/*
 * Renders a calendar day as a title made of the full month name and the year, using one
 * SimpleDateFormat built per instance in the default locale.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Display both month and year in the title
 */
public class MonthYearTitleFormatter implements TitleFormatter {

	/**
	 * "LLLL" gives the stand-alone full month name, which some languages inflect differently from
	 * the in-date form; "yyyy" gives the year.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());

	@Override
	public CharSequence format(CalendarDay day) {
		return dateFormat.format(day.getDate());
	}
}
