package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Use array to get month name. Months of the year are not guaranteed to be the same length.
 * Some languages may conjugate differently depending on the month. Therefore, we require a full
 * set of labels for each month.
 */
public class MonthLabelTitleFormatter implements TitleFormatter {

	private final CharSequence[] monthLabels;

	/**
	 * Use a set of month labels to display months
	 *
	 * @param monthLabels an array containing labels for months. Must contain at least 12 labels.
	 */
	public MonthLabelTitleFormatter(CharSequence[] monthLabels) {
		if (monthLabels == null) {
			throw new IllegalArgumentException("Label array cannot be null");
		}
		// Only arrays that are too short are rejected, so arrays longer than 12 are accepted.
		if (monthLabels.length < 12) {
			throw new IllegalArgumentException("Label array is too short");
		}
		// The array is kept by reference, not copied.
		this.monthLabels = monthLabels;
	}

	@Override
	public CharSequence format(CalendarDay day) {

		// The label is taken at the index day.getMonth() returns, then a space and day.getYear() as decimal
		// text. An index outside the array throws.
		return new SpannableStringBuilder()
				.append(monthLabels[day.getMonth()])
				.append(" ")
				.append(String.valueOf(day.getYear()));
	}
}
