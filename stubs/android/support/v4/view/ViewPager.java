// Stand-in for the support library's android.support.v4.view.ViewPager (not served), which the
// material-calendarview 1.4.3 classes extend and call: the calendar's pager runs on androidx's
// ViewPager. Only the constructors and the three setters the calendar calls with support types.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }

    // Stand-in for android.support.v4.view.ViewPager.OnPageChangeListener.
    public interface OnPageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    }

    // Stand-in for android.support.v4.view.ViewPager.PageTransformer.
    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }
}
