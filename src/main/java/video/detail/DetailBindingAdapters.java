package video.detail;

import android.view.View;
import android.widget.TextView;

import br.mediathek.R;

import de.br.mediathek.data.model.AgeRestriction;
import de.br.mediathek.data.model.Broadcast;

import tracking.ClipTextFormat;

import util.DateUtils2;

/**
 * Texts of the clip page's detail bindings. A null text hides its view.
 */
public class DetailBindingAdapters {

    /**
     * The day of the programme, or null without one.
     */
    public static String formatProgramStart(Broadcast info) {
        if (info == null || info.getStartTime() <= 0) {
            return null;
        }
        return DateUtils2.formatDay(info.getStartTime());
    }

    /**
     * The time span of the programme, e.g. "20:15 – 21:00", or null without one.
     */
    public static String programDescription(Broadcast info) {
        if (info == null || info.getStartTime() <= 0 || info.getEndTime() <= 0) {
            return null;
        }
        return DateUtils2.formatHourMinute(info.getStartTime()) + " – " + DateUtils2.formatHourMinute(info.getEndTime());
    }

    public static String formatTimestamp(long durationSeconds) {
        return ClipTextFormat.formatDuration(durationSeconds);
    }

    public static void bindOnlineAvailability(TextView view, long availableUntil) {
        view.setText(availableUntil > 0
                ? view.getResources().getString(R.string.expiration_date_info, DateUtils2.formatDay(availableUntil))
                : null);
    }

    /**
     * Shows the minimum age, e.g. "Ab 12 Jahren", and hides the view for clips without one.
     */
    public static void setAgeRestriction(TextView view, AgeRestriction ageRestriction) {
        if (ageRestriction != null && ageRestriction.getAge() > 0) {
            view.setText(view.getResources().getString(R.string.title_age_restriction, ageRestriction.getAge()));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
