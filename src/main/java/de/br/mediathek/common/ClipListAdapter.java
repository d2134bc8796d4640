/*
 * Shows a list of content items as teaser rows and reports recommendation impressions and clicks
 * to analytics. Only view type -2 gets a teaser holder; every other type gets the base class's
 * try-again holder. When a different list is set, the list is reported as shown if recommendations
 * are on and the first item carries a recommendation id. Binding passes the recommendation flag,
 * the ids of all items and both listeners to the holder. The holder then uses the item listener if
 * one was given, or else a default handler that tracks the click and then either calls the
 * fallback listener or opens the item itself.
 */
package de.br.mediathek.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;

import app.databinding.TeaserBindingBase;

import app.ui.menu.InteractionMenuHelper;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentItem;

import java.util.List;

import tracking.AnalyticsTracker;
import tracking.RecommendationHelper;

public class ClipListAdapter extends ClipListAdapter2<ContentItem> {

  /**
   * Read both when a list is set and when a row is bound, so a change shows only in lists set or
   * rows bound after it.
   */
  private boolean recommendationsEnabled;

  /**
   * When set, it replaces the default click path completely, so no recommendation click is tracked
   * and nothing is opened by this adapter.
   */
  private TeaserClickListener itemClickListener;

  /**
   * Takes the place of the default event-and-navigate step, but the recommendation click is still
   * tracked before it runs.
   */
  private TeaserClickListener fallbackClickListener;

  /**
   * Uses the first item's recommendation id for the whole list, sent with the ids of every item;
   * nothing is sent when disabled, on null or empty input, when the first item is not a Clip, or
   * when it has no id.
   */
  private void trackRecommendations(List<? extends ContentItem> items) {
    if (recommendationsEnabled && items != null && items.size() > 0 && items.get(0) instanceof Clip) {
      String recommendationId = ((Clip) items.get(0)).getRecommendationId();
      if (recommendationId != null) {
        AnalyticsTracker.trackRecommendationsShown(recommendationId, RecommendationHelper.toIdArray(items));
      }
    }
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The base binding below runs for every view type; only data rows (-2) get the teaser binding
    // first.
    if (getItemViewType(position) == -2) {
      ((ClipViewHolder) holder).bind(getDataItem(position), recommendationsEnabled, RecommendationHelper.toIdArray(getItems2()), itemClickListener, fallbackClickListener,
          position);
    }
    super.onBindViewHolder(holder, position);
  }

  @Override public void setItems(List<? extends ContentItem> items, Exception ex) {
    // An equal list, such as a reload with unchanged content, is not reported as shown a second
    // time.
    if (!getItems2().equals(items)) {
      trackRecommendations(items);
    }

    super.setItems(items, ex);
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {

      case -2:

        // Not attached to the parent here, because the RecyclerView attaches the row itself.
        TeaserBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.teaser_list_item, parent, false);
        return new ClipViewHolder(binding);

      default:
        return super.createTryAgainViewHolder(parent);
    }
  }

  public void setFallbackClickListener(TeaserClickListener fallbackClickListener) {
    this.fallbackClickListener = fallbackClickListener;
  }

  public void setItemClickListener(TeaserClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setRecommendationsEnabled(boolean recommendationsEnabled) {
    this.recommendationsEnabled = recommendationsEnabled;
  }

  static class ClipViewHolder extends BaseViewHolder {

    private final TeaserBindingBase binding;

    private final boolean isLargeFont;

    /**
     * The item must be a Clip, because it is cast before any check. Clicks on type 1 items are
     * tracked only while recommendations are on, and that happens before the fallback-or-navigate
     * step.
     */
    private static void handleClick(boolean recommendationsEnabled, String[] seriesIds, int position, TeaserClickListener fallbackClickListener, View v, ContentItem item) {
      Clip clip = (Clip) item;
      if(recommendationsEnabled && item.getType() == 1) {
        AnalyticsTracker.trackRecommendationClick(clip.getRecommendationId(), ContentType.VIDEO, clip.getId(), seriesIds, position, clip.getTrackingInfo());
      }
      if (fallbackClickListener != null) {
        fallbackClickListener.onTeaserClick(v, item);
      } else {
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_SERIES_LIST, clip.getTitle(), clip.getCanonicalUrl(), clip.getSeriesTitle());
        AppNavigator.openItem(v.getContext(), item);
      }
    }

    /**
     * The default handler captures seriesIds and position from this call, so a click reports the
     * list and position as they were at bind time.
     */
    public void bind(ContentItem item, boolean recommendationsEnabled, String[] seriesIds, TeaserClickListener itemClickListener, TeaserClickListener fallbackClickListener, int position) {

      binding.setClip(item);

      binding.setShareHandler(InteractionMenuHelper.interactionListener());

      // With enlarged text the description is cut to 2 lines instead of 3, while the subtitle
      // stays at 1 in both cases.
      if (isLargeFont) {
        binding.subtitleText.setMaxLines(1);
        binding.descriptionText.setMaxLines(2);
      } else {
        binding.subtitleText.setMaxLines(1);
        binding.descriptionText.setMaxLines(3);
      }

      // A new default handler is made on each bind only when no item listener was given.
      if (itemClickListener == null) {
        itemClickListener = (v, clip) -> handleClick(recommendationsEnabled, seriesIds, position, fallbackClickListener, v, clip);
      }

      binding.setClickHandler(itemClickListener);

      // Applies the bindings now instead of on the next frame, so the row has its content before
      // it is measured.
      binding.executePendingBindings();
    }

    private ClipViewHolder(TeaserBindingBase binding) {

      super(binding.getRoot());

      this.binding = binding;

      // Read once per holder: a font scale such as 1.15 gives true and 1.0 gives false.
      isLargeFont = binding.getRoot().getResources().getConfiguration().fontScale > 1;
    }
  }
}
