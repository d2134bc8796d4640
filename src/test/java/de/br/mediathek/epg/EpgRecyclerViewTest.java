/*
 * Checks the EPG list against a channel, today's date and a page of three programmes around the
 * current time. The running programme should sit on a stage row at position 0 and a filter row
 * naming the channel at position 1. The day's programmes follow at positions 2 to 4, with only the
 * running one's date view visible. Helpers build a clip with one broadcast for a time range,
 * collect every TextView text in a row, and read a row's date view through its data binding.
 */
package de.br.mediathek.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.databinding.ClipTeaserBinding;
import de.br.mediathek.data.model.Broadcast;
import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipPageModel;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;

@RunWith(RobolectricTestRunner.class)
public class EpgRecyclerViewTest {

    /**
     * One minute in milliseconds, the unit of the broadcast start and end times built from
     * currentTimeMillis.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Builds a clip whose id and title are both the given title, with exactly one broadcast from
     * start to end wrapped in a page.
     */
    private static Clip programme(String title, long start, long end) {
        Broadcast broadcast = new Broadcast();
        broadcast.setStartTime(start);
        broadcast.setEndTime(end);
        broadcast.setVideoFile(new VideoFile());
        Clip clip = new Clip();
        clip.setId(title);
        clip.setTitle(title);
        clip.setBroadcastInfo(new Page<>(Collections.singletonList(broadcast), Broadcast.class));
        return clip;
    }

    /**
     * Collects the text of every TextView under the view, depth-first, into the given list and
     * returns that list. No visibility check is made, so hidden texts count too.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Reads the visibility of the row's dateView through its binding, which the test treats as the
     * live marker. The row must be laid out; otherwise findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static int liveMarker(EpgRecyclerView list, int position) {
        ClipTeaserBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        return row.dateView.getVisibility();
    }

    @Test
    public void theRunningProgrammeIsOnTheStageAndMarkedLiveInTheDaysList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EpgRecyclerView list = new EpgRecyclerView(activity, null);
        // A 4000 px tall list lays out all five rows, so every position has a view holder for the
        // lookups below.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4000));
        list.setSelectedPublisher(new BroadcastService("av:channel-1", "Channel One", "channel-one", null));
        list.setSelectedDate(Calendar.getInstance());

        long now = System.currentTimeMillis();
        // The running programme spans now − 10 min to now + 20 min, so it contains now. Its
        // neighbours end and start exactly at its edges, so neither of them contains now.
        Clip running = programme("The News Now", now - 10 * MINUTE, now + 20 * MINUTE);
        ClipPageModel epg = new ClipPageModel();
        epg.setClip(running);
        epg.setClips(new Page<>(Arrays.asList(programme("Morning Show", now - 90 * MINUTE, now - 10 * MINUTE),
                running, programme("Late Film", now + 20 * MINUTE, now + 120 * MINUTE)), false, null, ClipPageModel.class));
        EpgRecyclerView.bindEpg(list, null, epg);
        // Idling lets the adapter bind the rows before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // stage, filter row, then the three programmes of the day
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> stage = texts(list.findViewHolderForAdapterPosition(0).itemView, new ArrayList<>());
        assertTrue(stage.toString(), stage.contains("The News Now"));
        assertTrue(texts(list.findViewHolderForAdapterPosition(1).itemView, new ArrayList<>()).contains("Channel One"));
        // Positions 2, 3 and 4 hold Morning Show, the running programme and Late Film, so only
        // position 3 shows the marker.
        assertEquals(View.GONE, liveMarker(list, 2));
        assertEquals(View.VISIBLE, liveMarker(list, 3));
        assertEquals(View.GONE, liveMarker(list, 4));
    }
}
