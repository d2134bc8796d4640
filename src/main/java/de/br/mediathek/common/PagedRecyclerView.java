package de.br.mediathek.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.AnimRes;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import task.HttpErrorException;

import br.mediathek.R;

import tracking.AuthUtil;

/**
 * RecyclerView that asks for further pages near the end, animates each new item once and
 * configures itself from subclass hooks.
 */
public abstract class PagedRecyclerView extends RecyclerView {

    private PageRequestListener pageListener;
    /**
     * Number of rows before the end at which a page is requested. It is also the minimum item
     * count for any request.
     */
    private int loadMoreOffset = 10;
    private long lastLoadMillis = 0;

    protected int noAnimationResource = 0;
    private int unsetPosition = -2;
    private int itemAnimation = 0;
    private int firstAnimPosition = 0;
    private int lastAnimatedPosition = unsetPosition;

    private Boolean animationsEnabled;

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            // shouldTriggerLoadMore runs first and restarts its 100 ms window on every scroll
            // event, even when the later checks fail.
            if (shouldTriggerLoadMore() && PagedRecyclerView.this.getMyLayoutManager() != null
                    && PagedRecyclerView.this.pageListener != null
                    && recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() >= getLoadMoreOffset()) {

                // Example: with 50 items and offset 10, a page is requested once the last visible
                // position reaches 40. The listener may be called repeatedly while near the end
                // and must tolerate that.
                if (findLastVisiblePosition() >= recyclerView.getAdapter().getItemCount() - getLoadMoreOffset()) {
                    PagedRecyclerView.this.pageListener.onPageRequested(recyclerView);
                }

            }
        }
    }

    public PagedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected abstract RecyclerView.LayoutManager getMyLayoutManager();

    protected abstract RecyclerView.Adapter getMyAdapter();

    protected abstract void initAdapter(Context context);

    protected abstract void initLayoutManager(Context context);

    /**
     * Runs from the constructor, before subclass field initializers have run, so the hooks must
     * not rely on fields set there. initAdapter and initLayoutManager run before the layout manager and
     * adapter are fetched.
     */
    private void init(Context context) {
        initAdapter(context);

        initLayoutManager(context);

        // getMyLayoutManager is called several times and must return the same instance, or the
        // span lookup lands on a manager that is not in use.
        setLayoutManager(getMyLayoutManager());

        //to listen reaching end for paging more list items
        this.addOnScrollListener(new LoadMoreScrollListener());

        this.setAdapter(getMyAdapter());

        if (getMyLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getMyLayoutManager();
            // items of the full screen view types span the whole row
            gridLayoutManager.setSpanSizeLookup(new ViewTypeSpanSizeLookup(gridLayoutManager.getSpanCount(),
                    getMyAdapter()::getItemViewType, getItemTypeThatShouldDisplayedFullScreen()));
        }

        applyLayoutAnimation(R.anim.layout_anim_general_slide_up, context);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Read directly rather than through the cached isAnimationEnabled, so the item animator
        // choice is fixed at construction.
        boolean isAnimationEnabled = settings.getBoolean(getContext().getString(R.string.pref_key_enable_animations), true);

        if (isAnimationEnabled) {
            RecyclerView.ItemAnimator m = getItemAnimator();

            if (m instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) m).setSupportsChangeAnimations(false);
            }
        } else {
            this.setItemAnimator(null);
        }
    }

    /**
     * Prevent sending multiple pageListener events at once.
     * @return
     * True if the upcoming pageListener event could be triggered. False if not.
     */
    private boolean shouldTriggerLoadMore() {
        // allow at most one event each 100ms
        boolean trigger = (System.currentTimeMillis() - this.lastLoadMillis) > 100;

        if (trigger) {
            this.lastLoadMillis = System.currentTimeMillis();
        }

        return trigger;
    }

    /**
     * Looks for the last visible item. Works with GridLayoutManager, StaggeredGridLayoutManager and LinearLayoutManager.
     * Returns 0 if none of these layout managers is in use.
     *
     * @return Last visible item position. 0 if layout manager is not suitable.
     */
    private int findLastVisiblePosition() {

        int[] into = null;

        RecyclerView.LayoutManager layoutManager = this.getMyLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);

            return findMax(lastVisibleItemPositions);
        }
        else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        return 0;
    }

    /**
     * Returns the largest value in the array, or 0 for an empty array. Example: {4, 7, 5} gives 7.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;

        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }

        }
        return max;
    }

    private void invokeTryAgain() {
        RecyclerView.Adapter adapter = this.getMyAdapter();

        ActionListener tryAgainListener = adapter instanceof ClipListAdapter2 ? ((ClipListAdapter2) adapter).getTryAgainListener() : null;

        if (tryAgainListener != null) {
            tryAgainListener.onAction();
        }
    }

    protected boolean handleUnauthorized(Exception exception) {

        if (exception != null && exception instanceof HttpErrorException) {

            HttpErrorException httpErrorException = (HttpErrorException) exception;

            // Only HTTP 401 is handled: the try-again runs once login is observed, and true marks
            // the error as consumed.
            if (httpErrorException.getStatusCode() == 401) {
                AuthUtil.observeLogin(this.getContext().getApplicationContext(), this::invokeTryAgain);

                return true;
            }
        }

        return false;
    }

    private int getLoadMoreOffset() {
        // Zero or negative values fall back to 10.
        return this.loadMoreOffset > 0 ? this.loadMoreOffset : 10;
    }

    public void setLoadMoreOffset(int loadMoreOffset) {
        // Values above 10 are ignored and the current offset is kept.
        if (loadMoreOffset <= 10) {
            this.loadMoreOffset = loadMoreOffset;
        }
    }

    public void setOnPageRequestListener(PageRequestListener pageListener) {
        this.pageListener = pageListener;
    }

    public final void setTryAgainListener(ActionListener tryAgainListener) {
        RecyclerView.Adapter adapter = getMyAdapter();

        if (adapter instanceof ClipListAdapter2) {

            ((ClipListAdapter2) adapter).setTryAgainListener(tryAgainListener);
        }
        else {
            // Only ClipListAdapter2 holds a try-again listener.
            throw new RuntimeException("Please set tryAgainListener in another way...");
        }
    }

    protected void runItemAnimation(View view, int position) {

        Animation animation = AnimationUtils.loadAnimation(view.getContext(), this.itemAnimation);
        view.startAnimation(animation);
    }

    public void setFirstAnimPosition(int firstAnimPosition) {
        this.firstAnimPosition = firstAnimPosition;
    }

    public void setItemAnimation(int animation) {
        this.itemAnimation = animation;
    }

    protected Integer[] getItemTypeThatShouldDisplayedFullScreen() {
        // -133 is ClipListAdapter2's error row type, so the error row spans the full grid width.
        return new Integer[]{-133};
    }

    /**
     * Has to be invoked after enabling or disabling
     * the animation preference to reset the cached value.
     */
    public void resetAnimationPreference() {
        this.animationsEnabled = null;
    }

    /**
     * Checks, if the animation is enabled
     * @param context
     * A context to access the preferences.
     * @return
     * True if animation is enabled. False if not.
     */
    protected boolean isAnimationEnabled(Context context) {

        // Cached after the first read, so resetAnimationPreference must be called after the
        // preference changes.
        if (this.animationsEnabled == null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            this.animationsEnabled = settings.getBoolean(context.getString(R.string.pref_key_enable_animations), true);
        }

        return this.animationsEnabled;
    }

    /**
     * Animate the item, if it was not animated already.
     * @param view
     * View to be animated.
     * @param position
     * Item position of the view.
     */
    protected void animateIfNew(View view, int position) {

        // On the first call after creation or resetAnimPosition, positions from firstAnimPosition
        // on are treated as new.
        if (this.lastAnimatedPosition == this.unsetPosition) {
            // initial setting
            this.lastAnimatedPosition = this.firstAnimPosition - 1;
        }

        // The mark only moves forward, so each position animates at most once and scrolling back
        // does not animate again. Example: firstAnimPosition 2 skips positions 0 and 1.
        if (position > this.lastAnimatedPosition) {
            animateItem(view, position);
            this.lastAnimatedPosition = position;
        }
    }

    /**
     * Animates an item, when the preference is set and an animation resource is set.
     * @param view
     * View to be animated.
     * @param position
     * Item position of the view.
     */
    protected void animateItem(View view, int position) {

        // noAnimationResource (0) means no item animation is set.
        if (this.itemAnimation != this.noAnimationResource && isAnimationEnabled(view.getContext())) {
            runItemAnimation(view, position);
        }
    }

    public void resetAnimPosition() {
        this.lastAnimatedPosition = this.unsetPosition;
    }

    public void applyLayoutAnimation(@AnimRes int anim, Context context) {
        boolean isAnimationEnabled = isAnimationEnabled(context);

        if (isAnimationEnabled) {
            LayoutAnimationController controller;

            // Passing noAnimationResource clears the layout animation, just as disabled animations
            // do.
            if (anim != this.noAnimationResource) {
                controller = AnimationUtils.loadLayoutAnimation(context, anim);
            } else {
                controller = null;
            }

            setLayoutAnimation(controller);
        } else {
            setLayoutAnimation(null);
        }
    }

    public interface PageRequestListener {
        void onPageRequested(RecyclerView recyclerView);
    }
}
