/*
 * Drives the notification detail screen by showing or hiding the inner FrameLayout from the view
 * model's isRefreshing LiveData and sending action button taps to the view model. Setting the view
 * model, or a change in isRefreshing, sets a bit in a dirty mask and requests a rebind.
 * executeBindings takes and clears the mask, re-registers the LiveData observer and updates the
 * overlay. It attaches the click listener only on the full-refresh pass.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import ru.dorvaro.appforemp.R;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id and placed at slots 3 to 5. Slots 0 to 2 are the root, the
        // action button and the inner FrameLayout, so mapBindings is asked for 6 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_tv, 3);
        sViewsWithIds.put(R.id.desc_tv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, because only isRefreshing is observed, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.actionBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both 0x7 checks and of the listener check, so one rebind reads
                // isRefreshing, updates the overlay and attaches the click listener.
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
        // Only variable id 5 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks a new or null view model. It falls inside mask 0x7, so isRefreshing is
            // read again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsRefreshing(MutableLiveData<Boolean> ViewmodelIsRefreshing, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false.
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
        // Copying and clearing under the lock keeps changes that arrive during the bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsRefreshing = null;

        // 0x7 covers all three bits. With a null view model, viewmodelIsRefreshing stays null and
        // slot 0 is registered against null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isRefreshing()
                    viewmodelIsRefreshing = viewmodel.isRefreshing();
                }
                updateLiveDataRegistration(0, viewmodelIsRefreshing);


                if (viewmodelIsRefreshing != null) {
                    // read viewmodel.isRefreshing().getValue()
                    viewmodelIsRefreshingGetValue = viewmodelIsRefreshing.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full pass; the listener reads mViewmodel when tapped, so
            // setViewmodel does not need to reattach it.
            this.actionBtn.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The helper receives the LiveData object itself, which is null when no view model is
            // set.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.mboundView2, viewmodelIsRefreshing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // The tap is ignored while no view model is set. sourceId is not checked because 1 is the
        // only callback.
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onNavigateBtnClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isRefreshing()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
