/*
 * Binds a seek overlay with one boolean variable that chooses between fast forward and rewind. It
 * drives the background's fast-forward mode, the icon drawable and the icon's content description.
 * The setter marks bit 0x1 and requests a rebind, invalidateAll marks 0x2, and executeBindings
 * applies all three views when either bit is set. The seconds text view is only located here and
 * is never updated by this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.video.player.seekview.SeekViewBackground;

public class SeekOverlayBinding extends SeekViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seconds text has an id, not a binding tag, so this places it in slot 3 of the
        // four-slot array.
        SeekOverlayBinding.sViewsWithIds.put(R.id.seconds_seeked_text, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public SeekOverlayBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, SeekOverlayBinding.sIncludes, SeekOverlayBinding.sViewsWithIds));
    }

    private SeekOverlayBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (SeekViewBackground) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.seekBackground.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and lies inside the 0x3 mask, so the first pass applies
            // the icon even before setVisible is called, using the current value of mVisible.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setVisible(final boolean mVisible) {
        super.mVisible = mVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        boolean variable = true;
        if (27 == variableId) {
            // The cast unboxes, so a null value for id 27 throws NullPointerException.
            this.setVisible((boolean) o);
        } else {
            variable = false;
        }
        return variable;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Flags are read and cleared under the lock, so a setVisible call during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean mVisible = super.mVisible;
        final long n2 = mDirtyFlags & 0x3L;
        Drawable drawable = null;
        String s;
        // For example, setVisible(true) picks ic_fast_forward and fast_forward_description, and
        // false picks ic_fast_rewind and rewind_description.
        if (n2 != 0L) {
            if (n2 != 0L) {
                long mDirtyFlags2;
                long n;
                if (mVisible) {
                    mDirtyFlags2 = mDirtyFlags | 0x8L;
                    n = 32L;
                } else {
                    mDirtyFlags2 = mDirtyFlags | 0x4L;
                    n = 16L;
                }
                mDirtyFlags = mDirtyFlags2 | n;
            }
            drawable = AppCompatResources.getDrawable(this.iconView.getContext(), mVisible ? R.drawable.ic_fast_forward : R.drawable.ic_fast_rewind);
            s = this.iconView.getResources().getString(mVisible ? R.string.fast_forward_description : R.string.rewind_description);
        } else {
            s = null;
        }
        // The background, icon and description always change together, because the same mask
        // drives all three.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.seekBackground.setIsFastForward(mVisible);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(s);
            }
        }
    }
}
