/*
 * Shows one section as a paged teaser list inflated from a data-binding layout. setSection either
 * refreshes the current SectionLoader in place or rebuilds the view around a new one. The binding
 * registers this class as the page-request listener, and onPageRequested then asks the loader for
 * more data. The inflated root becomes a child only once setSection receives a non-null section.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractSectionBinding;
import app.loader.SectionLoader;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Section;

import java.util.List;

/**
 * Implementation for "scrollable teaser lane" section.
 */
public class BoardScrollableSectionLayout extends LinearLayout implements PagedRecyclerView.PageRequestListener {

    private AbstractSectionBinding binding;
    private SectionLoader sectionViewModel;
    private TeaserRecyclerView recyclerView;

    public BoardScrollableSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false, because setSection adds the root itself. If inflation
        // yields null, recyclerView stays null and the click-listener setter does nothing.
        binding = (AbstractSectionBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.board_item_scrollable_teaser,
                this, false);
        if (binding != null) {
            recyclerView = binding.teaserList;
            // The load-more offset is half the page size, for example 10 for a page size of 20.
            recyclerView.setLoadMoreOffset(SectionLoader.getPageSize(context) / 2);
            recyclerView.setFirstAnimPosition(context.getResources().getInteger(R.integer.prefetch_teasers_count));
        }
    }

    /**
     * Performs shallow diff by comparing ids of given teaser items.
     *
     * @param newTeaser received section update containing teasers
     * @param oldTeaser teasers of the current section
     * @return true if both lists contain items with same ids
     */
    private boolean hasSameTeaserIds(List<ContentItem> newTeaser, List<ContentItem> oldTeaser) {
        // Ids are compared position by position, so the same teasers in another order count as
        // different. Lists of different length fail at once, and two empty lists match.
        if (newTeaser.size() == oldTeaser.size()) {
            for (int i = 0; i < newTeaser.size(); i++) {
                if (!newTeaser.get(i).getId().equals(oldTeaser.get(i).getId())) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onPageRequested(RecyclerView recyclerView) {
        // Requests are ignored while loading or before any section is set. An update is asked for
        // only when the current data reports another page.
        if (sectionViewModel != null && !sectionViewModel.getHolder().isLoading()) {
            Section currentSection = sectionViewModel.getHolder().getData();
            if (currentSection.hasNextPage()) {
                sectionViewModel.update();
            }
        }
    }

    public TeaserRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnTeaserClickListener(TeaserClickListener listener) {
        if (recyclerView != null) {
            recyclerView.setOnTeaserClickListener(listener);
        }
    }

    public void setSection(Section section) {
        // When the section id and all teaser ids match, only the loader's item and timestamp are
        // updated, with no re-inflation or re-adding of the view. A null section changes nothing.
        if (sectionViewModel != null && section != null
                && section.getId().equals(sectionViewModel.getHolder().getData().getId())
                && hasSameTeaserIds(
                section.getContents(), sectionViewModel.getHolder().getData().getContents())) {
            sectionViewModel.setItem(section, System.currentTimeMillis());
        } else if (section != null) {
            removeAllViewsInLayout();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sectionViewModel = new SectionLoader(section, -1, getContext());
            sectionViewModel.setItem(section, System.currentTimeMillis());
            binding.setSection(sectionViewModel.getHolder());
            binding.setListener(this);
            addView(binding.getRoot(), layoutParams);
            requestLayout();
            // Bindings are applied now rather than on the next frame, so the list holds the new
            // data before its animation position is reset.
            binding.executePendingBindings();
            recyclerView.resetAnimPosition();
        }
    }

}
