/*
 * Null-safe empty-string check used by the utility classes.
 */
package util;

public class StringUtils {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

}
