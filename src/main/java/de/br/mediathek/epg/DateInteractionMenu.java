/*
 * Bottom sheet that lets the user pick a day from a month calendar. onCreateView reads a selected
 * time in milliseconds from the arguments, shows it as a header, limits the calendar to a window
 * around today and preselects that day. Later changes go to the listener stored by
 * setDateChangedListener. That listener reaches the calendar only inside onCreateView, so it must
 * be set before the view is built.
 */
package de.br.mediathek.epg;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import br.mediathek.R;
import app.databinding.CalendarBinding;

public class  DateInteractionMenu extends BottomSheetDialogFragment {

    /**
     * Handed to the calendar in onCreateView. A value set after that point never reaches the
     * calendar.
     */
    private OnDateSelectedListener dateChangedListener;


    /**
     * Returns today shifted by daysBackAhead days and pinned to 06:00:00.000 local time. A
     * negative value moves back. For example, dateAt(38) is 06:00 on the day 38 days from now.
     */
    private Calendar dateAt(int daysBackAhead) {
        Calendar date = GregorianCalendar.getInstance();
        date.add(Calendar.DATE, daysBackAhead);
        date.set(Calendar.HOUR_OF_DAY, 6);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    public void setDateChangedListener(OnDateSelectedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalendarBinding binding = DataBindingUtil.inflate(inflater, R.layout.date_interaction_menu, container, false);
        // With no binding the sheet shows no content view.
        if (null == binding) {
            return null;
        }

        // The same key is written by EpgFragment.showDateMenu. getLong gives 0 when the key is
        // absent, and 0 or less falls back to the current time on the next line.
        long selectedDateMillisec = getArguments() != null ? getArguments().getLong("de.br.mediathek.widget.menu.SELECTED_DATE") : 0;
        final Date selectedDate = selectedDateMillisec > 0 ? new Date(selectedDateMillisec) : new Date();
        binding.headerText.setText(DateFormat.format("dd. MMMM yyyy", selectedDate));

        // The calendar allows 60 days back and 38 days ahead, each bound at 06:00 through dateAt.
        // 2 equals Calendar.MONDAY, so weeks start on Monday.
        binding.calendarView.state()
                .edit()
                .setFirstDayOfWeek(2)
                .setMaximumDate(dateAt(38))
                .setMinimumDate(dateAt(-60))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public void decorate(DayViewFacade view) {
                //Span to color the text with the accent color
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)));
            }

            // True only for the day from today(), and only while it is not the selected date, so that
            // day loses the accent span once it is picked.
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (day != null &&
                        day.equals(CalendarDay.today()) &&
                        !binding.calendarView.getSelectedDate().equals(day)) {
                    return true;
                }
                return false;
            }
        });

        // Preselects the day from the arguments. The decorator above then skips accenting today
        // when today is that day.
        binding.calendarView.setDateSelected(selectedDate, true);
        binding.calendarView.setOnDateChangedListener(dateChangedListener);

        return binding.getRoot();
    }
}
