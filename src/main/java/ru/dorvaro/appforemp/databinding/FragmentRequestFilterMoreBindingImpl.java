/*
 * Binds the filter "more" layout so that tapping any of ten rows asks the bound FilterFragment to
 * open a multiple-choice screen for one ChoiceType. The constructor collects 41 view slots from
 * the tree, creates ten OnClickListener callbacks with source ids 1 to 10, and calls invalidateAll
 * so the first executeBindings pass attaches them to the rows. Dirty state lives in mDirtyFlags
 * and is read and written under synchronized(this): bit 0x1 marks a fragment change and bit 0x2 a
 * full rebind. Clicks come back through _internalCallbackOnClick, which reads mFragment at click
 * time, so a fragment set after the listeners are attached is still the one called.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.generated.callback.OnClickListener;

public class FragmentRequestFilterMoreBindingImpl extends FragmentRequestFilterMoreBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 40 of the bindings array; for example R.id.tags_iv goes to
        // slot 40, which the constructor passes on as tagsIv. Slots 0 to 10, the root LinearLayout
        // and the ten rows, are located by their binding tags instead, which is why the
        // constructor clears exactly those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_title, 11);
        sViewsWithIds.put(R.id.company_value, 12);
        sViewsWithIds.put(R.id.company_iv, 13);
        sViewsWithIds.put(R.id.house_title, 14);
        sViewsWithIds.put(R.id.house_value, 15);
        sViewsWithIds.put(R.id.house_iv, 16);
        sViewsWithIds.put(R.id.flat_title, 17);
        sViewsWithIds.put(R.id.flat_value, 18);
        sViewsWithIds.put(R.id.flat_iv, 19);
        sViewsWithIds.put(R.id.status_title, 20);
        sViewsWithIds.put(R.id.status_value, 21);
        sViewsWithIds.put(R.id.status_iv, 22);
        sViewsWithIds.put(R.id.request_type_title, 23);
        sViewsWithIds.put(R.id.request_type_value, 24);
        sViewsWithIds.put(R.id.request_type_iv, 25);
        sViewsWithIds.put(R.id.job_type_title, 26);
        sViewsWithIds.put(R.id.job_type_value, 27);
        sViewsWithIds.put(R.id.job_type_iv, 28);
        sViewsWithIds.put(R.id.reason_title, 29);
        sViewsWithIds.put(R.id.reason_value, 30);
        sViewsWithIds.put(R.id.reason_iv, 31);
        sViewsWithIds.put(R.id.executor_title, 32);
        sViewsWithIds.put(R.id.executor_value, 33);
        sViewsWithIds.put(R.id.executor_iv, 34);
        sViewsWithIds.put(R.id.responsible_title, 35);
        sViewsWithIds.put(R.id.responsible_value, 36);
        sViewsWithIds.put(R.id.responsible_iv, 37);
        sViewsWithIds.put(R.id.tags_title, 38);
        sViewsWithIds.put(R.id.tags_value, 39);
        sViewsWithIds.put(R.id.tags_iv, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The number given to each OnClickListener, not the field name, selects the switch case:
     * mCallback2 carries source id 2, is attached to houseRow, and ends in a call with
     * ChoiceType.HOUSE.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * 41 is the array size: one more than the highest slot, 40, in sViewsWithIds.
     */
    public FragmentRequestFilterMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observable local fields are declared, which matches onFieldChange never reporting a
     * change. The cast slots must line up with the superclass parameter order, e.g. companyIv is
     * slot 13, companyRow slot 1, companyTitle slot 11.
     */
    private FragmentRequestFilterMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the binding tags that located these views once the views are held in fields.
        this.companyRow.setTag(null);
        this.executorRow.setTag(null);
        this.flatRow.setTag(null);
        this.houseRow.setTag(null);
        this.jobTypeRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonRow.setTag(null);
        this.requestTypeRow.setTag(null);
        this.responsibleRow.setTag(null);
        this.statusRow.setTag(null);
        this.tagsRow.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Source ids pair with rows in executeBindings: 1 company, 2 house, 3 flat, 4 status, 5
        // request type, 6 job type, 7 reason, 8 executor, 9 responsible, 10 tags.
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Marks the full-rebind bit so the first binding pass attaches the ten listeners; without
        // it no row would respond to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, which loses nothing
                // because the 0x2 pass covers everything and clicks read mFragment directly.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; the layout has no child bindings that would also need
        // checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that this layout has no variable with the given id.
        boolean variableSet = true;
        // 2 is the binding id of the "fragment" variable
        if (2 == variableId) {
            // Any object that is not a FilterFragment fails this cast with ClassCastException;
            // null passes and unbinds the fragment.
            setFragment((ru.dorvaro.appforemp.ui.request.filter.FilterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ru.dorvaro.appforemp.ui.request.filter.FilterFragment Fragment) {
        // The field is written before the dirty bit, so a pass triggered by that bit already sees
        // the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 does not reattach listeners in executeBindings; the new fragment takes
            // effect because each click reads mFragment.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable accepts for the fragment.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can reach this method
        // with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setFragment that runs during this
        // pass sets fresh bits and causes another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
        // Only the full-rebind bit attaches listeners. Example: after setFragment alone,
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.companyRow.setOnClickListener(mCallback1);
            this.executorRow.setOnClickListener(mCallback8);
            this.flatRow.setOnClickListener(mCallback3);
            this.houseRow.setOnClickListener(mCallback2);
            this.jobTypeRow.setOnClickListener(mCallback6);
            this.reasonRow.setOnClickListener(mCallback7);
            this.requestTypeRow.setOnClickListener(mCallback5);
            this.responsibleRow.setOnClickListener(mCallback9);
            this.statusRow.setOnClickListener(mCallback4);
            this.tagsRow.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id; an id outside 1 to 10 matches no case and the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // The two booleans together reduce to fragment != null, so a tap on companyRow
                // while no fragment is bound is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.COMPANY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // houseRow tap; skipped when the fragment captured above is null.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.HOUSE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // flatRow tap; same null guard as the other cases.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.FLAT);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // statusRow tap; calls navigateToMultipleChoice only when a fragment is bound.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.STATUS);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // Reached from requestTypeRow, whose ChoiceType constant is R_TYPE.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.R_TYPE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // jobTypeRow tap; the check uses the local copy, so a concurrent setFragment(null)
                // cannot null it between check and call.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.JOB_TYPE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // reasonRow tap; same guard and call shape as the other cases.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.REASON);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // executorRow tap; a null fragment makes this case a no-op.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.EXECUTOR);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // responsibleRow tap; opens the RESPONSIBLE choice when a fragment is bound.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.RESPONSIBLE);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // fragment
                ru.dorvaro.appforemp.ui.request.filter.FilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                boolean fragmentJavaLangObjectNull1 = false;



                // Reached from tagsRow, whose ChoiceType constant is the singular TAG.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentJavaLangObjectNull1 = true;
                }
                if (fragmentJavaLangObjectNull1) {

                    fragment.navigateToMultipleChoice(ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType.TAG);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
