/*
 * Turns a list of search result clips into RecyclerView rows, inflating a clip layout for regular
 * rows and leaving every other view type to the base class's try-again row. setClips hands the
 * clips and any error to setItems. Tapping a clip row opens the clip with tracking and then
 * notifies the click listener.
 */
package de.br.mediathek.search.result.clip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

import java.util.List;

import app.databinding.ClipItemBinding4;

import app.ui.menu.InteractionMenuHelper;

public class ClipResultAdapter extends ClipListAdapter2<Clip> {

    /**
     * Each ClipViewHolder captures this value when it is created, so changing it later reaches
     * only holders created afterwards.
     */
    private TeaserClickListener teaserClickListener;

    ClipResultAdapter() {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 is the view type of a regular clip item
        if (viewType == -2) {
            ClipItemBinding4 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.search_clip_result_item, parent, false);
            return new ClipViewHolder(binding, teaserClickListener);
        } else {
            return super.createTryAgainViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only regular clip rows get their clip bound here. The base class then binds every row,
        // including the try-again row.
        if (getItemViewType(position) == -2) {
            ((ClipViewHolder) holder).bind(getDataItem(position));
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * The listener is stored before setItems runs, so holders created while the new items are laid
     * out receive it.
     */
    public void setClips(List<Clip> clips, TeaserClickListener clickListener, Exception exception) {
        this.teaserClickListener = clickListener;
        setItems(clips, exception);
    }

    static class ClipViewHolder extends BaseViewHolder {

        private final ClipItemBinding4 binding;
        private final TeaserClickListener listener;

        private ClipViewHolder(ClipItemBinding4 binding, TeaserClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            listener = clickListener;
        }

        /**
         * executePendingBindings applies the clip immediately instead of on the next frame, so a
         * recycled row never shows the previous clip.
         */
        public void bind(Clip clip) {
            binding.setClip(clip);
            binding.setActionHandler((view, teaser) -> onTeaserClicked(view, teaser));
            binding.setPresenter(InteractionMenuHelper.interactionListener());
            binding.executePendingBindings();
        }

        /**
         * Navigation comes first. The listener is optional and is told afterwards only when it is
         * not null.
         */
        private void onTeaserClicked(View view, Clip teaser) {
            AppNavigator.openClipWithTracking(view.getContext(), teaser);

            if (listener != null) {
                listener.onTeaserClick(view, teaser);
            }
        }
    }
}
