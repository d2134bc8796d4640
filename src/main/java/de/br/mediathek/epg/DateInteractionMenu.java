package de.br.mediathek.epg;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prolificinteractive.materialcalendarview.c_2;
import com.prolificinteractive.materialcalendarview.j_2;
import com.prolificinteractive.materialcalendarview.k_2;
import com.prolificinteractive.materialcalendarview.p_2;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import br.mediathek.R;
import app.databinding.CalendarBinding;

public class  DateInteractionMenu extends com.google.android.material.bottomsheet.b_2 {

    private p_2 dateChangedListener;


    /**
     * The day offset from now, at 06:00:00.000 local time, the same day start that
     * EpgFragment.loadEpg uses. For example, dateAt(-60) is 06:00 sixty days back.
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

    public void setDateChangedListener(p_2 dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalendarBinding binding = DataBindingUtil.inflate(inflater, R.layout.date_interaction_menu, container, false);
        if (null == binding) {
            return null;
        }

        // A missing argument bundle, or a value of 0 or less, falls back to the current date.
        long selectedDateMillisec = getArguments() != null ? getArguments().getLong("de.br.mediathek.widget.menu.SELECTED_DATE") : 0;
        final Date selectedDate = selectedDateMillisec > 0 ? new Date(selectedDateMillisec) : new Date();
        binding.headerText.setText(DateFormat.format("dd. MMMM yyyy", selectedDate));

        // The builder gets dates 38 days ahead and 60 days back, both normalized to 06:00.
        binding.calendarView.M()
                .f()
                .i(2)
                .k(dateAt(38))
                .m(dateAt(-60))
                .h(c_2.MONTHS)
                .f();

        binding.calendarView.j(new j_2() {
            @Override
            public void a(k_2 view) {
                //Span to color the text with the accent color
                view.a(new ForegroundColorSpan(androidx.core.content.a_2.c(getContext(), R.color.colorAccent)));
            }

            // True only for the day from r(), and only while it is not the selected date, so that
            // day loses the accent span once it is picked.
            @Override
            public boolean b(com.prolificinteractive.materialcalendarview.b_2 day) {
                if (day != null &&
                        day.equals(com.prolificinteractive.materialcalendarview.b_2.r()) &&
                        !binding.calendarView.getSelectedDate().equals(day)) {
                    return true;
                }
                return false;
            }
        });

        binding.calendarView.G(selectedDate, true);
        // The field is read once, when the view is created. A listener set after this does not
        // reach the calendar.
        binding.calendarView.setOnDateChangedListener(dateChangedListener);

        return binding.getRoot();
    }
}
