/*
 * Turns a board's sections into rows for the vertical list. Each section gets a view type from its
 * content count, or the stage type for the first data row when hasStage is set. A matching view
 * holder binds the section, its colors, chevron, elevation and teaser listeners, with colors and
 * elevation rotating through three section types by row index. Horizontal rows share one
 * RecycledViewPool; their inner scroll positions are saved into savedLayoutStates when a row is
 * recycled and restored by index on the next bind. setBoard replaces the items and clears those
 * saved positions.
 */
package de.br.mediathek.board;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Identifiable;
import de.br.mediathek.data.model.Section;

import app.ui.menu.InteractionMenuHelper;

import app.databinding.AnimatedListBinding;
import app.databinding.SectionBinding3;
import app.databinding.SectionItemBinding;
import app.databinding.SectionItemBinding2;

import resources.DrawableLoader;

import tracking.AnalyticsTracker;
import tracking.LayoutAnimations;

import java.util.ArrayList;
import java.util.List;

public class BoardSectionAdapter extends ClipListAdapter2<Section> {

    /**
     * One pool is shared by all horizontal teaser lists, so inner item views can move between
     * rows.
     */
    private RecyclerView.RecycledViewPool sharedViewPool;
    /**
     * Inner layout states indexed by adapter position; a null entry means the row starts at its
     * first item.
     */
    private Parcelable[] savedLayoutStates;
    /**
     * Initial prefetch count given to each new horizontal row's LinearLayoutManager;
     * configurePools changes it only for rows created afterwards.
     */
    private int prefetchCount;

    private boolean hasStage;

    BoardSectionAdapter() {
        prefetchCount = 2;
        savedLayoutStates = new Parcelable[0];
        sharedViewPool = new RecyclerView.RecycledViewPool();

        setHasStableIds(false);
    }

    @Override protected DiffUtil.Callback createDiffCallback(List<Identifiable> oldList, List<Identifiable> newList,
                                                             int oldOffset, int newOffset) {
        return new SectionDiffCallback(oldList, newList, oldOffset, newOffset);
    }

