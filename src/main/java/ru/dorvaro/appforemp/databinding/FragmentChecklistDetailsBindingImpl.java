/*
 * Connects the checklist details layout to a CheckListDetailsViewModel so that one boolean
 * LiveData from the viewmodel controls the visibility of the progressBarLayout frame and of
 * startBtn. The constructor resolves the layout's views into an indexed array, caches the ones it
 * needs and requests a full bind. setViewmodel and the LiveData change callback set bits in a
 * shared dirty mask under the instance lock. executeBindings, run by the base class after
 * requestRebind, takes and clears that mask, re-registers the observer and hands the LiveData to
 * two visibility helpers.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

public class FragmentChecklistDetailsBindingImpl extends FragmentChecklistDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that carries no binding expression to its slot in the array
        // mapBindings fills; slots 0 to 2 are the root, startBtn and progressBarLayout, which the
        // constructor reads by fixed index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.block_1, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.status_frame, 5);
        sViewsWithIds.put(R.id.done_count_tv, 6);
        sViewsWithIds.put(R.id.violations_count_tv, 7);
        sViewsWithIds.put(R.id.requests_count_tv, 8);
        sViewsWithIds.put(R.id.description_tv, 9);
        sViewsWithIds.put(R.id.block_2, 10);
        sViewsWithIds.put(R.id.addresses_tv, 11);
        sViewsWithIds.put(R.id.block_3, 12);
        sViewsWithIds.put(R.id.date_tv, 13);
        sViewsWithIds.put(R.id.block_4, 14);
        sViewsWithIds.put(R.id.controler_name_tv, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentChecklistDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots: only progressBarVisibility is watched, in slot 0.
        // The casts follow the parent constructor's parameter order, and each assumes the view at
        // that index has that type.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.progressBarLayout.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.startBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 is a progressBarVisibility change, 0x2 a new viewmodel and 0x4 a
                // full invalidation. Assigning rather than ORing replaces the initial -1L with
                // exactly 0x4, which executeBindings' 0x7 test still catches.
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
        // 5 is the variable id for the viewmodel; any other id returns false, meaning the variable
        // was not taken.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.checkList.details.CheckListDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.CheckListDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding under id 5, then schedules
        // executeBindings.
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
        // A LiveData reports a value change with field id 0; setting 0x1 and returning true makes
        // the base class schedule a rebind.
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
            // Copying and zeroing the mask in one locked step means a change arriving during the
            // bind sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgressBarVisibility = null;
        ru.dorvaro.appforemp.ui.checkList.details.CheckListDetailsViewModel viewmodel = mViewmodel;
        java.lang.Boolean booleanSetSmoothVisibilityByBooleanAndroidViewViewGroupMutableLiveDataBooleanViewmodelProgressBarVisibilityGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.progressBarVisibility
                    viewmodelProgressBarVisibility = viewmodel.getProgressBarVisibility();
                }
                // Points slot 0's observer at the LiveData just read, so after a viewmodel swap
                // only the new viewmodel's LiveData triggers rebinds.
                updateLiveDataRegistration(0, viewmodelProgressBarVisibility);


                if (viewmodelProgressBarVisibility != null) {
                    // read viewmodel.progressBarVisibility.getValue()
                    booleanSetSmoothVisibilityByBooleanAndroidViewViewGroupMutableLiveDataBooleanViewmodelProgressBarVisibilityGetValue = viewmodelProgressBarVisibility.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData itself, possibly null, goes to both helpers: progressBarLayout gets the
            // plain variant and startBtn the Opposite one. Example: setViewmodel leaves only 0x2;
            // 0x2 & 0x7 is 0x2, so both blocks run.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.progressBarLayout, viewmodelProgressBarVisibility);
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setSmoothVisibilityByBooleanOpposite(this.startBtn, viewmodelProgressBarVisibility);
        }
    }
}
