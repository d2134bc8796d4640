package tracking;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class UrlUtils {
    /**
     * Returns the last path segment of the url without its ".html" ending.
     *
     * @param url the url
     * @return the last path segment or {@code null} if the url ends with a slash
     */
    public static String extractPageSlug(String url) {
        // With no slash, lastIndexOf gives -1, so start is 0 and the whole string is used. An
        // empty string or a trailing slash returns null. "a/b/page.html" gives "page".
        int start = url.lastIndexOf("/") + 1;
        if (start >= url.length()) return null;
        String slug = url.substring(start);
        if (!TextUtils.isEmpty(slug) && slug.contains(".html"))
            return slug.substring(0, slug.lastIndexOf(".html"));
        else
            return slug;
    }

    public static boolean isVideoUrl(String url) {
        if (url == null) return false;
        return url.contains("videos/videos") || url.endsWith(".html");
    }

    @Nullable
    public static String afterLastDash(String input) {
        // "a-b-c" gives "c", and a trailing dash gives null. Null, empty or dash-free input is
        // returned unchanged.
        if (!TextUtils.isEmpty(input) && input.contains("-")) {
            int start = input.lastIndexOf("-") + 1;
            if (start >= input.length()) return null;
            return input.substring(start);
        } else
            return input;
    }
}
