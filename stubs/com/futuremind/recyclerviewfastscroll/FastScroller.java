// Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller (fastscroll 0.2.5, not served
// on Maven Central): a vertical bar beside a RecyclerView with a handle that follows the scroll
// position. Dragging the handle scrolls the list there, and while dragging a bubble shows the
// section title the adapter gives (when it is a SectionTitleProvider).
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {

    private final View handle;
    private final TextView bubble;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!handle.isSelected()) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                float offset = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                setHandlePosition(offset);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes only reach FrameLayout here, so the handle and bubble keep fixed grey colours
     * and the bar is vertical only; the real library reads its handle and bubble colours and text
     * appearance from them and can also lay out horizontally.
     */
    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams(dp(6), dp(48), Gravity.END | Gravity.TOP));
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /** The handle's place, 0 at the top and 1 at the bottom. */
    private void setHandlePosition(float relative) {
        float room = Math.max(0, getHeight() - handle.getHeight());
        handle.setY(room * relative);
        bubble.setY(Math.max(0, handle.getY() + handle.getHeight() - bubble.getHeight()));
        bubble.setX(Math.max(0, handle.getX() - bubble.getWidth()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < handle.getX() - dp(16)) {
                    return false;
                }
                handle.setSelected(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float relative = getHeight() <= 0 ? 0f : Math.min(1f, Math.max(0f, event.getY() / getHeight()));
                setHandlePosition(relative);
                scrollTo(relative);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float relative) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int position = Math.min(count - 1, (int) (relative * count));
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionTitleProvider) {
            String title = ((SectionTitleProvider) adapter).getSectionTitle(position);
            bubble.setText(title);
            bubble.setVisibility(title == null || title.isEmpty() ? INVISIBLE : VISIBLE);
        }
    }
}
