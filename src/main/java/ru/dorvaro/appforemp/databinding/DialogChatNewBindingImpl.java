/*
 * Binds ChatDialogViewModel's progress LiveData to the visibility of the loading overlay in the
 * chat dialog. A long bit set records what changed: 0x1 when the progress LiveData notifies, 0x2
 * when a new viewmodel is set, 0x4 for a full invalidation. setViewmodel and onFieldChange set
 * bits and request a rebind; executeBindings later takes and clears the bits under the lock,
 * fetches progress from the current viewmodel, registers it as observed field 0 and hands it to
 * the visibility helper for the loading view.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

public class DialogChatNewBindingImpl extends DialogChatNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_alert, 2);
        sViewsWithIds.put(R.id.recycler_chat_fragment, 3);
    }

    public DialogChatNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slots 2 and 3 come from the ids listed above, while slots
        // 0 and 1 hold the container and the loading view, whose tags the constructor clears next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChatNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, which progress uses.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.containerMain.setTag(null);
        this.loading.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the loading view is bound on the first pass even if
        // no viewmodel is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone already matches the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog.ChatDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog.ChatDialogViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps bits that are already pending, such as a progress change not yet bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateLiveDataRegistration in executeBindings,
                // so only the progress LiveData reaches this branch.
                return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgress, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change that arrives during binding
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgress = null;
        java.lang.Boolean viewmodelProgressGetValue = false;
        ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog.ChatDialogViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.progress
                    viewmodelProgress = viewmodel.getProgress();
                }
                // Runs even when viewmodelProgress is null, so clearing or replacing the viewmodel
                // stops observation of the old LiveData.
                updateLiveDataRegistration(0, viewmodelProgress);


                if (viewmodelProgress != null) {
                    // read viewmodel.progress.getValue()
                    viewmodelProgressGetValue = viewmodelProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the LiveData object itself, which is null when no viewmodel is set.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.loading, viewmodelProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.progress
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
