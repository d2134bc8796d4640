/*
 * Binds a player options row of three InteractionButton views found by id under a root
 * LinearLayout. It has no variables, so a binding pass only clears the dirty flag, and the private
 * constructor hands the three buttons to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.widget.InteractionButton;

public class PlayerOptionsBinding extends ThreeButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Slots: quality is 1, subtitle 2, playback speed 3; slot 0 is the root.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.btnQuality, 1);
    VIEWS_WITH_IDS.put(R.id.btnSubtitle, 2);
    VIEWS_WITH_IDS.put(R.id.btnPlaybackSpeed, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public PlayerOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding
            .mapBindings(bindingComponent, root, 4, sIncludes,
                VIEWS_WITH_IDS));
  }

  /**
   * There are no expressions to evaluate; consuming the flags is enough for hasPendingBindings to
   * report false afterwards.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses, marking a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private PlayerOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives playback speed first, then quality, then subtitle. Changing these
    // slot indexes would swap which field holds which button.
    super(bindingComponent, root, 0, (de.br.mediathek.widget.InteractionButton) bindings[3]
        , (de.br.mediathek.widget.InteractionButton) bindings[1]
        , (de.br.mediathek.widget.InteractionButton) bindings[2]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
