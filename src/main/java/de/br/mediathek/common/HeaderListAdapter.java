/*
 * Abstract adapter that inserts section headers into a list of identifiable items. setHeaders
 * stores (title, count) pairs, and setItems builds a combined list with a null placeholder before
 * each section's items and records where each header sits. Header lookups subtract getFooterCount
 * from adapter positions. Rows of type -2 at a header position are reported as type -1 and get a
 * title holder; other rows are left to subclasses. The header-aware diff callback reads the new
 * header map while the base class diffs, so that map is filled before the base setItems call and
 * copied afterwards.
 */
package de.br.mediathek.common;

import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import br.mediathek.R;

import app.databinding.TitleBinding;

import de.br.mediathek.data.model.Identifiable;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderListAdapter<T extends Identifiable> extends ClipListAdapter2<T> {

  public class HeaderAwareDiffCallback extends ClipListAdapter2.ClipDiffCallback {

    /**
     * Positions passed in are adapter positions; each offset shifts them into its own list.
     */
    public HeaderAwareDiffCallback(List<Identifiable> oldItems, List<Identifiable> newItems, int oldOffset, int newOffset) {
      super(oldItems, newItems, oldOffset, newOffset);
    }

    @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

      // shift positions by the adapter offsets
      oldItemPosition -= oldOffset;
      newItemPosition -= newOffset;

      // check if anything was appeared or got lost in the adapter
      Identifiable oldItem = oldItemPosition >= 0 ? oldItems.get(oldItemPosition) : null;
      // A header slot holds null in the combined list, and a negative index also gives null, so
      // null here means header or leading row.
      Identifiable newItem = newItemPosition >= 0 ? newItems.get(newItemPosition) : null;

      if (oldItem == null && newItem == null) {
        // theoretically its a header
        // check if they have the same header title
        HeaderItem oldHeader = headerItemsByPosition.get(oldItemPosition);
        HeaderItem newHeader = newHeaderItems.get(newItemPosition);

        // A header compared with a leading row, or the other way round, is a different item.
        if ((oldHeader == null) != (newHeader == null)) {
          return false;
        }

        // Header ids are section titles, so two sections with the same title at matching positions
        // count as the same item.
        if (oldHeader != null && oldHeader.getId().equals(newHeader.getId())) {
          return true;
        }
        return false;
      } else {

        // One side is a header or leading row and the other is a data item.
        if ((oldItem == null) != (newItem == null)) {
          return false;
        } else {
          String oldId = oldItems.get(oldItemPosition).getId();
          String newId = newItems.get(newItemPosition).getId();

          // A data item with a null id never matches, not even itself.
          return oldId != null && oldId.equals(newId);
        }
      }
    }
  }

  public static class HeaderItem implements Identifiable {

    private String id;

    HeaderItem(String id) {
      this.id = id;
    }

    @Override public String getId() {
      return id;
    }
  }

  protected static class HeaderViewHolder extends BaseViewHolder {

    TitleBinding binding;

    public HeaderViewHolder(TitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bindTitle(String title) {
      binding.setTitle(title);
      binding.executePendingBindings();
    }
  }

  /**
   * Indices of header slots in the combined list, in ascending order.
   */
  private final List<Integer> headerPositions = new ArrayList<>();

  private final List<Pair<String, Integer>> headers = new ArrayList<>();

  private final SparseArray<HeaderItem> headerItemsByPosition = new SparseArray<>();

  private final SparseArray<HeaderItem> newHeaderItems = new SparseArray<>();

  /**
   * Returns the index of the last header at or before the position, or -1 before the first. With
   * headers at [0, 3], position 2 gives 0 and position 4 gives 1.
   */
  private int findHeaderIndex(int itemPosition) {

    int i = 0;
    for (i = 0; i < headerPositions.size(); i++) {
      if (itemPosition < headerPositions.get(i)) {
        break;
      }
    }
    return i - 1;
  }

  private void bindHeader(HeaderViewHolder holder, int position) {
    holder.bindTitle(getHeaderTitle(position));
  }

  protected abstract void bindItemViewHolder(BaseViewHolder holder, int position);

  @Override protected T getDataItem(int position) {

    // A header slot holds only a null placeholder, so it is rejected rather than returned.
    if (isHeaderPosition(position)) {
      throw new RuntimeException("position needs to be of a non-header item");
    }

    return super.getDataItem(position);
  }

  @Override protected DiffUtil.Callback createDiffCallback(List<Identifiable> oldItems, List<Identifiable> newItems, int oldOffset, int newOffset) {
    return new HeaderAwareDiffCallback(oldItems, newItems, oldOffset, newOffset);
  }

  @Override protected Identifiable getItemForPosition(int position) {
    // The error row is checked first, and then the data item; only an empty data slot falls back
    // to the header item.
    if (isErrorPosition(position)) {
      return getError();
    }
    Identifiable item = super.getItemForPosition(position);

    if (item == null) {
      item = getHeaderItem(position);
    }

    if (item == null) {
      throw new RuntimeException("Data item or header is missing in data list");
    }

    return item;
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {

    // Throws when the position minus getFooterCount is not below the size of the combined list.
    if (getItems2().size() <= position - getFooterCount()) {
      throw new RuntimeException("Position is out of bounds");
    }

    int viewType = getItemViewType(position);

    switch (viewType) {

      case -2:
        bindItemViewHolder(holder, position);
        break;

      case -1:
        bindHeader((HeaderViewHolder) holder, position);
    }

    // The base binding runs for every view type after the type-specific step.
    super.onBindViewHolder(holder, position);
  }

  @Override public void setItems(List<? extends T> items, Exception ex) {

    // put header items into one list (they will shift the data items!)
    newHeaderItems.clear();
    // With headers ("A", 2) and ("B", 1) and items [x, y, z], this becomes [null, x, y, null, z]
    // with headers at 0 and 3. Each section takes its count of items in order, so the counts
    // together must not exceed items.size().
    List<T> allItems = new ArrayList<>(items.size() + headers.size());

    headerPositions.clear();

    int headerIdx = 0;
    int itemIdx = 0;
    for (headerIdx = 0; headerIdx < headers.size(); headerIdx++) {

      Pair<String, Integer> header = headers.get(headerIdx);
      allItems.add(null);

      // headerIdx + itemIdx is the header's index in the combined list: each earlier header and
      // each earlier item adds one.
      newHeaderItems.put(headerIdx + itemIdx, new HeaderItem(header.first));
      headerPositions.add(headerIdx + itemIdx);

      for (int i = 0; i < header.second; i++) {
        allItems.add(items.get(itemIdx));
        itemIdx++;
      }
    }

    // The base class may diff here with the callback above, which still reads the old headers from
    // headerItemsByPosition and the new ones from newHeaderItems.
    super.setItems(allItems, ex);

    // replace the headerItems with the new ones
    headerItemsByPosition.clear();
    // Copied only after the base call, so old positions stay readable during the diff.
    for (int i = 0; i < newHeaderItems.size(); i++) {
      headerItemsByPosition.put(newHeaderItems.keyAt(i), newHeaderItems.valueAt(i));
    }
    newHeaderItems.clear();
  }

  protected HeaderItem getHeaderItem(int position) {
    // Turns the adapter position into an index in the combined list, where header positions are
    // stored.
    position -= getFooterCount();
    return headerItemsByPosition.get(position);
  }

  protected String getHeaderTitle(int position) {
    // Uses the same conversion and returns the title of the section that contains the position.
    return headers.get(findHeaderIndex(position - getFooterCount())).first;
  }

  public List<Pair<String, Integer>> getHeaders() {
    return headers;
  }

  public boolean isHeaderPosition(int position) {
    position -= getFooterCount();
    return headerPositions.contains(position);
  }

  public HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
    TitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_header, parent, false);
    return new HeaderViewHolder(binding);
  }

  public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    switch (viewType) {

      case -2:
        return createItemViewHolder(parent, viewType);

      case -1:
        return createHeaderViewHolder(parent, viewType);

      default:
        return super.createTryAgainViewHolder(parent);
    }
  }

  @Override public int getItemViewType(int position) {
    int viewType = super.getItemViewType(position);

    // Only base data rows can become headers; error and other rows keep their type.
    if (viewType == -2 && isHeaderPosition(position)) {
      return -1;
    } else {
      return viewType;
    }
  }

  protected void setHeaders(List<Pair<String, Integer>> headers) {
    this.headers.clear();
    // Copies the pairs; they take effect at the next setItems call.
    this.headers.addAll(headers);
  }
}
