/*
 * Binds a LiveDataHolder so that checkedIv's visibility follows holder.data. setHolder, or
 * setVariable with BR.holder, stores the holder and sets dirty bit 0x2. A change in the observed
 * LiveData arrives through onFieldChange slot 0 and sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under lock, re-registers the observer on the current
 * holder.data and passes that LiveData to setVisibilityOrHideByBoolean.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

/**
 * Tracks one LiveData slot (index 0) for holder.data, which shows or hides the check mark.
 */
public class ItemSimpleCheckBindingImpl extends ItemSimpleCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_tv is found by id. checkedIv has no entry here and reaches slot 1 through its
        // binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.title_tv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSimpleCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSimpleCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkedIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.holder is accepted. Any other id stores nothing and returns false.
        if (ru.dorvaro.appforemp.BR.holder == variableId) {
            setHolder((ru.dorvaro.appforemp.utils.objects.LiveDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable ru.dorvaro.appforemp.utils.objects.LiveDataHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on BR.holder are told first; the rebind is then scheduled on the next line.
        notifyPropertyChanged(ru.dorvaro.appforemp.BR.holder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolderData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HolderData, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // any other field id is ignored.
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> holderData = null;
        java.lang.Boolean holderDataGetValue = null;
        ru.dorvaro.appforemp.utils.objects.LiveDataHolder holder = mHolder;

        // The mask 0x7 covers all three bits, so a holder change, a data change or a full
        // invalidate each re-read holder.data. Example: setHolder after a bind leaves the flags at
        // 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (holder != null) {
                    // read holder.data
                    holderData = holder.getData();
                }
                // Runs even when holderData is null, which drops the observer left on a previous
                // holder's LiveData.
                updateLiveDataRegistration(0, holderData);


                if (holderData != null) {
                    // read holder.data.getValue()
                    holderDataGetValue = holderData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the LiveData object, not a value; with a null holder it receives null.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrHideByBoolean(this.checkedIv, holderData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder.data
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
