package video.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.databinding.ClipDetailFragmentBinding;
import app.loader.ClipListLoader;
import app.loader.PagedDataHolder;

import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.CheckableButton;

import java.util.Stack;

import page.DetailPage;

/**
 * The detail part of the clip page: texts, series and the clip lists of the two detail pages. A
 * teaser tap plays that clip in the host, pulling down reloads the page.
 */
public class VideoDetailFragment extends DownloadableFragment<VideoDetailHost> implements TeaserClickListener {

    private ClipDetailFragmentBinding binding;
    private ClipListLoader episodeLoader;
    private ClipListLoader relatedLoader;

    public VideoDetailFragment() {
        super(VideoDetailHost.class);
    }

    public static VideoDetailFragment newInstance() {
        return new VideoDetailFragment();
    }

    public static void bindSubscribedButton(CheckableButton button, boolean subscribed, boolean loading) {
        button.setChecked(subscribed);
        button.setText(subscribed ? R.string.btn_unsubscribe : R.string.btn_subscribe_full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_detail_fragment, container, false);
        binding.setListener(this);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (getHostListener() != null) {
                getHostListener().reloadDetail();
            }
        });
        if (getHostListener() != null) {
            setClipDetailSource(getHostListener().getClipDetailSource());
        }
        return binding.getRoot();
    }

    /**
     * Binds the detail and loads the clip lists of its clip.
     */
    public void setClipDetailSource(PagedDataHolder<ClipDetail> source) {
        if (binding == null || source == null || source.getData() == null) {
            return;
        }
        binding.setClipDetailResult(source);
        loadLists(source.getData().getId());
    }

    /**
     * Called after the host switched to the given clip.
     */
    public void showClip(Clip clip) {
        if (getHostListener() != null) {
            setClipDetailSource(getHostListener().getClipDetailSource());
        }
    }

    public void reset() {
        if (binding != null) {
            binding.appBar.setExpanded(true);
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Called from the host's retry: loads the clip lists again.
     */
    public void release() {
        if (episodeLoader != null) {
            episodeLoader.reload();
        }
        if (relatedLoader != null) {
            relatedLoader.reload();
        }
    }

    /**
     * The first clip of the episode list, then of the related list, that is neither the current
     * clip nor one played before.
     */
    public Clip findNextClip(Stack<Clip> history) {
        String currentId = getHostListener() != null && getHostListener().getClipDetailSource() != null
                && getHostListener().getClipDetailSource().getData() != null
                ? getHostListener().getClipDetailSource().getData().getId() : null;
        for (ClipListLoader loader : new ClipListLoader[]{episodeLoader, relatedLoader}) {
            if (loader == null || loader.getHolder().getData() == null) {
                continue;
            }
            for (Clip clip : loader.getHolder().getData().getClips()) {
                if (clip != null && !clip.getId().equals(currentId) && !wasPlayed(clip, history)) {
                    return clip;
                }
            }
        }
        return null;
    }

    @Override
    public void onTeaserClick(View v, ContentItem teaser) {
        if (getHostListener() != null && teaser instanceof Clip) {
            getHostListener().playClip((Clip) teaser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLists();
    }

    private void cancelLists() {
        if (episodeLoader != null) {
            episodeLoader.cancel();
        }
        if (relatedLoader != null) {
            relatedLoader.cancel();
        }
    }

    private static boolean wasPlayed(Clip clip, Stack<Clip> history) {
        for (Clip played : history) {
            if (played != null && clip.getId().equals(played.getId())) {
                return true;
            }
        }
        return false;
    }

    private void loadLists(String clipId) {
        if (getContext() == null || clipId == null) {
            return;
        }
        cancelLists();
        episodeLoader = new ClipListLoader(clipId, DetailPage.DETAIL_PAGE_0, getContext());
        relatedLoader = new ClipListLoader(clipId, DetailPage.DETAIL_PAGE_1, getContext());
        binding.setClipListResult(episodeLoader.getHolder());
        binding.setRelatedListResult(relatedLoader.getHolder());
        episodeLoader.needsRefresh();
        relatedLoader.needsRefresh();
    }
}
