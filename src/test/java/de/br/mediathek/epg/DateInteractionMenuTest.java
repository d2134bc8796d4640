/*
 * Checks under Robolectric that the date menu fragment opens its calendar on the date passed in
 * its arguments bundle and reports a tapped day through its date-changed listener. The test shows
 * the menu on a bare activity and idles the main looper so the dialog's view exists. It then reads
 * the calendar through its data binding, finds a day cell by its label with a depth-first search,
 * clicks it and checks the single callback.
 */
package de.br.mediathek.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.databinding.CalendarBinding;

@RunWith(RobolectricTestRunner.class)
public class DateInteractionMenuTest {

    /**
     * Depth-first search that returns the first CheckedTextView whose text equals the label and
     * which is shown, or null if there is none. The isShown check leaves out cells that are in the
     * view tree but not visible.
     */
    private static CheckedTextView dayLabelled(View view, String label) {
        if (view instanceof CheckedTextView && view.isShown() && label.equals(((TextView) view).getText().toString())) {
            return (CheckedTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckedTextView found = dayLabelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensOnTheSelectedDayAndReportsTheDayTapped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Calendar tapped = (Calendar) yesterday.clone();
        // The tapped day is the 1st of yesterday's month, or the 2nd when yesterday is itself the
        // 1st. Either way it differs from the selected day and lies in the month the calendar
        // opens on. For example, yesterday on the 15th gives 1, and yesterday on the 1st gives 2.
        tapped.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);

        DateInteractionMenu menu = new DateInteractionMenu();
        Bundle arguments = new Bundle();
        arguments.putLong("de.br.mediathek.widget.menu.SELECTED_DATE", yesterday.getTimeInMillis());
        menu.setArguments(arguments);
        List<CalendarDay> picked = new ArrayList<>();
        menu.setDateChangedListener((widget, date, selected) -> picked.add(date));
        menu.show(activity.getSupportFragmentManager(), "DateMenu");
        // Draining the main looper runs the pending fragment transaction, so menu.getView() is
        // non-null before the binding is read.
        shadowOf(Looper.getMainLooper()).idle();

        CalendarBinding binding = DataBindingUtil.getBinding(menu.getView());
        assertEquals(CalendarDay.from(yesterday), binding.calendarView.getSelectedDate());

        CheckedTextView day = dayLabelled(binding.calendarView, String.valueOf(tapped.get(Calendar.DAY_OF_MONTH)));
        assertNotNull(day);
        day.performClick();
        // Exactly one callback shows that a single tap reports the day once.
        assertEquals(1, picked.size());
        assertEquals(CalendarDay.from(tapped), picked.get(0));
    }
}
