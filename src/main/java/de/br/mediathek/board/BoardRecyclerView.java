/*
 * Vertical paged list of board sections. It creates a BoardSectionAdapter and a linear layout,
 * receives board data through the "board" and "hasStage" binding attributes, and animates each
 * row's contents as the row appears. The decision to intercept touches is shared with a
 * HorizontalSwipeDetector.
 */
package de.br.mediathek.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.mediathek.R;

import de.br.mediathek.common.HorizontalSwipeDetector;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.Board;

import app.loader.PagedDataHolder;

public class BoardRecyclerView extends PagedRecyclerView {

    private HorizontalSwipeDetector gestureHelper;

    private LinearLayoutManager layoutManager;
    private BoardSectionAdapter sectionAdapter;

    public BoardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureHelper = new HorizontalSwipeDetector(context);

        setLoadMoreOffset(5);
        // The default item and layout animations are set to noAnimationResource; rows animate
        // through runItemAnimation instead.
        setItemAnimation(noAnimationResource);
        applyLayoutAnimation(noAnimationResource, context);
    }

    @BindingAdapter({"board", "hasStage"})
    public static void bindBoard(BoardRecyclerView view,
                                 PagedDataHolder<Board> value,
                                 boolean hasStage) {
        if (view != null && value != null) {
            // While a page is loading, rows that are already shown are left alone; data is passed
            // on only when idle or while the adapter is still empty, so the first load can show
            // its state.
            if (!value.isLoading() || view.getMyAdapter().getItemCount() == 0) {
                // When handleUnauthorized takes the error, the adapter is not updated.
                if (!view.handleUnauthorized(value.getError()) && view.sectionAdapter != null) {
                    view.sectionAdapter.setBoard(value.getError(), value.getData(), hasStage);
                }
            }
        }
    }

    @Override protected void initLayoutManager(Context context) {
        layoutManager = new LinearLayoutManager(context);
    }

    @Override protected void initAdapter(Context context) {
        sectionAdapter = new BoardSectionAdapter();
    }

    @Override protected void animateItem(View view, int position) {
        // Row contents animate only when isAnimationEnabled allows it for the view's context.
        if (isAnimationEnabled(view.getContext()))
            runItemAnimation(view, position);
    }

    @Override
    public void runItemAnimation(View view, int position) {
        View recyclerView = view.findViewById(R.id.recycler_view);
        // Rows that hold a horizontal TeaserRecyclerView replay its layout animation; other rows
        // animate the children of their teasers group instead.
        TeaserRecyclerView innerList = recyclerView instanceof TeaserRecyclerView
                ? (TeaserRecyclerView) recyclerView : null;
        //try layout animation
        if (innerList != null)
            innerList.startLayoutAnimation();
        else {
            //try fading list of large/medium teasers
            ViewGroup animatedList = view.findViewById(R.id.teasers);

            if (animatedList != null) {
                int childrenCount = animatedList.getChildCount();
                for (int i = 0; i < childrenCount; i++) {
                    View child = animatedList.getChildAt(i);
                    // Each child loads its own Animation because each one needs its own start
                    // offset.
                    Animation anim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.item_anim_medium_teaser);

                    // Children are staggered by 200 ms after a 100 ms lead: child 0 starts at 100
                    // ms, child 1 at 300 ms and child 2 at 500 ms.
                    anim.setStartOffset((i * 200) + 100);
                    child.startAnimation(anim);
                }
            }
        }
    }

    @Override protected LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    @Override protected Adapter getMyAdapter() {
        return sectionAdapter;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch-down during a fling stops the scroll first, so that tap only halts the list.
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && getScrollState() == SCROLL_STATE_SETTLING)
            stopScroll();
        // The detector is asked first; when it returns false, super is not called and the event is
        // not intercepted.
        return gestureHelper.shouldInterceptTouch(ev) && super.onInterceptTouchEvent(ev);
    }
}
