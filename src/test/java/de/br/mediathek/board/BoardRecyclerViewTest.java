/*
 * Checks that BoardRecyclerView turns a board's sections into rows whose view type depends on
 * position and teaser count, and that those rows show the bound titles. section() builds sections
 * from numbered clips, and the board is bound inside a real activity. The main looper is then
 * drained so the adapter's posted work runs, and texts() reads every label of a laid-out row.
 */
package de.br.mediathek.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Section;

@RunWith(RobolectricTestRunner.class)
public class BoardRecyclerViewTest {

    /**
     * Builds a section whose page holds the given number of clips, with ids and titles like
     * "Lane-0" and "Lane teaser 0", so a row's texts show which section and teaser they came from.
     */
    private static Section section(String title, int teasers) {
        List<ContentItem> clips = new ArrayList<>();
        for (int i = 0; i < teasers; i++) {
            Clip clip = new Clip();
            clip.setId(title + "-" + i);
            clip.setTitle(title + " teaser " + i);
            clips.add(clip);
        }
        return new Section(title, title, null, new Page<>(clips, ContentItem.class));
    }

    /**
     * Collects, depth first, the text of the view and of every TextView below it into the given
     * list, and returns that same list; other leaf views add nothing.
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

    @Test
    public void eachSectionGetsTheRowForItsNumberOfTeasersBelowTheStage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BoardRecyclerView list = new BoardRecyclerView(activity, null);
        // The 6000 px height lets all five rows be laid out, so findViewHolderForAdapterPosition
        // below finds holders for positions 0 and 3 instead of null.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6000));

        // Teaser counts are 2, 5, 1, 2 and 3: the first section takes the stage whatever its
        // count, and the others cover more than three, one, two and three teasers.
        Board board = new Board(new Page<>(Arrays.asList(section("Stage", 2), section("Lane", 5),
                section("Single", 1), section("Pair", 2), section("Trio", 3)), Section.class));
        BoardRecyclerView.bindBoard(list, new PagedDataHolder<>(board), true);
        // Runs the tasks the binding posted to the main thread, so the adapter holds the board and
        // the rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // stage, then more than three teasers scroll, one is large, two or three are medium
        assertEquals(Arrays.asList(0, 111, 222, 333, 333), Arrays.asList(adapter.getItemViewType(0),
                adapter.getItemViewType(1), adapter.getItemViewType(2), adapter.getItemViewType(3), adapter.getItemViewType(4)));
        List<String> stage = texts(list.findViewHolderForAdapterPosition(0).itemView, new ArrayList<>());
        assertTrue(stage.toString(), stage.contains("Stage teaser 0"));
        // Position 3 is the two-teaser "Pair" section; its row must show the section title and its
        // last teaser.
        List<String> medium = texts(list.findViewHolderForAdapterPosition(3).itemView, new ArrayList<>());
        assertTrue(medium.toString(), medium.contains("Pair") && medium.contains("Pair teaser 1"));
    }
}