    @Override public int getItemViewType(int position) {
        int superViewType = super.getItemViewType(position);

        // -2 marks a regular data row
        if (superViewType == -2) {
            // The first data row becomes the stage when hasStage is set; getFooterCount is used as
            // the count of rows ahead of the data.
            if ((position - getFooterCount() == 0) && hasStage)
                return 0;

            Section section = getDataItem(position);
            int size = section != null ? section.getContents().size() : 0;

            // The view type depends on section size: 4 or more items give the scrollable row 111,
            // 0 or 1 item the large row 222, and 2 or 3 items the medium row 333; a missing
            // section counts as 0 and gets 222.
            if (size > 3)
                return 111;
            else if (size < 2)
                return 222;
            else
                return 333;
        } else
            return superViewType;
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 111:
                return createScrollableTeasersHolder(parent, inflater);
            case 222:
                return createLargeTeasersHolder(parent, inflater);
            case 333:
                return createMediumTeasersHolder(parent, inflater);
            case 0:
                return createStageHolder(parent, inflater);
            default:
                // Any other type, such as the superclass's non-data rows, gets the try-again
                // holder.
                return super.createTryAgainViewHolder(parent);
        }
    }

    private BaseViewHolder createScrollableTeasersHolder(ViewGroup parent, LayoutInflater inflater) {
        SectionBinding3 binding = DataBindingUtil
                .inflate(inflater, R.layout.board_section_scrollable_teasers_item,
                        parent, false);
        return new ScrollableTeasersViewHolder(binding, sharedViewPool, prefetchCount);
    }

    private BaseViewHolder createMediumTeasersHolder(ViewGroup parent, LayoutInflater inflater) {
        SectionItemBinding2 binding = DataBindingUtil
                .inflate(inflater, R.layout.board_section_medium_teasers_item,
                        parent, false);
        return new MediumTeasersViewHolder(binding);
    }

    private BaseViewHolder createLargeTeasersHolder(ViewGroup parent, LayoutInflater inflater) {
        SectionItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.board_section_large_teasers_item,
                        parent, false);
        return new LargeTeasersViewHolder(binding);
    }

    private BaseViewHolder createStageHolder(ViewGroup parent, LayoutInflater inflater) {
        AnimatedListBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.board_section_stage, parent, false);
        // Stage rows get a slide-up layout animation for their contents.
        LayoutAnimationController controller = LayoutAnimations.loadLayoutAnimation(R.anim.layout_anim_general_slide_up,
                parent.getContext());
        binding.setLayoutAnimation(controller);
        return new StageViewHolder(binding);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        boolean hasStage = this.hasStage;

        switch (getItemViewType(position)) {
            case 111:
                // Positions beyond the saved array get null, and the row starts at its first item.
                Parcelable recyclerState = savedLayoutStates != null
                        && savedLayoutStates.length > position ?
                        savedLayoutStates[position] : null;
                ((ScrollableTeasersViewHolder)holder)
                        .bind(getDataItem(position), position, getFooterCount(), recyclerState,
                                hasStage);
                break;
            case 222:
                ((LargeTeasersViewHolder)holder)
                        .bind(getDataItem(position), position, getFooterCount(), hasStage);
                break;
            case 333:
                ((MediumTeasersViewHolder)holder)
                        .bind(getDataItem(position), position, getFooterCount(), hasStage);
                break;
            case 0:
                ((StageViewHolder)holder).bind(getDataItem(position), position, hasStage);
                break;
        }
        // super runs for every row type after the type-specific bind.
        super.onBindViewHolder(holder, position);
    }

    void setBoard(Exception error, Board board, boolean hasStage) {
        this.hasStage = hasStage;
        // A null board gives an empty section list, so setItems can still show the error.
        List<Section> sections = board != null ? board.getPage().getItems()
                : new ArrayList<>();

        setItems(sections, error);

        // Every new board drops all saved horizontal scroll positions; the array length covers the
        // leading rows plus the sections.
        savedLayoutStates = new Parcelable[getFooterCount() + sections.size()];

        for (int i = 0; i < sections.size(); i++)
            savedLayoutStates[i] = null;
    }

    @Override public void onViewRecycled(BaseViewHolder holder) {
        if (holder instanceof ScrollableTeasersViewHolder) {
            ScrollableTeasersViewHolder scrollableTeasersViewHolder =
                    ((ScrollableTeasersViewHolder) holder);

            // The value from getAdapterPosition() is the index into savedLayoutStates; negative or out-of-range
            // values skip saving.
            int position = scrollableTeasersViewHolder.getAdapterPosition();
            //save scroll state
            if (position >= 0 && position < savedLayoutStates.length) {
                RecyclerView.LayoutManager layoutManager = scrollableTeasersViewHolder.binding.sectionLayout
                        .getRecyclerView().getLayoutManager();

                // The inner state is saved before super recycles the holder, while its layout
                // manager still holds the row's scroll offset.
                if (layoutManager != null)
                    savedLayoutStates[position] = layoutManager.onSaveInstanceState();
            }
        }
        super.onViewRecycled(holder);
    }

    public void configurePools(int maxViews, int prefetchItemsCount) {
        // Limits recycled views of type -2 in the shared pool and sets the prefetch count for rows
        // created later; existing rows keep the count they were built with.
        sharedViewPool.setMaxRecycledViews(-2, maxViews);
        prefetchCount = prefetchItemsCount;
    }

    /**
     * Teaser click listener that opens the item and then reports the click with the stored live
     * and date flags and the section title.
     */
    static class TrackingTeaserClickListener implements de.br.mediathek.common.TeaserClickListener {

        private final boolean showDate;

        private final String sectionTitle;
        private final int position;

        private final boolean showLive;

        private final de.br.mediathek.common.TeaserClickListener clickHandler = (v, item) ->
                openTeaser(v, item);

        TrackingTeaserClickListener(boolean currentLive,
                                    String sectionTitle, int position) {
            // The section constructor leaves showDate false.
            this(currentLive, false, sectionTitle, position);
        }

        TrackingTeaserClickListener(boolean currentLive, boolean showDate) {
            // The stage constructor passes no section title and position 0.
            this(currentLive, showDate, null, 0);
        }

        TrackingTeaserClickListener(boolean currentLive,
                                    boolean showDate, String sectionTitle, int position) {
            this.showDate = showDate;
            this.sectionTitle = sectionTitle;
            this.position = position;
            this.showLive = currentLive;
        }

        private static void openTeaser(View v, ContentItem teaser) {
            AppNavigator.openItem(v.getContext(), teaser);
        }

        @Override public void onTeaserClick(View v, ContentItem item) {
            clickHandler.onTeaserClick(v, item);

            AnalyticsTracker.trackTeaserClick(item, showLive, showDate, sectionTitle);
        }
    }

    private static class LargeTeasersViewHolder extends BaseViewHolder {

        private final SectionItemBinding binding;

        private LargeTeasersViewHolder(SectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Section section, int position, int footerCount, boolean hasStage) {
            // All resources are looked up even for an empty section, but they are only applied
            // when the section has contents.
            int type = getSectionType(position, footerCount);
            Context context = binding.getRoot().getContext();
            Drawable iconRedId = getSectionColor(type, context);
            Integer sectionColor = getSectionTitleColor(type, context);
            Drawable rightArrowRedId = getChevronDrawable(type, context);

            if (section.getContents().size() > 0) {
                binding.setSection(section);
                binding.setIcon(iconRedId);
                binding.setIconResId(sectionColor);
                binding.setBackground(rightArrowRedId);

                binding.setLongClickListener(new TrackingTeaserClickListener(hasStage,
                        section.getTitle(), position));
                binding.setClickListener(InteractionMenuHelper.interactionListener());
                //set up elevation
                ViewCompat.setElevation(binding.getRoot(), getSectionElevation(type, context));
            }

            // executePendingBindings applies the new values now rather than on the next frame, so
            // the row is measured with its data.
            binding.executePendingBindings();
        }
    }

    private static class MediumTeasersViewHolder extends BaseViewHolder {

        private final SectionItemBinding2 binding;

        public void bind(Section section, int position, int footerCount,
                         boolean hasStage) {
            int type = getSectionType(position, footerCount);
            Context context = binding.getRoot().getContext();
            Drawable iconRedId = getSectionColor(type, context);
            Integer sectionColor = getSectionTitleColor(type, context);
            Drawable rightArrowRedId = getChevronDrawable(type, context);

            if (section.getContents().size() > 0) {

                binding.setSection(section);

                binding.setBackground(iconRedId);
                binding.setColor(sectionColor);
                binding.setIcon(rightArrowRedId);
                binding.setScrollListener(
                        new TrackingTeaserClickListener(hasStage, section.getTitle(), position));
                binding.setSelectListener(InteractionMenuHelper.interactionListener());
                //set up elevation
                ViewCompat.setElevation(binding.getRoot(), getSectionElevation(type, context));
            }

            binding.executePendingBindings();
        }

        private MediumTeasersViewHolder(SectionItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class StageViewHolder extends BaseViewHolder {

        private final AnimatedListBinding binding;

        public void bind(Section section, int position, boolean hasStage) {
            if (section.getContents().size() > 0) {
                // The stage shows only the section's first content item; its isCurrentLive value
                // drives the binding's loading flag.
                ContentItem item = (ContentItem) section.getContents().get(0);
                binding.setLoading(item.isCurrentLive());
                binding.setPage(item);
                binding.setSecondaryListener(new TrackingTeaserClickListener(hasStage, true));
                binding.setListener(InteractionMenuHelper.interactionListener());
            }

            binding.executePendingBindings();
        }

        private StageViewHolder(AnimatedListBinding binding) {
            super(binding.getRoot());
            View root = binding.getRoot();
            //set up elevation
            ViewCompat.setElevation(root, getSectionElevation(0, root.getContext()));
            this.binding = binding;
        }
    }

    private static class ScrollableTeasersViewHolder extends BaseViewHolder {

        private final SectionBinding3 binding;

        ScrollableTeasersViewHolder(SectionBinding3 binding, RecyclerView.RecycledViewPool pool,
                                    int prefetchedItemsCount) {
            super(binding.getRoot());
            this.binding = binding;

            binding.sectionLayout.getRecyclerView().setRecycledViewPool(pool);

            if (binding.sectionLayout.getRecyclerView().getLayoutManager() != null)
                binding.sectionLayout.getRecyclerView().getLayoutManager().setItemPrefetchEnabled(true);

            // The cast requires the inner list's layout manager to be a LinearLayoutManager.
            binding.sectionLayout.getRecyclerView().setHasFixedSize(true);
            ((LinearLayoutManager)binding.sectionLayout.getRecyclerView().getLayoutManager())
                    .setInitialPrefetchItemCount(prefetchedItemsCount);

            // This default elevation of 4 is replaced by the type-based elevation when a non-empty
            // section is bound.
            ViewCompat.setElevation(binding.getRoot(), 4);
        }

        private void restoreScrollState(Parcelable parcelable) {
            binding.sectionLayout.getRecyclerView()
                    .getLayoutManager().onRestoreInstanceState(parcelable);
        }

        private void scrollToStart() {
            binding.sectionLayout.getRecyclerView().getLayoutManager().scrollToPosition(0);
        }

        public void bind(Section section, int position, int footerCount,
                         Parcelable layoutState, boolean hasStage) {
            int type = getSectionType(position, footerCount);
            Context context = binding.getRoot().getContext();
            Drawable iconRedId = getSectionColor(type, context);
            Integer sectionColor = getSectionTitleColor(type, context);
            Drawable rightArrowRedId = getChevronDrawable(type, context);

            if (section.getContents().size() > 0) {
                binding.setSection(section);
                binding.setCallback(
                        new TrackingTeaserClickListener(hasStage, section.getTitle(), position));
                binding.setPlaceholder(iconRedId);
                binding.setSpanCount(sectionColor);
                binding.setBackground(rightArrowRedId);
                //set up elevation
                ViewCompat.setElevation(binding.getRoot(), getSectionElevation(type, context));
            }

            //restore scroll state
            if (binding.sectionLayout.getRecyclerView().getLayoutManager() != null) {
                // Posting delays the scroll until the inner list has laid out; a null state resets
                // a reused row to its first item, so it does not keep the offset of the section it
                // showed before.
                if (layoutState == null) {
                    binding.sectionLayout.getRecyclerView()
                            .post(this::scrollToStart);
                } else {
                    binding.sectionLayout.getRecyclerView()
                            .post(() -> restoreScrollState(layoutState));
                }
            }

            // The row opens the section's more link; without a link the click listener is cleared.
            binding.setClickListener(section.getMoreLink() != null
                    ? (v) -> openMoreLink(section, v) : null);

            binding.executePendingBindings();
        }

        private static void openMoreLink(Section section, View v) {
            AppNavigator.openUrl(v.getContext(), section.getMoreLink());
        }
    }

    private static int getSectionType(int position, int footerCount) {
        // Rows after the leading rows cycle through the three types: with footerCount 1, positions
        // 1, 2, 3 and 4 give remainders 0, 1, 2 and 0, which map to THREE, ONE, TWO and THREE. A
        // remainder of 0 or any negative value maps to TYPE_THREE.
        int type = (position - footerCount) % 3;
        return type == 1 ? TYPE_ONE : type == 2 ? TYPE_TWO : TYPE_THREE;
    }

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    /**
     * The background color is returned as a drawable: TYPE_TWO and TYPE_THREE have their own
     * colors, and every other type uses the first.
     */
    private static Drawable getSectionColor(int type, Context context) {
        return type == TYPE_TWO
                ? DrawableLoader.load(context, R.color.colorSectionTwo)
                : type == TYPE_THREE
                  ?   DrawableLoader.load(context,
                          R.color.colorSectionThree)
                  :   DrawableLoader.load(context,
                             R.color.colorSectionOne);
    }

    private static float getSectionElevation(int type, Context context) {
        switch (type) {
            // Type 0 is the stage; unknown types get no elevation.
            case 0:
                return
                        context.getResources().getDimension(R.dimen.board_section_elevation_type_stage);
            case TYPE_ONE:
                return
                        context.getResources().getDimension(R.dimen.board_section_elevation_type_one);
            case TYPE_TWO:
                return
                        context.getResources().getDimension(R.dimen.board_section_elevation_type_two);
            case TYPE_THREE:
                return
                        context.getResources().getDimension(R.dimen.board_section_elevation_type_three);
            default:
                return 0;
        }
    }

    private static Integer getSectionTitleColor(int type, Context context) {
        // Types two and three share the second title color, and type one and any other type use
        // the first.
        return type == TYPE_TWO || type == TYPE_THREE
                ? ContextCompat
                .getColor(context, R.color.colorSectionTwoTitle)
                : ContextCompat
                        .getColor(context,
                                R.color.colorSectionOneTitle);
    }

    private static Drawable getChevronDrawable(int type, Context context) {
        // Types two and three get the white chevron, and the rest get the default one.
        return type == TYPE_TWO || type == TYPE_THREE
                ? ContextCompat
                        .getDrawable(context,
                                R.drawable.ic_chevron_right_24dp_white)
                :
                ContextCompat
                        .getDrawable(context,
                                R.drawable.ic_chevron_right_24dp);
    }

    private static class SectionDiffCallback extends ClipDiffCallback {

        SectionDiffCallback(List<Identifiable> oldList, List<Identifiable> newList, int oldOffset,
                            int newOffset) {
            super(oldList, newList, oldOffset, newOffset);
        }

        // items only match at the same position relative to the list offset
        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItemPosition - oldOffset == newItemPosition - newOffset
                    && super.areItemsTheSame(oldItemPosition, newItemPosition);
        }

        @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Because contents are always reported as changed, DiffUtil rebinds every matched row
            // on each update, which refreshes the position-based colors and listeners.
            return false;
        }
    }
}
