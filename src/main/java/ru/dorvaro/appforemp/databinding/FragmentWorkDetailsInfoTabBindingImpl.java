/*
 * Connects the work-details info tab layout to a WorkDetailsViewModel by turning clicks on the
 * done, violations and impossible buttons and on the image view into calls on that view model. The
 * constructor finds every view through mapBindings with the sViewsWithIds slot table. It then
 * creates four click listeners, each carrying a source id that _internalCallbackOnClick switches
 * on. mDirtyFlags is shared state guarded by synchronized(this): setViewmodel sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the flags, attaching the listeners
 * only when 0x2 is set. Listeners read mViewmodel at click time, so a later setViewmodel needs no
 * new listeners.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

public class FragmentWorkDetailsInfoTabBindingImpl extends FragmentWorkDetailsInfoTabBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills; slots 5 to 11 are
        // views found only by id, and the unlisted slots 0 to 4 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.work_title, 5);
        sViewsWithIds.put(R.id.description_tv, 6);
        sViewsWithIds.put(R.id.criteria_layout, 7);
        sViewsWithIds.put(R.id.criteria_tv, 8);
        sViewsWithIds.put(R.id.add_comment_btn, 9);
        sViewsWithIds.put(R.id.add_photo_btn, 10);
        sViewsWithIds.put(R.id.add_request_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public FragmentWorkDetailsInfoTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, slots 0 to 11, the highest slot being 11 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWorkDetailsInfoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the casts follow the superclass parameter
        // order, so bindings[9] (add_comment_btn) comes first and bindings[5] (work_title) comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.doneBtn.setTag(null);
        this.impossibleBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.violationsBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback75 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 4);
        mCallback72 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        mCallback73 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 bit, which executeBindings
                // never tests.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the "viewmodel" variable
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After the field and the dirty bit are set, observers hear that variable 5 changed, and a
        // rebind is then scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while bindings run sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
        // Example: after construction the flags are 0x2 and the listeners are attached; after only
        // setViewmodel they are 0x1 and nothing runs, yet clicks reach the new view model because
        // each callback reads mViewmodel when fired.
        if ((dirtyFlags & 0x2L) != 0) {

                this.doneBtn.setOnClickListener(mCallback72);
                this.impossibleBtn.setOnClickListener(mCallback74);
                this.mboundView4.setOnClickListener(mCallback75);
                this.violationsBtn.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A click before any view model is set is ignored rather than throwing
                // NullPointerException.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onDoneBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onViolationsBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onImpossibleBtnClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel
                ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAttachImgClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
