/*
 * Binds a search suggestions list to two variables: a CategoryPage that supplies the suggestions
 * and a SuggestionClickListener for taps. Each setter sets its own dirty bit, 0x1 for the page and
 * 0x2 for the listener, and then requests a rebind. executeBindings copies the bits out under the
 * lock and updates the SuggestionsRecyclerView only for the parts that changed. The two buttons
 * are located by id and passed to the SearchBinding base, with no binding logic here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.search.suggestions.SuggestionsRecyclerView;
import de.br.mediathek.widget.BorderButton;

public class SearchSuggestionsBinding extends SearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIncludes = new SparseIntArray();

  static {
    // These are slots 2 and 3 of the bindings array. Slot 1 is the tagged suggestions list and
    // slot 0 is the root.
    sparseIncludes.put(R.id.btnFullSearchHistory, 2);
    sparseIncludes.put(R.id.btnAllSeries, 3);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public SearchSuggestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIncludes));
  }
  private SearchSuggestionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BorderButton) bindings[3]
        , (Button) bindings[2]
        , (SuggestionsRecyclerView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.suggestionsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind. Both masks in executeBindings (0x5 and 0x6) include it, so the
        // first pass sets both the list data and the listener.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 76 and 61 route to the two setters. A value of another type makes the cast throw
    // ClassCastException, while null passes through to the setter.
    if (76 == variableId) {
      setSearchItem((de.br.mediathek.data.model.CategoryPage) variable);
    }
    else if (61 == variableId) {
      setSuggestionState((listeners.SuggestionClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchItem(@Nullable de.br.mediathek.data.model.CategoryPage searchItem) {
    this.searchItem = searchItem;
    synchronized(this) {
      // Only the page bit is set, so the next pass leaves the click listener untouched.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setSuggestionState(@Nullable listeners.SuggestionClickListener suggestionState) {
    this.suggestionState = suggestionState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    de.br.mediathek.data.model.CategoryPage searchItem = this.searchItem;
    listeners.SuggestionClickListener suggestionState = this.suggestionState;

    // Example: after only setSuggestionState the flags are 0x2. Mask 0x6 matches and 0x5 does not,
    // so the listener is reset while the list data is left alone.
    if ((dirtyFlags & 0x6L) != 0) {

      this.suggestionsList.setOnSuggestionClickListener(suggestionState);
    }
    // Mask 0x5 is the page bit or the full-rebind bit. A null searchItem is handed to the list as
    // is.
    if ((dirtyFlags & 0x5L) != 0) {

      this.suggestionsList.setSuggestionList(searchItem);
    }
  }
}
