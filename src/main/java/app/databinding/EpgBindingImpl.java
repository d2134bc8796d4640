/*
 * Binds a paged program holder to an EPG screen: a FrameLayout root holding a SwipeRefreshLayout
 * around an EpgRecyclerView. Setters and change callbacks set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits in one step, then
 * pushes the holder's loading state, data and error into the views. The constructor calls
 * invalidateAll so that the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.br.mediathek.epg.EpgRecyclerView;

public class EpgBindingImpl extends EpgBinding  {

    /**
     * Both lookups are null because there are no included layouts and no views found by id alone,
     * so mapBindings finds the three views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 marks programs as changed, 0x2 channels, and 0x4 a full invalidate. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EpgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots: index 0 is the FrameLayout root, 1 the
        // SwipeRefreshLayout and 2 the EpgRecyclerView, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 is routed to onChangePrograms and slot 1 to
        // onChangeChannels.
        super(bindingComponent, root, 2
            , (EpgRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.epgList.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The value 4 alone is enough, because every check
                // in executeBindings tests 0x5, which includes the invalidate bit.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 selects programs and 66 selects channels. Any other id returns false, so the caller
        // learns that the variable does not belong to this binding.
        if (21 == variableId) {
            setPrograms((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipPageModel>) variable);
        }
        else if (66 == variableId) {
            setChannels((app.loader.PagedDataHolder<de.br.mediathek.data.model.BroadcastServiceList>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrograms(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipPageModel> Programs) {
        // Registering the holder in slot 0 routes its later change notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Programs);
        this.mPrograms = Programs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setChannels(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.BroadcastServiceList> Channels) {
        this.mChannels = Channels;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot. An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrograms((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipPageModel>) object, fieldId);
            case 1 :
                return onChangeChannels((app.loader.PagedDataHolder<de.br.mediathek.data.model.BroadcastServiceList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrograms(app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipPageModel> Programs, int fieldId) {
        // Only fieldId 0, a notification for the whole object, marks programs dirty. Changes to a
        // single property return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannels(app.loader.PagedDataHolder<de.br.mediathek.data.model.BroadcastServiceList> Channels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setter running during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipPageModel> programs = mPrograms;
        boolean programsIsLoading = false;
        boolean programsDataClipsIsEmpty = false;
        boolean programsEmptyAndLoading = false;
        int epgListVisibility = 0;
        boolean programsNotNull = false;
        java.lang.Exception programsError = null;
        de.br.mediathek.data.model.ClipPageModel programsData = null;
        de.br.mediathek.data.model.Page<de.br.mediathek.data.model.Clip> programsDataClips = null;

        // Runs when programs changed or after invalidateAll. A null holder leaves loading false
        // and both data and error null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (programs != null) {
                    // read programs.isLoading()
                    programsIsLoading = programs.isLoading();
                    // read programs.data
                    programsData = programs.getData();
                    // read programs.error
                    programsError = programs.getError();
                }
                // read programs != null
                programsNotNull = programs != null;
            // Bits 0x10 and 0x8 record whether the holder was non-null. 0x10 gates the read of the
            // clips page below.
            if((dirtyFlags & 0x5L) != 0) {
                if(programsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                if(programsData != null) {
                    // read programs.data.clips
                    programsDataClips = programsData.getClips();
                }
                // A null clips page counts as not empty, so the list stays visible.
                if(programsDataClips != null) {
                    // read programs.data.clips.isEmpty
                    programsDataClipsIsEmpty = programsDataClips.isEmpty();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // programs != null && programs.data.clips.isEmpty
                if(!programsNotNull) {
                    programsDataClipsIsEmpty = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(programsDataClipsIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            programsDataClipsIsEmpty = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // the list is hidden only while it is empty and loading
                programsEmptyAndLoading = programsDataClipsIsEmpty ? programsIsLoading : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(programsEmptyAndLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if(programsEmptyAndLoading) {
                    epgListVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views update only on programs or invalidate passes. bindEpg receives the error and
            // data even when they are null, and the refresh spinner mirrors isLoading, so a null
            // holder stops it.
            this.epgList.setVisibility(epgListVisibility);
            EpgRecyclerView.bindEpg(this.epgList, programsError, programsData);
            this.refreshLayout.setRefreshing(programsIsLoading);
        }
    }
}
