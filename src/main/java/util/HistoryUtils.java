package util;

import android.content.Context;
import android.content.SharedPreferences;

import de.br.mediathek.data.model.Category;
import de.br.mediathek.data.model.CategoryPage;

import java.util.ArrayList;
import java.util.List;

public class HistoryUtils {

	private final static String PREFS_NAME = "history";
	private final static String HISTORY_LIST = "de.br.mediathek.data.util.HISTORY_LIST";
	/**
	 * The stored format is comma-terminated ids, newest first, e.g. "b,a,". Commas are stripped
	 * from ids on add so they cannot split an entry.
	 */
	private final static String SEPARATOR = String.valueOf(',');
	private final static int mHistoryLength = 128;

	/**
	 * Add an item to the history
	 *
	 * @param rawClipId clip id
	 */
	public static void addToHistory(String rawClipId, Context context) {
		String clipId = rawClipId != null ? rawClipId.replace(SEPARATOR, "") : null;

		if (StringUtils.isNullOrEmpty(clipId)) {
			return;
		}

		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String history = settings.getString(HISTORY_LIST, "");

		// New Id gets prepended
		// current id needs to get removed from list if it exists
		history = clipId + SEPARATOR + (SEPARATOR + history).replace(SEPARATOR + clipId + SEPARATOR, SEPARATOR).substring(1);
		// Trimming runs after prepending, so the newest id is always kept.
		history = trimHistory(history);

		// commit writes synchronously before returning.
		settings.edit().putString(HISTORY_LIST, history).commit();
	}

	/**
	 * Remove an item from the history
	 *
	 * @param rawClipId clip id which should get removed.
	 */
	public static void removeFromHistory(String rawClipId, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String history = settings.getString(HISTORY_LIST, "");
		String sId = rawClipId + SEPARATOR;
		history = (SEPARATOR + history).replace(SEPARATOR + sId, SEPARATOR).substring(1);
		settings.edit().putString(HISTORY_LIST, history).commit();
	}

	/**
	 * Clear the history
	 */
	public static void clearHistory(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		settings.edit().putString(HISTORY_LIST, "").commit();
	}

	/** get all available history */
	public static CategoryPage getHistory(Context context) {
		List<Category> clips = new ArrayList<>();
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String history = settings.getString(HISTORY_LIST, "");
		// split drops trailing empty strings, and an empty history yields one "" that the
		// emptiness check skips.
		String[] ids = history.split(SEPARATOR);

		for (String id : ids) {
			if (!StringUtils.isNullOrEmpty(id)) {
				clips.add(new Category(id, true));
			}
		}

		// yet another wrapper
		return new CategoryPage(clips);
	}

	/** get recent history */
	public static CategoryPage getRecentHistory(int count, Context context) {
		List<Category> clips = new ArrayList<>();
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String history = settings.getString(HISTORY_LIST, "");

		String[] ids = history.split(SEPARATOR);
		int length = ids.length;
		if (length > 0) {
			// The first count entries are the newest. A count of zero or less yields an empty
			// page.
			int endIdx = length > count ? count : length;
			for (int idx = 0; idx <= endIdx - 1; idx++) {
				String id = ids[idx];

				if (!StringUtils.isNullOrEmpty(id)) {
					clips.add(new Category(id, true));
				}
			}
		}

		// yet another wrapper
		return new CategoryPage(clips);
	}

	/**
	 * @param history full history string
	 * @return history length limited to max length
	 */
	private static String trimHistory(String history) {
		String newString;
		// Above 128 separators, everything up to and including the 128th comma is kept, i.e. the
		// 128 newest ids. The literal 128 below must match mHistoryLength.
		if (countSeparators(history) > mHistoryLength) {
			char[] field = history.toCharArray();
			int j = 0;
			int i = 0;

			for (char actString : field) {
				j++;

				if (actString == ',') {
					i++;

					if (i == 128) {
						break;
					}
				}
			}

			newString = history.substring(0, j);
		} else {
			newString = history;
		}

		return newString;
	}

	public static int getHistoryCount(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String history = settings.getString(HISTORY_LIST, "");
		String[] ids = history.split(SEPARATOR);
		// This counts split elements; an empty history holds no entries.
		return history.isEmpty() ? 0 : ids.length;
	}

	/**
	 * @param searchStr searched string
	 * @return number of item separators in the string
	 */
	private static int countSeparators(String searchStr) {
		int compCount = 0;

		for (int i = 0; i < searchStr.length(); i++) {
			if (searchStr.charAt(i) == ',') {
				compCount++;
			}
		}

		return compCount;
	}
}
