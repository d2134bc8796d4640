package calendar.format;

import java.util.Calendar;
import java.util.Locale;

/**
 * Use a {@link Calendar} instance to get day names.
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

	private final Calendar calendar;

	public CalendarWeekDayFormatter(Calendar templateCalendar) {
		// Reading a field makes the calendar compute its fields
		templateCalendar.get(Calendar.DAY_OF_WEEK);
		// The passed calendar is kept, not copied, and getLabel changes its weekday on every call.
		this.calendar = templateCalendar;
	}

	@Override
	public CharSequence getLabel(int dayOfWeek) {
		// The calendar moves to the requested weekday, and the short name is then read back from
		// it in the current default locale.
		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return calendar.getDisplayName(
				Calendar.DAY_OF_WEEK,
				Calendar.SHORT_FORMAT,
				Locale.getDefault()
		);
	}
}
