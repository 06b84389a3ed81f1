/*
 * Concrete binding for fragment_work_details that keeps an outer FrameLayout's visibility in step
 * with the view model's progressBarVisibility LiveData. Change reaches it by three routes, each
 * owning one dirty bit. setViewmodel sets 0x2, and invalidateAll sets 0x4. The LiveData observer
 * registered in executeBindings sets 0x1 through onFieldChange. executeBindings takes and clears
 * the bits under the object lock, re-reads the LiveData, re-registers it as local field 0 and
 * hands it to setSmoothVisibilityByBoolean.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.BR;
import ru.dorvaro.appforemp.R;

public class FragmentWorkDetailsBindingImpl extends FragmentWorkDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings fills; slots 0 and 1 have no entry and
        // hold the two FrameLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentWorkDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 through 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the progressBarVisibility LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, replacing the all-ones starting value; 0x4 alone
                // already passes the 0x7 mask in executeBindings.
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
        // 5 is the viewmodel id, the same one sent to notifyPropertyChanged; any other id leaves
        // state alone and returns false.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel Viewmodel) {
        // The field is written before the dirty bit and the rebind request, so the next
        // executeBindings reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgressBarVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true lets the base class
        // schedule the rebind.
        if (fieldId == BR._all) {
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
        // Bits are read and cleared in one locked step, so a change that lands during this pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelProgressBarVisibilityGetValue = null;
        ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgressBarVisibility = null;

        // Any of the three bits re-reads the model. Example: setViewmodel leaves 0x2, and 0x2 &
        // 0x7 = 2, so the LiveData is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.progressBarVisibility
                        viewmodelProgressBarVisibility = viewmodel.getProgressBarVisibility();
                    }
                    // Called even with null, so swapping or clearing the model moves the field-0
                    // observation off the old LiveData.
                    updateLiveDataRegistration(0, viewmodelProgressBarVisibility);


                    if (viewmodelProgressBarVisibility != null) {
                        // read viewmodel.progressBarVisibility.getValue()
                        viewmodelProgressBarVisibilityGetValue = viewmodelProgressBarVisibility.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the LiveData itself, not its value, and acts on mboundView1
            // rather than on progressBar.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.mboundView1, viewmodelProgressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.progressBarVisibility
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
