/*
 * Checks that ClipSorter orders downloads by series and labels the resulting groups. The helper
 * wraps each ClipDetail in a ClipDownload with the given state. sortClips reorders the list in
 * place, and groupCounts then walks the sorted list with the series section key and returns
 * (label, count) pairs.
 */
package de.br.mediathek.data.download.data;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.ClipSorter;

@RunWith(RobolectricTestRunner.class)
public class ClipSorterTest {

    /**
     * Sets only the series title and the download state, so the resulting order can depend on
     * nothing else.
     */
    private static ClipDetail download(String id, String series, int state) {
        ClipDetail clip = new ClipDetail(id);
        clip.setSeriesTitle(series);
        ClipDownload download = new ClipDownload(clip, null, 0);
        download.setState(state);
        clip.setClipDownload(download);
        return clip;
    }

    @Test
    public void downloadsInProgressComeFirstThenSeriesAlphabeticallyWithUntitledLast() {
        List<ClipDetail> clips = new ArrayList<>(Arrays.asList(
                download("a", "Zebra", BaseDownload.STATE_SUCCESS),
                download("b", null, BaseDownload.STATE_SUCCESS),
                download("c", "alpha", BaseDownload.STATE_IN_PROGRESS),
                download("d", "beta", BaseDownload.STATE_SUCCESS)));

        ClipSorter.sortClips(clips, SortOrder.SORTED_BY_SERIES);

        List<String> order = new ArrayList<>();
        for (ClipDetail clip : clips) {
            order.add(clip.getId());
        }
        // c is in progress and comes first. beta precedes Zebra, so the comparison ignores case;
        // plain String order would put "Zebra" first. b has no series and ends last.
        assertEquals(Arrays.asList("c", "d", "a", "b"), order);

        List<Pair<String, Integer>> sections =
                ClipSorter.groupCounts(clips, ClipSorter.sectionKeyFor(SortOrder.SORTED_BY_SERIES));
        List<String> labels = new ArrayList<>();
        for (Pair<String, Integer> section : sections) {
            labels.add(section.first + "=" + section.second);
        }
        // The in-progress clip is counted under "In Arbeit..." rather than its own series, and the
        // untitled clip under "Sonstiges".
        assertEquals(Arrays.asList("In Arbeit...=1", "beta=1", "Zebra=1", "Sonstiges=1"), labels);
    }
}
