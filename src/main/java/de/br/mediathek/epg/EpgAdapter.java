/*
 * Adapter for the program-guide list. After the base offset from getFooterCount, the first data
 * row is a stage clip, the second is a filter bar, and one row per clip follows. getItemViewType
 * narrows the base type -2 to 0 and 1 for those first two rows, and onCreateViewHolder and
 * onBindViewHolder switch on the same three types. Clip data comes from setData. The filter row
 * reads the selected service, the selected date and two click listeners, so the fragment must set
 * these before that row binds. Each service or date setter rebinds the whole list.
 */
package de.br.mediathek.epg;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import com.bumptech.glide.Glide;

import app.databinding.ClipItemBinding2;
import app.databinding.ClipTeaserBinding;
import app.databinding.ControlBarBinding;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.MainActivity;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipPageModel;

import app.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.menu.InteractionMenuHelper;

import tracking.LayoutAnimations;

/**
 * list adapter for epg.
 */
public class EpgAdapter extends ClipListAdapter2<Clip> {

    /*
     ** data
     *  */

    private ClipPageModel epg;
    /**
     * Read by the filter row on every bind, so it must be non-null by then.
     */
    private BroadcastService service;
    /**
     * Date shown in the filter row as weekday and day.month. It must be non-null when that row
     * binds.
     */
    private Calendar selectedDate;

    EpgAdapter() {}


    /*
     ** bindings
     * */

    @Override
    public int getDataItemCount() {
        // Clip rows plus the stage and filter rows; getItemCount adds the error row. With no clips
        // the stage and filter rows still count. For example, 10 clips give 12.
        if (epg != null && epg.getClips() != null && !epg.getClips().isEmpty()) {
            return epg.getClips().size() + 2;
        }
        return 2;
    }

    /**
     * Position of the first clip row: the base offset plus the stage and filter rows. With a
     * footer count of 0, clip 0 sits at position 2.
     */
    private int headerCount() {
        return getFooterCount() + 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        /* epg list */
        int type = getItemViewType(position);
        // The label lets the bounds check leave the switch and still reach super.onBindViewHolder.
        swy:
        switch (type) {
            case 0:
                StageViewHolder stageViewHolder = (StageViewHolder) holder;
                // The stage shows the page's single lead clip, which is separate from the clip
                // list below it.
                Clip stageClip = epg.getClip();
                stageViewHolder.bind(stageClip);
                break;

            case 1:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                filterViewHolder.bind();
                break;

            /* small item in list. */
            case -2:
                // Maps the adapter position to a clip index. For example, position 5 with footer
                // count 0 gives index 3. Positions outside the clip list bind nothing here.
                int modPos = position - headerCount();
                if (modPos >= epg.getClips().size() || modPos < 0) {
                    break swy;
                }

                Clip clip = epg.getClips().getItem(modPos);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind(clip);
                break;
        }

        // Runs for every type, including rows already bound above.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // These types match getItemViewType(): 0 is the stage, 1 the filter, and -2 a clip. Any other type from
        // the base class gets the try-again holder.
        switch (viewType) {
            case 0:
                return createStageViewHolder(parent, inflater);

            case 1:
                return createFilterViewHolder(parent, inflater);

            case -2:
                return createItemViewHolder(parent, inflater);

            default:
                // createTryAgainViewHolder comes from the base class and builds the holder for the
                // error row.
                return super.createTryAgainViewHolder(parent);
        }
    }

