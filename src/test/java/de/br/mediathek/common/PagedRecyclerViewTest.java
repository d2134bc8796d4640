/*
 * Checks that MyClipListRecyclerView calls its page request listener only once the list is
 * scrolled near its end, not when a full page is first bound. The listener adds the list to
 * requests, so the size of that list counts the calls. The bound page of 20 clips reports a next
 * page, and a short container keeps the end off screen until scrollToPosition brings it into view.
 */
package de.br.mediathek.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.mine.MyClipListRecyclerView;

@RunWith(RobolectricTestRunner.class)
public class PagedRecyclerViewTest {

    @Test
    public void asksForTheNextPageOnlyNearTheEndOfTheList() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyClipListRecyclerView list = new MyClipListRecyclerView(activity, null);
        // At 60 px tall only the first rows are laid out, so binding alone does not reach position
        // 10, where requests would start.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        List<RecyclerView> requests = new ArrayList<>();
        list.setOnPageRequestListener(requests::add);

        List<Clip> clips = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Clip clip = new Clip();
            clip.setId("clip-" + i);
            clip.setTitle("Clip " + i);
            clips.add(clip);
        }
        // 20 clips with a next page: the offset becomes 10, so a page is asked for from position 10 on
        MyClipListRecyclerView.bindClipList(list, new PagedDataHolder<>(new ClipList(new Page<>(clips, true, "cursor", ClipList.class))));
        // Drains the main looper so the bound items reach the adapter; no request may have been
        // made by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(requests.isEmpty());

        Thread.sleep(150); // at most one request per 100 ms
        // Bringing the last position into view passes position 10, so exactly one request is
        // expected.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests.size());
    }
}
