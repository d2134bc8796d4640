/*
 * Adapter for the rubrics grid, built on ClipListAdapter2. It adds two view types on top of the
 * base types. Type 44 is a rubric teaser and type 55 is a theme row, chosen by each item's
 * isAvailable flag. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder back to that class. Any other type, such as
 * try-again rows, is left to the base class. Both holder kinds hand the item to
 * AppNavigator.openBoard through the callback they put on their binding.
 */
package de.br.mediathek.rubrics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.data.model.BaseContentItem;

import java.util.List;

import app.databinding.ClipTeaserBaseBinding;
import app.databinding.ItemBinding;

public class RubricsAdapter extends ClipListAdapter2<BaseContentItem> {

    RubricsAdapter() {
        // Stable ids let RecyclerView match old and new rows when the list is replaced.
        setHasStableIds(true);
    }

    private BaseViewHolder createRubricViewHolder(ViewGroup parent) {
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rubric_item, parent, false);
        return new RubricItemViewHolder(binding);
    }

    private BaseViewHolder createThemeViewHolder(ViewGroup parent) {
        ClipTeaserBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.theme_item, parent, false);
        return new ThemeItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast below is only valid because onCreateViewHolder builds the holder class that
        // belongs to the same type number.
        int type = getItemViewType(position);
        switch (type) {
            case 44:
                ((RubricItemViewHolder) holder).bind(getDataItem(position));
                break;
            case 55:
                ((ThemeItemViewHolder)holder).bind(getDataItem(position));
                break;
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void setItems(List<? extends BaseContentItem> items, Exception exc) {
        super.setItems(items, exc);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 44: return createRubricViewHolder(parent);
            case 55: return createThemeViewHolder(parent);
            // Any type other than 44 or 55 gets the base class's try-again holder.
            default: return super.createTryAgainViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only -2, the base class's content-item type, is split further; any other base type is
        // returned unchanged.
        int type = super.getItemViewType(position);
        if (type == -2) {
            // content items: available ones are shown as rubric teasers (44), the others as themes (55)
            return getItems2().get(position - getFooterCount()).isAvailable() ? 44 : 55;
        }
        return type;
    }

    private static class RubricItemViewHolder extends BaseViewHolder {
        private ItemBinding binding;

        private static void openItem(View view, BaseContentItem item) {
            AppNavigator.openBoard(view.getContext(), item);
        }

        public void bind(BaseContentItem contentItem) {
            binding.setItem(contentItem);
            // The binding receives openItem as its callback, so the view's context is used to open
            // the item's board.
            binding.setStatus(RubricItemViewHolder::openItem);
            // Binding right away keeps a recycled view from briefly showing the previous item's
            // data.
            binding.executePendingBindings();
        }

        private RubricItemViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected static class ThemeItemViewHolder extends BaseViewHolder {
        private ClipTeaserBaseBinding binding;

        private static void openItem(View view, BaseContentItem item) {
            AppNavigator.openBoard(view.getContext(), item);
        }

        public void bind(BaseContentItem contentItem) {
            // Theme rows use the clip teaser layout, with openItem passed through setPlayerState
            // as the open callback.
            binding.setClipTeaser(contentItem);
            binding.setPlayerState(ThemeItemViewHolder::openItem);
            binding.executePendingBindings();
        }

        private ThemeItemViewHolder(ClipTeaserBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
