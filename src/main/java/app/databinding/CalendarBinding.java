/*
 * Abstract data-binding base for a layout holding a calendar view and a header text view; the
 * constructor runs the ViewDataBinding setup first, then stores both passed views as final public
 * fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {

    public final TextView headerText;

    public final MaterialCalendarView calendarView;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MaterialCalendarView calendarView, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.headerText = headerText;
    }
}
