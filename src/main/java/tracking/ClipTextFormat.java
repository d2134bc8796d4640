/*
 * Builds one German line of clip info in the form "date | duration | episode"; the date and
 * episode parts are left out when their input is not positive.
 */
package tracking;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClipTextFormat {

    private static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
        return dateFormat.format(date);
    }

    /**
     * Example: 45 gives "45 Sek." and 125 gives "2 Min." (integer division); 0 or a negative value
     * gives "".
     */
    public static String formatDuration(long seconds) {

        if (seconds > 0) {
            if (seconds < 60) {
                return seconds + " Sek.";
            } else {
                return seconds / 60 + " Min.";
            }
        }
        return "";
    }
    private static String episodeLabel(int no) {
        return "Folge " + no;
    }

    /**
     * The duration part is always present, even when empty, so a clip with date and episode 3 but
     * zero duration reads "<date> |  | Folge 3".
     */
    public static String formatClipInfo(long creationTime, long duration, int episodeNo) {

        String clipInfo = formatDuration(duration);

        if (creationTime > 0) {
            String createdStr = formatDate(creationTime);
            clipInfo = createdStr + " | " + clipInfo;
        }
        if (episodeNo > 0) {
            String episodeNoStr = episodeLabel(episodeNo);
            clipInfo = clipInfo + " | " + episodeNoStr;
        }
        return clipInfo;
    }
}
