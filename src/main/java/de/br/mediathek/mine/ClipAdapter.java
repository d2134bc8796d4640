/*
 * Shows a list of clips in a RecyclerView, with an optional selection (editor) mode and
 * recommendation analytics. A SelectionTracker wraps the items, so binding, selection state and
 * the list returned by getItems all go through it. When the list is marked as recommended,
 * setItems reports the shown recommendation ids once per changed list and keeps them. Each row
 * then passes those ids, with its position, to the click report before the clip opens. Regular
 * rows use view type -2, and every other type gets the superclass's try-again row.
 */
package de.br.mediathek.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.common.SelectableItem;
import de.br.mediathek.common.SelectionTracker;
import de.br.mediathek.data.model.Clip;

import java.util.List;

import app.analytics2.ContentType;
import app.databinding.ClipItemBinding8;
import app.ui.menu.InteractionMenuHelper;
import tracking.AnalyticsTracker;
import tracking.RecommendationHelper;

public class ClipAdapter extends ClipListAdapter2<Clip> {

    /**
     * Set by setRecommended; gates both the shown report in trackRecommendations and the click
     * report in openClip.
     */
    private boolean recommended;
    /**
     * Ids of the last reported recommended list; handed to every bound row and null until a list
     * with a recommendation id arrives.
     */
    private String[] recommendationIds;
    private SelectionTracker<Clip> listState = new SelectionTracker<>(this);

    ClipAdapter() {
        setHasStableIds(true);
    }

    /**
     * Reports only when the list is recommended, non-empty and its first clip carries a
     * recommendation id, which is used as the id of the whole list. When any check fails, the
     * earlier recommendationIds stay in place.
     */
    private void trackRecommendations(List<? extends Clip> items) {
        if (recommended) {
            if (items != null && items.size() > 0) {
                String recommendationId = items.get(0).getRecommendationId();
                if (recommendationId != null) {
                    recommendationIds = RecommendationHelper.getIds(items);
                    AnalyticsTracker.trackRecommendationsShown(recommendationId, recommendationIds);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // -2 is the view type of a regular clip row
        if (type == -2) {
            ((ClipViewHolder) holder).bind(getItemAt(position), listState.isSelectionEnabled(), recommended, position, recommendationIds);
        }
        // The superclass bind runs for every view type, after a clip row has been filled.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setItems(List<? extends Clip> items, Exception exception) {
        // Compared with equals against the current list, so setting equal content again does not
        // report the same recommendations twice.
        if (!getItems2().equals(items)) {
            trackRecommendations(items);
        }
        super.setItems(items, exception);
        // The tracker is updated after the superclass so selection state follows the new list; no
        // exception is passed to it here.
        listState.updateItems(items, null);
    }

    public SelectableItem<Clip> getItemAt(int position) {
        // Shifted by the footer count before lookup, e.g. with one footer, position 3 reads
        // tracker index 2.
        position = position - getFooterCount();
        return listState.getSelectable(position);
    }

    /**
     * Returns only the clips currently selected, not the whole list.
     */
    public List<Clip> getItems() {
        return listState.getSelectedItems();
    }

    public boolean isEditorMode() {
        return listState.isSelectionEnabled();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -2) {
            ClipItemBinding8 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.my_clip_item, parent, false);
            return new ClipViewHolder(binding);
        }
        return super.createTryAgainViewHolder(parent);
    }

    public void setEditorMode(boolean editorMode) {
        listState.setSelectionEnabled(editorMode);
    }

    void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    static class ClipViewHolder extends BaseViewHolder {

        private final ClipItemBinding8 binding;

        /**
         * Position and recommendationIds are captured when the row is bound, and the click lambda
         * uses those values until the row is bound again.
         */
        public void bind(SelectableItem<Clip> item, boolean editorMode, boolean recommended, int position, String[] recommendationIds) {
            final ClipViewHolder holder = this;
            binding.setClip(item.getItem());
            binding.setClickHandler(InteractionMenuHelper.interactionListener());
            binding.checkBox.setChecked(item.isSelected());
            binding.checkBox.setOnClickListener(view -> holder.onCheckBoxClick(item, view));
            binding.setSelected(editorMode);
            if (editorMode) {
                // In editor mode a tap on the row goes through the checkbox, so selection is
                // updated by the same path as a direct checkbox tap.
                binding.setState((view, clip) -> holder.toggleCheckBox(view, clip));
            } else {
                binding.setState((view, clip) -> openClip(recommended, recommendationIds, position, view, clip));
            }
            // Applies the bindings at once so a recycled row does not show the previous clip's
            // data.
            binding.executePendingBindings();
        }

        private void onCheckBoxClick(SelectableItem<Clip> item, View view) {
            // Runs after the click has already toggled the checkbox, so its new checked state is
            // copied into the item.
            item.setSelected(binding.checkBox.isChecked());
        }

        private void toggleCheckBox(View view, Clip clip) {
            // performClick toggles the CheckBox and calls its click listener, which then updates
            // the item.
            binding.checkBox.performClick();
        }

        private static void openClip(boolean recommended, String[] recommendationIds, int position, View view, Clip clip) {
            // The click is reported only for recommended lists whose ids were recorded; the clip
            // opens in either case.
            if (recommended && recommendationIds != null) {
                AnalyticsTracker.trackRecommendationClicked(clip.getRecommendationId(), ContentType.VIDEO, clip.getId(), recommendationIds, position, clip.getTrackingInfo());
            }
            AppNavigator.openClipWithTracking(view.getContext(), clip);
        }

        private ClipViewHolder(ClipItemBinding8 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
