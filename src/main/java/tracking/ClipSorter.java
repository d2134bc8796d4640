/*
 * Orders downloaded clips for a list and splits them into labelled sections. sortClips applies a
 * sort for the chosen mode and then moves in-progress downloads (state 2 or 3) to the front;
 * Collections.sort is stable, so the earlier order survives within each group. SectionKeyByMode
 * maps each clip to a German label for the chosen SortOrder. groupCounts walks the list and turns
 * runs of equal labels into (label, count) pairs. A label that shows up again later starts a new
 * pair, so the list should first be sorted with the same mode.
 */
package tracking;

import android.util.Pair;

import androidx.annotation.NonNull;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Identifiable;
import de.br.mediathek.data.model.SortOrder;

import util.DateUtils2;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ClipSorter {

    /**
     * Example: labels A, A, B, A give (A,2), (B,1), (A,1). An empty list gives an empty result.
     * sectionOf must not return null, because equals is called on its result.
     */
    public static <T extends Identifiable> List<Pair<String, Integer>> groupCounts(List<T> list, SectionKeyProvider<T> sectionKeyProvider) {
        List<Pair<String, Integer>> counts = new ArrayList<>();
        if (list.size() > 0) {
            String currentHr = null;
            int counter = 0;
            for (T item : list) {
                String hr = sectionKeyProvider.sectionOf(item);
                if (!hr.equals(currentHr)) {
                    // currentHr is null only before the first item, so no pair is emitted at that
                    // point.
                    if (currentHr != null) {
                        counts.add(new Pair(currentHr, counter));
                        counter = 0;
                    }
                    currentHr = hr;
                }
                counter++;
            }
            // Emits the last run, which the loop never closes.
            counts.add(new Pair(currentHr, counter));
        }
        return counts;
    }

    public interface SectionKeyProvider<T> {
        String sectionOf(T item);
    }

    private static String sectionLabel(ClipDetail clip, @NonNull SortOrder mode) {
        // download states 2 and 3 are grouped as still in progress
        if (clip.getClipDownload().getState() == 2 || clip.getClipDownload().getState() == 3) {
            return "In Arbeit...";
        }
        switch (mode) {
            case SORTED_BY_EXPIRATION_TIME:
                return expirationLabel(clip);
            case SORTED_BY_DURATION:
                return durationBucket(clip);
            case SORTED_BY_CREATION_TIME:
                return creationDateLabel(clip);
            case SORTED_BY_SERIES:
                return seriesLabel(clip);
            case SORTED_BY_SIZE:
                return sizeBucket(clip);
        }
        // Reached only for a SortOrder constant that the switch does not list.
        throw new IllegalArgumentException("Unknown filter");
    }

    /**
     * getDuration is compared in seconds (60 * 15 = 900). A 1200 s clip lands in "15 - 30 Min.";
     * each lower bound is inclusive and each upper bound exclusive.
     */
    private static String durationBucket(ClipDetail clip) {
        if (clip.getDuration() < 60 * 15) {
            return "0 - 15 Min.";
        }
        if (clip.getDuration() < 60 * 30) {
            return "15 - 30 Min.";
        }
        if (clip.getDuration() < 60 * 60) {
            return "30 - 60 Min.";
        }
        if (clip.getDuration() < 60 * 90) {
            return "60 - 90 Min.";
        }
        return "90 Min. und länger";
    }

    private static String sizeBucket(ClipDetail clip) {
        // MB is 1048576, and 3 * 100 * MB = 314572800 still fits in an int. Example: 150 MB falls
        // into "100 - 200 MB".
        int MB = 1024 * 1024;

        int size = 100;
        if (clip.getClipDownload().getSize() < size * MB) {
            return "0 - " + size + " MB";
        }
        if (clip.getClipDownload().getSize() < 2 * size * MB) {
            return size + " - " + 2 * size + " MB";
        }
        if (clip.getClipDownload().getSize() < 3 * size * MB) {
            return 2 * size + " - " + 3 * size + " MB";
        }
        return 3 * size + " MB und mehr";
    }

    private static String seriesLabel(ClipDetail clip) {
        String seriesTitle = clip.getSeriesTitle();
        if (seriesTitle == null || seriesTitle.isEmpty()) {
            return "Sonstiges";
        }

        return seriesTitle;
    }

    /**
     * Counts days from creation to now: 0 gives "Heute", 1 gives "Gestern", and anything else
     * gives the creation month and year.
     */
    private static String creationDateLabel(ClipDetail clip) {
        Date date = new Date(clip.getClipDownload().getCreationTime());
        long diff = DateUtils2.daysBetween(date, new Date());
        if (diff == 0) {
            return "Heute";
        }
        if (diff == 1) {
            return "Gestern";
        }
        return DateUtils2.getMonthName(date) + " " + DateUtils2.getYear(date);
    }

    /**
     * A clip that is not temporarily downloadable has no expiry. Otherwise days are counted from
     * now to expiration: 0 gives "Heute", 1 gives "Morgen", and anything else gives the expiry
     * month and year.
     */
    private static String expirationLabel(ClipDetail clip) {
        if (!clip.isTempDownloadable()) {
            return "Unbegrenzt";
        }
        Date date = new Date(clip.getClipDownload().getExpirationTime());
        long diff = DateUtils2.daysBetween(new Date(), date);
        if (diff == 0) {
            return "Heute";
        }
        if (diff == 1) {
            return "Morgen";
        }
        return DateUtils2.getMonthName(date) + " " + DateUtils2.getYear(date);
    }

    public static SectionKeyByMode sectionKeyFor(SortOrder order) {
        return new SectionKeyByMode(order);
    }

    /**
     * Only the series and expiration modes get a field sort here; the other modes keep the
     * incoming order, apart from the state sort.
     */
    public static void sortClips(final List<ClipDetail> datasource, @NonNull final SortOrder mode) {

        if (mode == SortOrder.SORTED_BY_SERIES) {
            sortBySeries(datasource);
        }
        if (mode == SortOrder.SORTED_BY_EXPIRATION_TIME) {
            sortByExpiration(datasource);
        }
        // Runs last so in-progress clips head the list, which matches the "In Arbeit..." section
        // that sectionLabel gives them.
        sortByState(datasource);
    }

    private static void sortByState(List<ClipDetail> datasource) {
        Collections.sort(datasource, (lhs, rhs) -> {
            // Returns -1 when only lhs is in progress, and 0 when both or neither are.
            if (lhs.getClipDownload().getState() == 2 || lhs.getClipDownload().getState() == 3) {
                if (rhs.getClipDownload().getState() == 2 || rhs.getClipDownload().getState() == 3) {
                    return 0;
                } else {
                    return -1;
                }
            } else if (rhs.getClipDownload().getState() == 2 || rhs.getClipDownload().getState() == 3) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    private static void sortByExpiration(List<ClipDetail> datasource) {
        Collections.sort(datasource, (ClipDetail lhs, ClipDetail rhs) -> {
            // Temporary downloads come before permanent ones; ties return 0, so their order is
            // kept.
            if (lhs.getClipDownload().isTemp()) {
                if (rhs.getClipDownload().isTemp()) {
                    return 0;
                } else {
                    return -1;
                }
            } else if (rhs.getClipDownload().isTemp()) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    private static void sortBySeries(List<ClipDetail> datasource) {
        Collections.sort(datasource, (ClipDetail lhs, ClipDetail rhs) -> {
            String series1 = lhs.getSeriesTitle();
            String series2 = rhs.getSeriesTitle();

            // Clips without a series title sink to the end, next to their "Sonstiges" section;
            // titles are compared case-insensitively through toLowerCase.
            if (StringUtils.isNullOrEmpty(series1) && StringUtils.isNullOrEmpty(series2)) {
                return 0;
            }
            if (StringUtils.isNullOrEmpty(series1)) {
                return 1;
            }
            if (StringUtils.isNullOrEmpty(series2)) {
                return -1;
            }
            return series1.toLowerCase().compareTo(series2.toLowerCase());
        });
    }

    /**
     * Binds one SortOrder so that groupCounts can call sectionLabel through the SectionKeyProvider
     * interface.
     */
    public static class SectionKeyByMode implements SectionKeyProvider<ClipDetail> {

        SortOrder mode;

        SectionKeyByMode(SortOrder mode) {
            this.mode = mode;
        }

        public String sectionOf(ClipDetail clip) {
            return sectionLabel(clip, mode);
        }
    }
}
