/*
 * Static date helpers for the app. They format times through lazily cached SimpleDateFormats for
 * day, hour, minute and hour:minute, count calendar days between dates, parse ISO 8601 strings
 * that end in 'Z', and read month and year parts. setLocale updates the shared locale and rebuilds
 * the ISO parser. The hour and minute formats take whatever locale is current when they are built.
 */
package util;

import android.content.Context;
import android.os.Build;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

	// Cached format instances
	private static SimpleDateFormat dayFormat;
	private static SimpleDateFormat hourFormat;
	private static SimpleDateFormat minuteFormat;
	private static SimpleDateFormat hourMinuteFormat;
	/**
	 * Parser for timestamps whose zone is a numeric offset such as +0000. It uses the German
	 * locale until setLocale replaces it.
	 */
	private static DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.GERMANY);

	private static Locale locale = Locale.GERMANY;

	/**
	 * On API 24+ the first configured locale is used; older versions read the single locale field.
	 */
	public static void setLocale(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = context.getResources().getConfiguration().getLocales().get(0);
		} else {
			//noinspection deprecation
			locale = context.getResources().getConfiguration().locale;
		}

		isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
	}

	private static Format getDayFormat() {
		// Rebuilt when unset, or when its time zone is not the same object as
		// TimeZone.getDefault(). Unlike the other cached formats, it uses the device default
		// locale.
		if (DateUtils2.dayFormat == null || TimeZone.getDefault() != DateUtils2.dayFormat.getTimeZone()) {
			DateUtils2.dayFormat = new SimpleDateFormat("dd.MM.yyyy", Locale
					.getDefault());
		}

		return DateUtils2.dayFormat;
	}

	private static Format getHourMinuteFormat() {
		if (DateUtils2.hourMinuteFormat == null || TimeZone.getDefault() != DateUtils2.hourMinuteFormat.getTimeZone()) {
			DateUtils2.hourMinuteFormat = new SimpleDateFormat("HH:mm", getLocale());
		}

		return DateUtils2.hourMinuteFormat;
	}

	private static Format getHourFormat() {
		if (DateUtils2.hourFormat == null || TimeZone.getDefault() != DateUtils2.hourFormat.getTimeZone()) {
			DateUtils2.hourFormat = new SimpleDateFormat("HH", getLocale());
		}

		return DateUtils2.hourFormat;
	}

	private static Format getMinuteFormat() {
		if (DateUtils2.minuteFormat == null || TimeZone.getDefault() != DateUtils2.minuteFormat.getTimeZone()) {
			DateUtils2.minuteFormat = new SimpleDateFormat("mm", getLocale());
		}

		return DateUtils2.minuteFormat;
	}

	/**
	 * Gets the number of calendar days between 2 dates.
	 */
	public static long daysBetween(Date start, Date end) {

		// Both ends are truncated to midnight, so only calendar dates count. From 23:00 one day to
		// 01:00 the next gives 1.
		final Calendar sDate = startOfDay(start);
		final Calendar eDate = startOfDay(end);

		long daysBetween = 0;
		// Steps one day at a time, so the result is 0 when end is on or before start, and the loop
		// runs once per day of the gap.
		while (sDate.before(eDate)) {
			sDate.add(Calendar.DAY_OF_MONTH, 1);
			daysBetween++;
		}
		return daysBetween;
	}

	public static Calendar startOfDay(Date date) {

		// Uses the default time zone and locale, so "midnight" is local midnight.
		final Calendar result = Calendar.getInstance();
		result.setTime(date);
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);

		return result;
	}

	public static String formatDay(long timeMillis) {
		return getDayFormat().format(new Date(timeMillis));
	}

	public static String formatHour(long timeMillis) {
		return getHourFormat().format(new Date(timeMillis));
	}

	public static String formatMinute(long timeMillis) {
		return getMinuteFormat().format(new Date(timeMillis));
	}

	public static String formatHourMinute(long timeMillis) {
		return getHourMinuteFormat().format(new Date(timeMillis));
	}

	/**
	 * Parse a string in ISO 8601 format into a timestamp
	 *
	 * @param data iso 8601 string using 'Z' as zone designator
	 * @return timestamp in milliseconds
	 */
	public static synchronized long parseIso8601(String data) throws ParseException {
		// Input must contain 'Z' after position 0. Each 'Z' becomes "+0000" so the "Z" pattern
		// letter, which expects an offset, can parse it. Synchronized because the shared isoFormat
		// instance holds parsing state.
		if (data != null && data.indexOf("Z") > 0) {
			String data2 = data.replace("Z", "+0000");
			Date date = isoFormat.parse(data2);
			return date.getTime();
		}

		// Null input, or input without a 'Z' past the first character, ends up here.
		throw new RuntimeException(data + " should be ISO 8601");
	}

	public static Locale getLocale() {
		return locale;
	}

	public static int getHourOfDay(long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(millis));
		return cal.get(Calendar.HOUR_OF_DAY);
	}

	public static String getMonthName(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH);
		// Month names come from the default locale, indexed from 0 like Calendar.MONTH.
		String[] monthNames = new DateFormatSymbols().getMonths();
		return monthNames[month];
	}

	public static String getYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return String.valueOf(cal.get(Calendar.YEAR));
	}
}
