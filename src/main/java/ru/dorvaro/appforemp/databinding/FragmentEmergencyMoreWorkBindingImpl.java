/*
 * Concrete binding that maps the layout's eight views, wires five click callbacks to the view
 * model, and shows or hides the loading overlay from the view model's progress LiveData. Shared
 * state lives in mDirtyFlags: bit 1 means progress changed, bit 2 means the view model was
 * replaced, and bit 4 means a full invalidation. Setters and observers set bits under the object's
 * lock and request a rebind; executeBindings takes and clears the bits and applies only the
 * updates those bits call for. Clicks come back through _internalCallbackOnClick with a source id
 * from 1 to 5, which selects the view-model handler.
 */
package ru.dorvaro.appforemp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.BR;
import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

public class FragmentEmergencyMoreWorkBindingImpl extends FragmentEmergencyMoreWorkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentEmergencyMoreWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 8 views into an array by index; both static tables are
        // null, so there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentEmergencyMoreWorkBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // One local field, slot 0, for the progress LiveData. From the array, 6 is the apply
        // button, 7 the loading overlay, 4 and 5 the negative row and radio, 2 and 3 the positive
        // row and radio; 0 and 1 are kept privately below.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioButton) bindings[3]
        );
        this.applyBtn.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.negativeLayout.setTag(null);
        this.negativeRb.setTag(null);
        this.positiveLayout.setTag(null);
        this.positiveRb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on; going by
        // the assignments in executeBindings, 1 is the positive row, 2 the positive radio, 3 the
        // negative row, 4 the negative radio and 5 the apply button.
        mCallback46 = new OnClickListener(this, 5);
        mCallback43 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 1);
        // Bit 4 makes the first executeBindings both attach the listeners and read progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 4 falls inside the 0x7 mask, so the progress work
            // that bits 1 and 2 would have asked for still runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged in setViewmodel; any other id returns false so the caller knows
        // nothing was applied.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.request.emergencySpecific.MoreWorkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.request.emergencySpecific.MoreWorkViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch progress from the new model and re-register slot 0.
            // It does not reattach listeners, because the click callbacks read mViewmodel at click
            // time.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgress, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 1 and returns true; any other field id is
        // ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgress = null;
        java.lang.Boolean viewmodelProgressGetValue = null;
        ru.dorvaro.appforemp.ui.request.emergencySpecific.MoreWorkViewModel viewmodel = mViewmodel;

        // Any of the three bits gets through here. For a progress change alone the flags are 1: 1
        // & 7 is nonzero, so progress is re-read, but 1 & 4 is zero, so the listeners are left as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.progress
                    viewmodelProgress = viewmodel.getProgress();
                }
                // Runs even when no LiveData was found, so slot 0 always follows the current view
                // model's progress.
                updateLiveDataRegistration(0, viewmodelProgress);


                if (viewmodelProgress != null) {
                    // read viewmodel.progress.getValue()
                    viewmodelProgressGetValue = viewmodelProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (bit 4) reaches these listener assignments; in the shown
            // code that happens once, from the constructor.
            this.applyBtn.setOnClickListener(mCallback46);
            this.negativeLayout.setOnClickListener(mCallback44);
            this.negativeRb.setOnClickListener(mCallback45);
            this.positiveLayout.setOnClickListener(mCallback42);
            this.positiveRb.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets the LiveData object itself, which is null without a view model, and sets the
            // loading overlay's visibility from it.
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.loading, viewmodelProgress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.dorvaro.appforemp.ui.request.emergencySpecific.MoreWorkViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Each case uses the view model captured above and does nothing when it is null, so clicks
        // before setViewmodel are dropped. The row and the radio on one side make the same call:
        // ids 1 and 2 pass true, ids 3 and 4 pass false, and id 5 calls onApplyBtnClick.
        switch(sourceId) {
            case 1: {
                // inline bk.viewmodel.onRadioBtnClick(true)

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRadioBtnClick((true));
                }
                break;
            }
            case 2: {
                // inline bk.viewmodel.onRadioBtnClick(true)

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRadioBtnClick((true));
                }
                break;
            }
            case 3: {
                // inline bk.viewmodel.onRadioBtnClick(false)

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRadioBtnClick((false));
                }
                break;
            }
            case 4: {
                // inline bk.viewmodel.onRadioBtnClick(false)

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onRadioBtnClick((false));
                }
                break;
            }
            case 5: {
                // inline bk.viewmodel.onApplyBtnClick()

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onApplyBtnClick();
                }
                break;
            }
        }
    }

}
