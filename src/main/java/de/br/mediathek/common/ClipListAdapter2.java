/*
 * Shows a list of Identifiable items in a RecyclerView, with an optional error card at position 0.
 * setItems stores the error first, which shifts every data row down by one while an error is set.
 * It then either fills an empty list with a layout animation or diffs the old list against the new
 * one through ClipDiffCallback, passing the old and new error-row counts. The attached
 * PagedRecyclerView supplies entry animations and the scroll state that is restored after a diff.
 */
package de.br.mediathek.common;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;
import app.error.HiddenErrorException;

import br.mediathek.R;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ClipListAdapter2<T extends Identifiable> extends RecyclerView.Adapter<BaseViewHolder> {

    private final static int ERROR_ITEM_COUNT = 1;
    /**
     * Matches the -133 entry in PagedRecyclerView's default full-span view types, so the error
     * card spans a whole grid row.
     */
    private final static int ERROR_ITEM_TYPE = -133;

    private ActionListener tryAgainListener;
    /**
     * Set only while attached to a PagedRecyclerView and null otherwise; each use in this class
     * checks for null.
     */
    protected PagedRecyclerView recyclerView;
    /**
     * A copy-on-write list, so a getItems2 caller that iterates it sees a stable snapshot while
     * setItems clears and refills it.
     */
    private final List<T> items = new CopyOnWriteArrayList<>();
    private ErrorPlaceholder error;

    public ActionListener getTryAgainListener() {
        return tryAgainListener;
    }

    public void setTryAgainListener(ActionListener tryAgainListener) {
        this.tryAgainListener = tryAgainListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (recyclerView instanceof PagedRecyclerView) {
            this.recyclerView = (PagedRecyclerView) recyclerView;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        this.recyclerView = null;
    }

    @Override
    public long getItemId(int i) {

        // Out-of-range positions, null items and null ids all give -1; otherwise the id's hashCode
        // is used.
        return (getItemCount() <= i || getItemForPosition(i) == null || getItemForPosition(i).getId() == null)
                ? -1 : getItemForPosition(i).getId().hashCode();
    }

    private void restartLayoutAnimation() {
        notifyDataSetChanged();

        if (this.recyclerView != null) {
            this.recyclerView.startLayoutAnimation();
        }
    }

    private void setError(Exception exception) {

        if (exception != null) {
            this.error = new ErrorPlaceholder(exception);
        }
        else {
            this.error = null;
        }
    }

    protected ErrorPlaceholder getError() {
        return error;
    }

    /**
     * Clears the error row with a full refresh and returns false when there was none, so
     * SelectionTracker can fall back to its own refresh.
     */
    boolean dismissError() {
        if (this.error != null) {
            this.error = null;
            notifyDataSetChanged();

            return true;
        }

        return false;
    }

    public void setItems(List<? extends T> items, Exception error) {
        // Read before setError replaces the error, so this is the number of rows the diff's old
        // list has to skip.
        int currentErrorCount = getFooterCount();
        int nextErrorCount = error == null ? 0 : ERROR_ITEM_COUNT;

        setError(error);

        // Taken on the first fill, or when the previous call supplied an empty list: there is no
        // diff, only a full refresh.
        if (this.items.isEmpty()) {
            // fill empty data
            this.items.addAll(items);

            restartLayoutAnimation();
        }
        else {

            // Captured before the diff is dispatched; restoring it below keeps the scroll offset
            // from moving with the inserted and removed rows.
            Parcelable scrollYPosition = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;

            // Both lists are copied into fixed snapshots. The offsets are the error rows before
            // and after, for example 1 and 0 when a retry clears the error.
            DiffUtil.Callback diffCallback = createDiffCallback(new ArrayList<>(getItems2()), new ArrayList<>(items), currentErrorCount, nextErrorCount);

            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);

            if (recyclerView != null && recyclerView.getLayoutManager() != null && scrollYPosition != null) {
                // avoid scrolling
                recyclerView.getLayoutManager().onRestoreInstanceState(scrollYPosition);
            }
            this.items.clear();
            this.items.addAll(items);
        }
    }

    protected DiffUtil.Callback createDiffCallback(List<Identifiable> oldItems, List<Identifiable> newItems, int currentErrorCount, int nextErrorCount) {
        return new ClipDiffCallback(oldItems, newItems, currentErrorCount, nextErrorCount);
    }

    @Override
    public final int getItemCount() {
        // Data rows plus the error row: 5 items with an error give 6, and rows 1 to 5 hold items 0
        // to 4.
        return getDataItemCount() + getFooterCount();
    }

    protected int getDataItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int position) {

        return isErrorPosition(position) ? ERROR_ITEM_TYPE : -2;
    }

    protected BaseViewHolder createTryAgainViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CardBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.try_again_view, viewGroup, false);

        return new TryAgainViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {

        if (baseViewHolder instanceof TryAgainViewHolder) {
            ((TryAgainViewHolder) baseViewHolder).bind(error, tryAgainListener);
        }

        if (this.recyclerView != null) {
            this.recyclerView.animateIfNew(baseViewHolder.itemView, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
        baseViewHolder.clearAnimation();
    }

    protected int getFooterCount()
    {
        return this.error != null ? ERROR_ITEM_COUNT : 0;
    }

    protected List<T> getItems2() {
        return this.items;
    }

    protected boolean isErrorPosition(int position)
    {
        return position == 0 && error != null;
    }

    protected T getDataItem(int position) {
        // Skips the error row: with an error set, position 3 reads items.get(2), and the error
        // position itself gives null.
        return isErrorPosition(position) ? null : this.items.get(position - getFooterCount());
    }

    protected Identifiable getItemForPosition(int position) {

        // Uses the same mapping as getDataItem, but the error position gives the placeholder, so
        // getItemId can treat that row like any other.
        return isErrorPosition(position) ? this.error : this.items.get(position - getFooterCount());
    }

    private static class ErrorPlaceholder implements Identifiable {

        Exception exception;

        ErrorPlaceholder(Exception exception)
        {
            this.exception = exception;
        }

        @Override
        public String getId() {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    static class TryAgainViewHolder extends BaseViewHolder {
        final private CardBinding binding;

        TryAgainViewHolder(CardBinding dataBinding) {
            super(dataBinding.getRoot());
            this.binding = dataBinding;
        }

        private static void onTryAgainClicked(ActionListener listener, final View view) {
            if (listener != null) {
                listener.onAction();
            }
        }

        public void bind(ErrorPlaceholder error, ActionListener tryAgainListener) {
            // The click listener is set again on each bind and replaces the one left from the
            // holder's previous use.
            this.binding.cardView.setOnClickListener(view -> {
                ClipListAdapter2.TryAgainViewHolder.onTryAgainClicked(tryAgainListener, view);
            });

            // The message is shown only when the cause is not a HiddenErrorException; otherwise
            // the subtitle keeps its current text.
            if (error != null && error.exception != null && !(error.exception.getCause() instanceof HiddenErrorException)) {
                this.binding.subtitleText.setText(error.exception.getLocalizedMessage());
            }
        }
    }

    /**
     * Diffs two item lists that may each start with error rows; each offset is that row count and
     * is added to the list's size.
     */
    public static class ClipDiffCallback extends DiffUtil.Callback {

        protected List<Identifiable> oldItems;
        protected List<Identifiable> newItems;
        protected int oldOffset;
        protected int newOffset;

        public ClipDiffCallback(List<Identifiable> oldItems, List<Identifiable> newItems, int oldOffset, int newOffset) {
            this.oldOffset = oldOffset;
            this.newOffset = newOffset;
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size() + oldOffset;
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size() + newOffset;
        }

        @Override
        public boolean areItemsTheSame(int i, int j) {
            // Indices inside the error rows resolve to null and never match. With oldOffset 1 and
            // newOffset 0, old index 1 and new index 0 compare the same first item.
            String clip1Id = i - oldOffset >= 0 ? this.oldItems.get(i - oldOffset).getId() : null;
            String clip2Id = j - newOffset >= 0 ? this.newItems.get(j - newOffset).getId() : null;

            return clip1Id != null && clip1Id.equals(clip2Id);
        }

        @Override
        public boolean areContentsTheSame(int i, int j) {
            // Every matched item is reported as changed, so DiffUtil dispatches a change and the
            // row is rebound.
            return false;
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        /**
         * Equal only when bookmark state, progress, series title (two nulls also match) and
         * download presence agree, and, when both clips have downloads, their state and progress
         * agree too.
         */
        protected boolean areClipsContentEqual(Clip clip1, Clip clip2) {
            if (clip1.isBookmarked() != clip2.isBookmarked()) {
                return false;
            }

            if (clip1.getProgress() != clip2.getProgress()) {
                return false;
            }

            if (clip1.getSeriesTitle() == null) {

                if (clip2.getSeriesTitle() != null) {
                    return false;
                }
            }
            else if (!clip1.getSeriesTitle().equals(clip2.getSeriesTitle())) {
                return false;
            }

            ClipDownload download1 = clip1.getClipDownload();
            ClipDownload download2 = clip2.getClipDownload();

            if ((download1 == null) != (download2 == null)) {
                return false;
            }

            if (download1 != null && download2 != null) {
                return download1.getState() == download2.getState()
                        && download1.getProgress() == download2.getProgress();
            }

            return true;
        }
    }

}
