/*
 * Binds a board section whose stage holds two included layouts. The page item goes into both the
 * stage image binding and the description binding. The loading flag sets the description's
 * visibility, the secondary listener becomes its handler, and the layout animation is set on the
 * stage LinearLayout. Each setter stores its value, sets one dirty bit under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, applies only the parts
 * whose bits are set and then runs both child bindings. A click on the stage reaches onItemClick
 * through an IndexedClickListener and is passed to the listener with the current page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import listeners.IndexedClickListener;

public class BoardSectionBinding2 extends AnimatedListBinding implements IndexedClickListener.OnIndexedClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray viewIdMap = null;

  static {
    includes.setIncludes(0,
        new String[]{"board_section_stage_image", "board_section_stage_description"},
        new int[]{1, 2},
        new int[]{R.layout.board_section_stage_image, R.layout.board_section_stage_description});
  }

  // views
  @NonNull private final LinearLayout stageLayout;
  @NonNull private final ActionStateBinding stageImageBinding;
  @NonNull private final ClipMetaBinding stageDescriptionBinding;
  @Nullable private final View.OnClickListener clickListener;
  // variables
  private long dirtyFlags = -1L;

  public BoardSectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  @Override
  public final void onItemClick(int index, View view) {
    TeaserClickListener listener = this.listener;
    final ContentItem page = BoardSectionBinding2.this.page;
    if ((listener != null)) {
      listener.onTeaserClick(view, page);
    }
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLayoutAnimation(@Nullable LayoutAnimationController layoutAnimation) {
    this.layoutAnimation = layoutAnimation;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setSecondaryListener(@Nullable TeaserClickListener secondaryListener) {
    this.secondaryListener = secondaryListener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable TeaserClickListener listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setPage(@Nullable ContentItem page) {
    this.page = page;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // region binding variable fields
    long dirtyFlags;
    ContentItem page;
    TeaserClickListener secondaryListener;
    boolean loading;
    LayoutAnimationController layoutAnimation;
    // endregion binding variable fields

    // read variable fields
    synchronized (this) {
      // Bits are read and cleared in one locked step. A setter that runs during the rest of this
      // pass sets a fresh bit and triggers another rebind, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    page = this.page;
    secondaryListener = this.secondaryListener;
    loading = this.loading;
    layoutAnimation = this.layoutAnimation;

    // region binding executions
    if (((dirtyFlags & (0x22L)) != 0)) {
      this.stageImageBinding.setItem(page);
      this.stageDescriptionBinding.setClip(page);
    }

    if (((dirtyFlags & (0x30L)) != 0)) {
      this.stageLayout.setLayoutAnimation(layoutAnimation);
    }

    if (((dirtyFlags & (0x20L)) != 0)) {
      // The click listener never changes after construction, so it is attached only on a full
      // rebind.
      this.stageLayout.setOnClickListener(clickListener);
    }

    if (((dirtyFlags & (0x28L)) != 0)) {
      this.stageDescriptionBinding.setVisible(loading);
    }

    if (((dirtyFlags & (0x24L)) != 0)) {
      this.stageDescriptionBinding.setHandler(secondaryListener);
    }
    // Child bindings run last so they pick up the values just set on them.
    executeBindingsOn(this.stageImageBinding);
    executeBindingsOn(this.stageDescriptionBinding);
    // endregion binding executions
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either child also counts, because executeBindings runs both of them.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (stageImageBinding.hasPendingBindings()) {
      return true;
    }
    if (stageDescriptionBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x20 alone matches every block in executeBindings, and the
      // children are invalidated too so they also rebind fully.
      dirtyFlags = 0x20L;
    }
    stageImageBinding.invalidateAll();
    stageDescriptionBinding.invalidateAll();
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stageImageBinding.setLifecycleOwner(lifecycleOwner);
    stageDescriptionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingUpdated;
    bindingUpdated = true;
    // Ids match the property ids each setter notifies, and an unknown id returns false. Id 30
    // needs a non-null Boolean because it is unboxed.
    if (30 == variableId) {
      setLoading((boolean) variable);
    } else if (32 == variableId) {
      setLayoutAnimation((android.view.animation.LayoutAnimationController) variable);
    } else if (59 == variableId) {
      setSecondaryListener((de.br.mediathek.common.TeaserClickListener) variable);
    } else if (77 == variableId) {
      setPage((de.br.mediathek.data.model.ContentItem) variable);
    } else if (62 == variableId) {
      setListener((de.br.mediathek.common.TeaserClickListener) variable);
    } else {
      bindingUpdated = false;
    }
    return bindingUpdated;
  }

  private BoardSectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0);
    stageImageBinding = (ActionStateBinding) bindings[1];
    // Registers each child binding with this one as its container.
    setContainedBinding(stageImageBinding);
    stageLayout = (LinearLayout) bindings[0];
    stageLayout.setTag(null);
    stageDescriptionBinding = (ClipMetaBinding) bindings[2];
    setContainedBinding(stageDescriptionBinding);
    setRootTag(root);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }
}
