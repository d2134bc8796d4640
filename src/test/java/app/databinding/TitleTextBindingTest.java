/*
 * Inflates two data-bound layouts under Robolectric and checks what their bindings put on screen.
 * The list header shows the text handed to its variable. In the recommendations layout, the
 * included empty screen is visible for an empty PagedDataHolder. It is hidden once the holder gets
 * data, and the binding counts as pending until executePendingBindings runs.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.mediathek.R;

@RunWith(RobolectricTestRunner.class)
public class TitleTextBindingTest {
    /**
     * Built from the Robolectric application context for each test instance; both tests inflate
     * with it.
     */
    private final LayoutInflater inflater = LayoutInflater.from((Context) RuntimeEnvironment.getApplication());

    @Test
    public void titleVariableIsShownInTheListHeader() {
        TitleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_header, null, false);

        binding.setVariable(79, "Alle Sendungen");
        // Bindings apply variable changes only in executePendingBindings, so the text is read
        // after this call.
        binding.executePendingBindings();
        assertEquals("Alle Sendungen", ((TextView) binding.getRoot()).getText().toString());
    }

    @Test
    public void observedHolderRebindsTheListAndItsIncludedEmptyScreen() {
        ClipListBinding6 binding = DataBindingUtil.inflate(inflater, R.layout.my_recommendations_fragment, null, false);
        // The empty screen is taken as the first child of the list's parent, so the test relies on
        // that order in the layout.
        View emptyScreen = ((android.view.ViewGroup) binding.clipList.getParent()).getChildAt(0);
        PagedDataHolder<ClipList> clips = new PagedDataHolder<>(new ClipList(new Page<Clip>(Collections.<Clip>emptyList(), Clip.class)));

        binding.setClips(clips);
        binding.executePendingBindings();
        // The included layout gets a binding of its own, found on the empty screen's first child.
        assertNotNull(DataBindingUtil.getBinding(((android.view.ViewGroup) emptyScreen).getChildAt(0)));
        assertEquals(View.VISIBLE, emptyScreen.getVisibility());

        clips.setData(new ClipList(new Page<>(Collections.singletonList(new Clip()), Clip.class)));
        // Changing the holder's data after binding marks the binding dirty, which shows that the
        // binding observes the holder.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals(View.GONE, emptyScreen.getVisibility());
    }
}