    /**
     * the filter bar for publisher and date
     */
    private FilterViewHolder createFilterViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ControlBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.epg_filter_item, parent, false);
        return new FilterViewHolder(binding);
    }

    /**
     * the top item in the list, e.g. for starting a video, showing a preview
     */
    private StageViewHolder createStageViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ClipItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.epg_stage, parent, false);
        binding.setLayoutAnimation(LayoutAnimations.loadLayoutAnimation(R.anim.layout_anim_general_slide_up, parent.getContext()));
        return new StageViewHolder(binding);
    }

    /**
     * a "small" item in the list, clicking opens detail view
     */
    private ItemViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ClipTeaserBinding binding = DataBindingUtil.inflate(inflater, R.layout.epg_item, parent, false);
        return new ItemViewHolder(binding);
    }

    /*
     ** action setters used by the epg recycler view
     * */

    /**
     * assign data to adapter
     */
    public void setData(ClipPageModel epg, Exception exception) {
        this.epg = epg;
        // Passes the clip list (empty when epg is null) and the exception to the base class
        // through setItems.
        setItems(epg == null ? new ArrayList<>() : epg.getClips().getItems(), exception);
    }

    /**
     * the observed selection of programs (channel) changes the data in the list
     */
    void setSelectedPublisher(BroadcastService service) {
        this.service = service;
        // Rebinds every row so the filter row shows the new service logo or name.
        notifyDataSetChanged();
    }

    /**
     * day might have changed
     */
    void setSelectedDate(Calendar date) {
        this.selectedDate = date;
        // Rebinds every row so the filter row shows the new day.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        // Only rows the base class reports as -2 are split. With a footer count of 1, position 1
        // becomes the stage (0), position 2 the filter (1), and later rows stay -2.
        if (type == -2) {
            int op = position - getFooterCount();
            if (op == 0) {
                return 0;
            } else if (op == 1) {
                return 1;
            }
        }

        return type;
    }

    /**
     * Attached to the centre and right icons of the filter row. It must be set before that row
     * binds.
     */
    private View.OnClickListener publisherClickListener;

    void setPublisherClickListener(View.OnClickListener publisherClickListener) {
        this.publisherClickListener = publisherClickListener;
    }

    /**
     * Attached to the left icon, title and subtitle of the filter row.
     */
    private View.OnClickListener dateClickListener;

    void setDateClickListener(View.OnClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /*
     ** holder
     * */

    /**
     * header for list. this is the top item in the list
     */
    private class StageViewHolder extends BaseViewHolder {
        private final ClipItemBinding2 binding;

        private StageViewHolder(ClipItemBinding2 binding) {
            super(binding.getRoot());
            View v = binding.getRoot();
            // Lifts the stage above the rows that follow it.
            ViewCompat.setElevation(v, v.getResources().getDimension(R.dimen.section_stage_elevation));
            this.binding = binding;
        }

        private void bind(Clip clip) {
            binding.setShowBadge(true);
            binding.setClip(clip);
            // Tapping the stage clip starts video playback instead of opening the details view.
            binding.setClipListener((v, vv) -> openClip(v, vv));
            binding.setItemClickListener(InteractionMenuHelper.interactionListener());
            binding.executePendingBindings();
        }

        private static void openClip(View view, Clip clip) {
            AppNavigator.openVideoClip(view.getContext(), clip);
        }
    }

    private class FilterViewHolder extends BaseViewHolder {
        private final ControlBarBinding binding;

        FilterViewHolder(ControlBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind() {
            // With a logo URL, the logo replaces the text. Without one, the pending Glide load and
            // image are cleared first, so a recycled view shows the service name instead of an
            // earlier service's logo.
            if (service.getImageUrl() != null) {
                binding.actionText.setVisibility(View.GONE);
                Glide.with(binding.rightIcon.getContext())
                        .load(service.getImageUrl()).into(binding.rightIcon);
            } else {
                Glide.with(binding.rightIcon.getContext()).clear(binding.rightIcon);
                binding.rightIcon.setImageDrawable(null);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.actionText.setText(service.getName());
            }

            // Formats the weekday abbreviation followed by ", ", removes dots and uppercases it.
            // For example, a German "Mo., " becomes "MO, ".
            binding.subtitleText.setText(DateFormat.format("EE, ", selectedDate.getTime()).toString().replace(".", "").toUpperCase());
            // Day and month with trailing dot, for example "05.03.".
            binding.titleText.setText(DateFormat.format("dd.MM.", selectedDate.getTime()));

            binding.centerIcon.setOnClickListener(publisherClickListener);
            binding.rightIcon.setOnClickListener(publisherClickListener);

            binding.leftIcon.setOnClickListener(dateClickListener);
            binding.titleText.setOnClickListener(dateClickListener);
            binding.subtitleText.setOnClickListener(dateClickListener);
        }
    }

    private class ItemViewHolder extends BaseViewHolder {
        private ClipTeaserBinding binding;

        private ItemViewHolder(ClipTeaserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(Clip clip) {
            binding.setClip(clip);
            // The binding gets a handler that shows the video-not-available dialog.
            binding.setClipViewModel(v -> showVideoNotAvailable(v));
            binding.setClipActions((view, c) -> openClipDetails(view, c));
            binding.setTeaserListener(InteractionMenuHelper.interactionListener());
            binding.executePendingBindings();
        }

        private static void showVideoNotAvailable(View v) {
            MessageDialog dialog = MessageDialog.newInstance(
                    R.string.program_planner_video_not_available_title,
                    R.string.program_planner_video_not_available_message);
            // Casts the view's context to MainActivity. A teaser shown in any other host fails
            // here.
            dialog.show(((MainActivity) v.getContext()).getSupportFragmentManager(), "InfoDialog");
        }

        private static void openClipDetails(View view, Clip clip) {
            // A teaser tap opens the clip through openClipWithTracking, while the stage clip opens
            // its video directly.
            AppNavigator.openClipWithTracking(view.getContext(), clip);
        }
    }
}
