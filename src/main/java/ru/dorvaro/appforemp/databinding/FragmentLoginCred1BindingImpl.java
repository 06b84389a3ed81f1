/*
 * Connects the phone-entry login screen to a PhoneInputViewModel. It keeps the phone EditText and
 * the viewmodel's phoneInput LiveData in step both ways, drives the next button and progress bar
 * from the progress LiveData, and routes the two button clicks to viewmodel methods. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The click and text callbacks
 * read mViewmodel each time and do nothing while it is null.
 */
package ru.dorvaro.appforemp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.ui.auth.PhoneInputViewModel;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

 /**
  * Implements OnClickListener.Listener so that both buttons share one callback,
  * _internalCallbackOnClick, which tells them apart by the source id each listener was built with.
  */
 public class FragmentLoginCred1BindingImpl extends FragmentLoginCred1Binding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout frameLayout;
    private final android.view.View.OnClickListener namePassLoginClickListener;
    private final android.view.View.OnClickListener nextClickListener;
    // Inverse binding: pushes the typed phone text back into viewmodel.phoneInput
         private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
    @Override
        public void onChange() {
            // Runs after each edit of etPhone. The text is written only when both the viewmodel
            // and its phoneInput LiveData exist; otherwise the edit is dropped.
            String etPhoneTextString = TextViewBindingAdapter.getTextString(etPhone);
    PhoneInputViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneInput = viewmodel.getPhoneInput();
        boolean viewmodelPhoneInputJavaLangObjectNull = false;
        viewmodelPhoneInputJavaLangObjectNull = (viewmodelPhoneInput) != (null);
        if (viewmodelPhoneInputJavaLangObjectNull) {
            // The LiveData change made here comes back through onFieldChange as dirty bit 0x2,
            // which rebinds etPhone.
            viewmodelPhoneInput.setValue(((java.lang.String) (etPhoneTextString)));
        }
    }
        }
    };

     static {
        sIncludes = null;
        
        // Only the LinearLayout at slot 5 is looked up by id. The other slots are found through
        // view tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
    }
    /**
     * Bits: 0x1 means progress changed, 0x2 means phoneInput changed, 0x4 means the viewmodel was
     * replaced, and 0x8 means a full refresh including listeners. The starting -1 marks everything
     * pending until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginCred1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots that mapBindings fills: 0 root FrameLayout, 1 etPhone, 2
        // progressBar, 3 btnNext, 4 btnNamePassLogin, 5 linearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
       private FragmentLoginCred1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for progress and 1 for phoneInput,
        // matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.btnNamePassLogin.setTag(null);
        this.btnNext.setTag(null);
        this.etPhone.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        namePassLoginClickListener = new OnClickListener(this, 2);
        nextClickListener = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and reads the viewmodel if one
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone gives a full pass, because both read masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 5 is accepted and passed to setViewmodel. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setViewmodel((PhoneInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable PhoneInputViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both LiveData fields from the new viewmodel and move
            // the observers over to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is progress and slot 1 is phoneInput. Returning true asks for a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPhoneInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgress, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the view dirty. Other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhoneInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgress = null;
        java.lang.Boolean viewmodelProgressValue = null;
        java.lang.String viewmodelPhoneInputJavaLangObjectNull = null;
        ru.dorvaro.appforemp.ui.auth.PhoneInputViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // 0xd covers progress, viewmodel or a full refresh. With a null viewmodel, null is
        // registered in slot 0, which drops the earlier observer.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.progress
                    viewmodelProgress = viewmodel.getProgress();
                }
                updateLiveDataRegistration(0, viewmodelProgress);

                if (viewmodelProgress != null) {
                    // read viewmodel.progress.getValue()
                    viewmodelProgressValue = viewmodelProgress.getValue();
                }
        }
        // 0xe covers phoneInput, viewmodel or a full refresh. For example, a new viewmodel (0x4)
        // runs both blocks, while a typed character (0x2) runs only this one.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.phoneInput
                    viewmodelPhoneInput = viewmodel.getPhoneInput();
                }
                updateLiveDataRegistration(1, viewmodelPhoneInput);


                if (viewmodelPhoneInput != null) {
                    // read viewmodel.phoneInput.getValue()
                    viewmodelPhoneInputJavaLangObjectNull = viewmodelPhoneInput.getValue();
                }
        }
        // The listeners and the text watcher are attached only on a full refresh, so later partial
        // passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnNamePassLogin.setOnClickListener(namePassLoginClickListener);
            this.btnNext.setOnClickListener(nextClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress LiveData object itself is handed to both visibility adapters, and null
            // is passed when there is no viewmodel.
            ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.btnNext, viewmodelProgress);
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelProgress);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so an
            // edit echoed back through phoneInput does not start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewmodelPhoneInputJavaLangObjectNull);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.dorvaro.appforemp.ui.auth.PhoneInputViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is the id given to each listener in the constructor. Any id other than 1 or 2
        // has no effect.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.enterPhoneClick();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.navigateToNamePassFragment();
                }
                break;
            }
        }
    }
}
