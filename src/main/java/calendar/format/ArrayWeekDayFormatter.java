package calendar.format;

/**
 * Display week days as labels based on an array
 */
public class ArrayWeekDayFormatter implements WeekDayFormatter {

	/**
	 * The array is stored as given, not copied, so later changes by the caller show up in the
	 * labels.
	 */
	private final CharSequence[] weekDayLabels;

	/**
	 * Create {@link ArrayWeekDayFormatter} from a given label array.
	 * <p>
	 * Array should be in the same index order as the {@link java.util.Calendar} days. Array {@code Sunday, Monday,
	 * Tuesday, Wednesday, Thursday, Friday, Saturday}.
	 * </p>
	 *
	 * @param labels
	 *            {@linkplain CharSequence array of labels} The array should start with sunday
	 */
	public ArrayWeekDayFormatter(CharSequence[] labels) {
		if (labels == null) {
			throw new IllegalArgumentException("Cannot be null");
		}
		if (labels.length != 7) {
			throw new IllegalArgumentException("Array must contain exactly 7 elements");
		}
		this.weekDayLabels = labels;
	}

	@Override
	public CharSequence getLabel(int dayOfWeek) {
		// dayOfWeek is 1-based like Calendar.DAY_OF_WEEK. For example, SUNDAY (1) reads index 0
		// and SATURDAY (7) reads index 6. Values outside 1..7 throw.
		return weekDayLabels[dayOfWeek - 1];
	}
}
