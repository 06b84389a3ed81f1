/*
 * Binds the request filter layout to a FilterViewModel in both directions. The constructor maps
 * the layout's views into a 35-slot array, hands them to the base class, creates thirteen click
 * callbacks and calls invalidateAll to schedule the first pass. State changes set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, re-registers observers on four
 * MutableLiveData<Boolean> values from the view model, and shows or hides the matching check icon
 * for each. Clicks come back through _internalCallbackOnClick, which uses the callback's source id
 * to call a FilterViewModel method and does nothing while no view model is set. Every write to
 * mDirtyFlags happens under the object's lock.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.filter.FilterViewModel;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

/**
 * Implements the generated Listener so that each OnClickListener created in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentRequestFilterBindingImpl extends FragmentRequestFilterBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are pulled in through include tags, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to array slots 19 to 34.
        // Slots 0 to 18 hold the views the constructor later untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 19);
        sViewsWithIds.put(R.id.search_et, 20);
        sViewsWithIds.put(R.id.clear_search_btn, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.all_tv, 23);
        sViewsWithIds.put(R.id.mine_tv, 24);
        sViewsWithIds.put(R.id.unhandled_tv, 25);
        sViewsWithIds.put(R.id.inWork_tv, 26);
        sViewsWithIds.put(R.id.postponed_tv, 27);
        sViewsWithIds.put(R.id.done_tv, 28);
        sViewsWithIds.put(R.id.byDate_tv, 29);
        sViewsWithIds.put(R.id.byTerms_tv, 30);
        sViewsWithIds.put(R.id.more_filters_placeholder, 31);
        sViewsWithIds.put(R.id.more_row_layout, 32);
        sViewsWithIds.put(R.id.more_iv, 33);
        sViewsWithIds.put(R.id.more_tv, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * The number in each callback field name differs from its source id: mCallback19 is created
     * with id 1 and mCallback31 with id 13. Match callbacks by the id passed in the constructor,
     * not by the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentRequestFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, one more than the highest slot, 34, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentRequestFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local observable field count, one for each LiveData that onFieldChange
        // handles (ids 0 to 3). Slot numbers come from the layout; for example, allRadioBtn is
        // slot 4, resetBtn is slot 1 and the root requestSearchLayout is slot 0.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RadioButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags that mapBindings used to locate these views. Each view in slots 0 to 18
        // is untagged here, including mboundView2.
        this.allRadioBtn.setTag(null);
        this.allRowLayout.setTag(null);
        this.byDateRadioBtn.setTag(null);
        this.byDateRowLayout.setTag(null);
        this.byTermsRadioBtn.setTag(null);
        this.byTermsRowLayout.setTag(null);
        this.doneIv.setTag(null);
        this.doneRowLayout.setTag(null);
        this.inWorkIv.setTag(null);
        this.inWorkRowLayout.setTag(null);
        // Slot 2 is a view the layout binds but the base class does not expose as a field, so this
        // class keeps it.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mineRadioBtn.setTag(null);
        this.mineRowLayout.setTag(null);
        this.postponedIv.setTag(null);
        this.postponedRowLayout.setTag(null);
        this.requestSearchLayout.setTag(null);
        this.resetBtn.setTag(null);
        this.unhandledIv.setTag(null);
        this.unhandledRowLayout.setTag(null);
        // Tags the root view with this binding, so the runtime can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback27 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 9);
        mCallback23 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 5);
        mCallback19 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        mCallback30 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 12);
        mCallback28 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 10);
        mCallback24 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 6);
        mCallback31 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 13);
        mCallback25 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 7);
        mCallback21 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback29 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 11);
        mCallback20 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        mCallback26 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 8);
        mCallback22 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so only flag 0x20 is set. Every mask checked in
                // executeBindings includes 0x20, so all blocks still run; for example, 0x20 & 0x31
                // = 0x20, which is non-zero, so the done icon is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a binding pass is pending. This layout has no included child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is known here, and it matches the id given to
        // notifyPropertyChanged. Other ids return false and change nothing. An object of the wrong
        // type for id 5 fails the cast.
        if (5 == variableId) {
            setViewmodel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FilterViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the later binding pass reads the
        // new view model. notifyPropertyChanged then tells observers of this binding that property
        // 5 changed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it, so several changes made before the
        // pass runs are folded into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // done, 1 for unhandled, 2 for inWork and 3 for postpone. Returning true asks the runtime
        // to rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 having been registered with the doneCheck
                // LiveData.
                return onChangeViewmodelDoneCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelUnhandledCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelInWorkCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPostponeCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDoneCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDoneCheck, int fieldId) {
        // The LiveData listener reports a value change with field id 0, and only then is the done
        // bit set and true returned. The other three handlers follow the same pattern with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUnhandledCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelUnhandledCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInWorkCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInWorkCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPostponeCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPostponeCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelDoneCheckGetValue = null;
        java.lang.Boolean viewmodelUnhandledCheckGetValue = null;
        java.lang.Boolean viewmodelInWorkCheckGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDoneCheck = null;
        java.lang.Boolean viewmodelPostponeCheckGetValue = null;
        FilterViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelUnhandledCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInWorkCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPostponeCheck = null;

        // 0x3f covers all six flag bits; when none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines done (0x1), view model (0x10) and full invalidate (0x20). So doneCheck
            // is re-read after a new view model or a full pass, not only after a change to
            // doneCheck itself. Unhandled uses 0x32, inWork 0x34 and postpone 0x38 in the same
            // way.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.doneCheck
                        viewmodelDoneCheck = viewmodel.getDoneCheck();
                    }
                    // This is called even when viewmodelDoneCheck is null, so the observer on a
                    // LiveData from an earlier view model is dropped when the view model is
                    // cleared or replaced.
                    updateLiveDataRegistration(0, viewmodelDoneCheck);


                    // getValue can also return null when no value has been set yet. That null is
                    // passed to the visibility helper unchanged.
                    if (viewmodelDoneCheck != null) {
                        // read viewmodel.doneCheck.getValue()
                        viewmodelDoneCheckGetValue = viewmodelDoneCheck.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.unhandledCheck
                        viewmodelUnhandledCheck = viewmodel.getUnhandledCheck();
                    }
                    updateLiveDataRegistration(1, viewmodelUnhandledCheck);


                    if (viewmodelUnhandledCheck != null) {
                        // read viewmodel.unhandledCheck.getValue()
                        viewmodelUnhandledCheckGetValue = viewmodelUnhandledCheck.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.inWorkCheck
                        viewmodelInWorkCheck = viewmodel.getInWorkCheck();
                    }
                    updateLiveDataRegistration(2, viewmodelInWorkCheck);


                    if (viewmodelInWorkCheck != null) {
                        // read viewmodel.inWorkCheck.getValue()
                        viewmodelInWorkCheckGetValue = viewmodelInWorkCheck.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.postponeCheck
                        viewmodelPostponeCheck = viewmodel.getPostponeCheck();
                    }
                    updateLiveDataRegistration(3, viewmodelPostponeCheck);


                    if (viewmodelPostponeCheck != null) {
                        // read viewmodel.postponeCheck.getValue()
                        viewmodelPostponeCheckGetValue = viewmodelPostponeCheck.getValue();
                    }
            }
        }
        // Listeners are attached only when 0x20 is set, that is, after invalidateAll. setViewmodel
        // sets only 0x10, and that is enough because each callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.allRadioBtn.setOnClickListener(mCallback21);
            this.allRowLayout.setOnClickListener(mCallback20);
            this.byDateRadioBtn.setOnClickListener(mCallback29);
            this.byDateRowLayout.setOnClickListener(mCallback28);
            this.byTermsRadioBtn.setOnClickListener(mCallback31);
            this.byTermsRowLayout.setOnClickListener(mCallback30);
            this.doneRowLayout.setOnClickListener(mCallback27);
            this.inWorkRowLayout.setOnClickListener(mCallback25);
            this.mineRadioBtn.setOnClickListener(mCallback23);
            this.mineRowLayout.setOnClickListener(mCallback22);
            this.postponedRowLayout.setOnClickListener(mCallback26);
            // The reset text view gets source id 1, which is the resetSearch case.
            this.resetBtn.setOnClickListener(mCallback19);
            this.unhandledRowLayout.setOnClickListener(mCallback24);
        }
        // Each check icon uses the same mask as its read above, so an icon is only touched when
        // its value was just read. A null value is passed to setVisibilityOrGoneByBoolean as it
        // is.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.doneIv, viewmodelDoneCheckGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.inWorkIv, viewmodelInWorkCheckGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.postponedIv, viewmodelPostponeCheckGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.unhandledIv, viewmodelUnhandledCheckGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id. 1 is reset. 2 and 3 are the all row and its radio button,
        // and 4 and 5 the mine row and its radio button. 6 to 9 are the unhandled, inWork,
        // postponed and done rows. 10 and 11 are the byDate row and radio button, and 12 and 13
        // the byTerms row and radio button.
        switch(sourceId) {
            case 1: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.resetSearch();
                }
                break;
            }
            case 2: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The row and its radio button both make this call with true, so tapping
                    // either one selects the same option. The mine pair in cases 4 and 5 passes
                    // false instead.
                    viewmodel.onAllRadioGroupChange(true);
                }
                break;
            }
            case 3: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAllRadioGroupChange(true);
                }
                break;
            }
            case 4: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAllRadioGroupChange(false);
                }
                break;
            }
            case 5: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAllRadioGroupChange(false);
                }
                break;
            }
            case 6: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Cases 6 to 9 pass no argument. Any change the view model makes to the
                    // matching check LiveData reaches the icon through onFieldChange and the next
                    // binding pass.
                    viewmodel.onUnhandledCheck();
                }
                break;
            }
            case 7: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onInWorkCheck();
                }
                break;
            }
            case 8: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPostponedCheck();
                }
                break;
            }
            case 9: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onDoneCheck();
                }
                break;
            }
            case 10: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The byDate row and radio button pass true; the byTerms pair in cases 12 and
                    // 13 passes false.
                    viewmodel.onSortRadioGroupChange(true);
                }
                break;
            }
            case 11: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSortRadioGroupChange(true);
                }
                break;
            }
            case 12: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSortRadioGroupChange(false);
                }
                break;
            }
            case 13: {
                // viewmodel
                FilterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSortRadioGroupChange(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.doneCheck
        flag 1 (0x2L): viewmodel.unhandledCheck
        flag 2 (0x4L): viewmodel.inWorkCheck
        flag 3 (0x8L): viewmodel.postponeCheck
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
