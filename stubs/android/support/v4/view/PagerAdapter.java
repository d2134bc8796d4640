// Stand-in for the support library's android.support.v4.view.PagerAdapter (not served), the base
// of the material-calendarview 1.4.3 pager adapters: it is androidx's PagerAdapter.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
