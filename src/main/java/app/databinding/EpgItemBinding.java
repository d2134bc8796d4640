/*
 * Binds one clip to an EPG row made of three included bindings and passes the root's click on to a
 * clip listener. Each setter stores its value, sets its own dirty bit (clip 0x1, item click
 * listener 0x2, layout animation 0x4, clip listener 0x8, badge 0x10) and requests a rebind;
 * invalidateAll sets 0x20. executeBindings applies only the groups whose bits are set and hands
 * the clip, visibilities, badge and listener to the included bindings before running them.
 * Invalidation, pending checks and the lifecycle owner all pass down to the three children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import listeners.IndexedClickListener;

/**
 * EPG row built from three includes. A message layout shows when the clip is null; otherwise the
 * stage image and description show. A root click goes to onItemClick.
 */
public class EpgItemBinding extends ClipItemBinding2 implements IndexedClickListener.OnIndexedClickListener {

    /**
     * Four slots in all: under the root in slot 0, the three included layouts fill slots 1, 2 and
     * 3, matched in order to the layout names and resource ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        String[] epgNoLiveStreamMessageLayouts =  {"epg_no_live_stream_message", "epg_stage_image", "epg_stage_description"};
        int[] epgNoLiveStreamMessageIds =  {1,2,3};
        sIncludes.setIncludes(0, epgNoLiveStreamMessageLayouts, epgNoLiveStreamMessageIds, new int[]{R.layout.epg_no_live_stream_message, R.layout.epg_stage_image, R.layout.epg_stage_description});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views; every slot is either the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the message layout whose visibility is the opposite of the stage children's.
     */
    @Nullable
    private final PlainLayoutBinding mContainedBinding_1;
    /**
     * Slot 3, which receives the clip, the badge state and the item click listener.
     */
    @Nullable
    private final ClipInfoBinding3 mContainedBinding_3;
    /**
     * Slot 2, which receives the clip and shares slot 3's visibility.
     */
    @Nullable
    private final ClipActionBinding mContainedBinding_2;
    /**
     * Attached to the root only when a full invalidation is bound, since no setter changes it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    // item status array
    private long mDirtyFlags = -1L;
    public EpgItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpgItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 registers no observables, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mContainedBinding_1 = (PlainLayoutBinding) bindings[1];
        // Registering each include as contained links it to this binding as its parent.
        setContainedBinding(this.mContainedBinding_1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mContainedBinding_3 = (ClipInfoBinding3) bindings[3];
        setContainedBinding(this.mContainedBinding_3);
        this.mContainedBinding_2 = (ClipActionBinding) bindings[2];
        setContainedBinding(this.mContainedBinding_2);
        setRootTag(root);
        // Source id 1 is passed back on click. With a single callback, onItemClick does not
        // look at it.
        mCallback1 = new listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings, so it selects every block.
                mDirtyFlags = 0x20L;
        }
        // Invalidating the children as well makes a full rebind refresh the included layouts too.
        mContainedBinding_1.invalidateAll();
        mContainedBinding_2.invalidateAll();
        mContainedBinding_3.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because executeBindings runs the children as part of
        // this binding.
        if (mContainedBinding_1.hasPendingBindings()) {
            return true;
        }
        if (mContainedBinding_3.hasPendingBindings()) {
            return true;
        }
        if (mContainedBinding_2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // Ids 8, 59, 32, 44 and 30 match the ids that each setter reports through
            // notifyPropertyChanged.
            setClip((de.br.mediathek.data.model.Clip) variable);
        }
        else if (59 == variableId) {
            setItemClickListener((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else if (32 == variableId) {
            setLayoutAnimation((android.view.animation.LayoutAnimationController) variable);
        }
        else if (44 == variableId) {
            setClipListener((de.br.mediathek.common.ClipClickListener) variable);
        }
        else if (30 == variableId) {
            // The Boolean is unboxed for setShowBadge, so this id needs a non-null value.
            setShowBadge((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClip(@Nullable de.br.mediathek.data.model.Clip Clip) {
        this.mClip = Clip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable de.br.mediathek.common.TeaserClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLayoutAnimation(@Nullable android.view.animation.LayoutAnimationController LayoutAnimation) {
        this.mLayoutAnimation = LayoutAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setClipListener(@Nullable de.br.mediathek.common.ClipClickListener ClipListener) {
        this.mClipListener = ClipListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x8; the listener is read from mClipListener
            // only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets the children follow this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mContainedBinding_1.setLifecycleOwner(lifecycleOwner);
        mContainedBinding_2.setLifecycleOwner(lifecycleOwner);
        mContainedBinding_3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageVisibleGone = 0;
        int stageVisibleGone = 0;
        de.br.mediathek.common.TeaserClickListener itemClickListener = mItemClickListener;
        android.view.animation.LayoutAnimationController layoutAnimation = mLayoutAnimation;
        de.br.mediathek.data.model.Clip clip = mClip;
        boolean showBadge = mShowBadge;
        boolean beanClipNull = false;
        boolean beanClipNotNull = false;

        // Mask 0x21 means a clip change or a full invalidation. The two booleans below are always
        // opposite.
        if ((dirtyFlags & 0x21L) != 0) {

                // read clip == null
                beanClipNull = (clip) == (null);
                // read clip != null
                beanClipNotNull = (clip) != (null);
            // Bits 0x40 to 0x200 record the branch taken in the local copy only and are not stored
            // back.
            if((dirtyFlags & 0x21L) != 0) {
                if(beanClipNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(beanClipNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read clip == null ? GONE : VISIBLE
                stageVisibleGone = ((beanClipNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read clip != null ? GONE : VISIBLE
                messageVisibleGone = ((beanClipNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a null clip gives GONE for the two stage children and VISIBLE for the message
        // child; a non-null clip swaps them. Both stage children receive the clip itself either
        // way.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mContainedBinding_1.getRoot().setVisibility(messageVisibleGone);
            this.mContainedBinding_2.getRoot().setVisibility(stageVisibleGone);
            this.mContainedBinding_2.setClip(clip);
            this.mContainedBinding_3.getRoot().setVisibility(stageVisibleGone);
            this.mContainedBinding_3.setClip(clip);
        }
        // Mask 0x24: only a new animation or a full invalidation reapplies it.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setLayoutAnimation(layoutAnimation);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Mask 0x30: the badge flag reaches the info child as its highlighted state.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mContainedBinding_3.setHighlighted(showBadge);
        }
        // Mask 0x22: the item click listener reaches the info child through setTheme.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mContainedBinding_3.setTheme(itemClickListener);
        }

        // The children run after the setters above have marked them dirty, so their views update
        // in this same pass.
        ViewDataBinding.executeBindingsOn(mContainedBinding_1);
        ViewDataBinding.executeBindingsOn(mContainedBinding_2);
        ViewDataBinding.executeBindingsOn(mContainedBinding_3);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Clip and listener are read at click time, so the latest values apply even before a
        // rebind; the clip may be null and is passed on as is.
        de.br.mediathek.data.model.Clip clip = mClip;
        de.br.mediathek.common.ClipClickListener clipListener = mClipListener;
        // clipListener != null
        boolean clipListenerJavaLangObjectNull = false;



        clipListenerJavaLangObjectNull = (clipListener) != (null);
        // With no listener set, the click does nothing.
        if (clipListenerJavaLangObjectNull) {


            clipListener.onClipClick(callbackArg_0, clip);
        }
    }
}
