/*
 * Keeps a login form's two text fields, login button and progress bar in step with a view model
 * that holds user name, password and progress as LiveData. Setting the view model, or a change in
 * any of those LiveData values, sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings later takes and clears that mask under a lock and refreshes only the views whose
 * bits are set. Text typed into the fields flows back into the LiveData through two inverse
 * listeners. A tap on the button calls the view model's confirm handler when a view model is set.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

public class FragmentLoginNamePassBindingImpl extends FragmentLoginNamePassBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @SuppressWarnings({"unchecked", "deprecation"})
    private androidx.databinding.InverseBindingListener etLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userNameInput.getValue()
            String etLogincandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLogin);
            // viewmodel
            ru.dorvaro.appforemp.ui.auth.NamePassViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.userNameInput
            MutableLiveData<String> viewmodelUserNameInput = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelUserNameInput = viewmodel.getUserNameInput();
                // viewmodel.userNameInput != null
                boolean viewmodelUserNameInputJavaLangObjectNull = false;

                viewmodelUserNameInputJavaLangObjectNull = (viewmodelUserNameInput) != (null);
                if (viewmodelUserNameInputJavaLangObjectNull) {


                    viewmodelUserNameInput.setValue(((String) (etLogincandroidTextAttrChanged)));
                }
            }
        }
    };
    @SuppressWarnings({"unchecked", "deprecation"})
    private androidx.databinding.InverseBindingListener etPassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.passwordInput.getValue()
            String etPasscandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPass);
            // viewmodel
            ru.dorvaro.appforemp.ui.auth.NamePassViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.passwordInput
            MutableLiveData<String> viewmodelPasswordInput = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPasswordInput = viewmodel.getPasswordInput();
                // viewmodel.passwordInput != null
                boolean viewmodelPasswordInputJavaLangObjectNull = false;

                viewmodelPasswordInputJavaLangObjectNull = (viewmodelPasswordInput) != (null);
                if (viewmodelPasswordInputJavaLangObjectNull) {


                    viewmodelPasswordInput.setValue(((String) (etPasscandroidTextAttrChanged)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Both lookup tables stay null: this layout has no includes and no views indexed by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLoginNamePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 view slots. Indices 0 to 4 are then cast in the private
        // constructor, so the slot count and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNamePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed local fields, matching localFieldIds 0 to 2
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.btnLogin.setTag(null);
        this.etLogin.setTag(null);
        this.etPass.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than OR-ing into it, setting 0x10. That bit is part of every
        // check in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10), so one rebind refreshes all
        // views and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits left from construction before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast with a ClassCastException.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.auth.NamePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.auth.NamePassViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself, and each field check in executeBindings (0x19,
            // 0x1a, 0x1c) includes it. So a new or null view model causes all three LiveData
            // fields to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for user name, 1 for
        // password, 2 for progress. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserNameInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPasswordInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUserNameInput(MutableLiveData<String> ViewmodelUserNameInput, int fieldId) {
        // Only fieldId 0, the LiveData's own value, sets bit 0x1 and returns true; any other
        // fieldId is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordInput(MutableLiveData<String> ViewmodelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(MutableLiveData<Boolean> ViewmodelProgress, int fieldId) {
        // Same pattern as the two text fields, setting bit 0x4, which executeBindings tests with
        // mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A change that
        // arrives during the bind therefore sets fresh bits for the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        ru.dorvaro.appforemp.ui.auth.NamePassViewModel viewmodel = mViewmodel;
        // viewmodel.progress.getValue()
        java.lang.Boolean viewmodelProgressGetValue = null;
        // viewmodel.passwordInput
        MutableLiveData<String> viewmodelPasswordInput = null;
        // viewmodel.userNameInput.getValue()
        java.lang.String viewmodelUserNameInputGetValue = null;
        // viewmodel.progress
        MutableLiveData<Boolean> viewmodelProgress = null;
        // viewmodel.passwordInput.getValue()
        java.lang.String viewmodelPasswordInputGetValue = null;
        // viewmodel.userNameInput
        MutableLiveData<String> viewmodelUserNameInput = null;

        // 0x1f is the union of all five bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is user name (0x1), view model (0x8) and full refresh (0x10). If only the
            // password changed the mask is 0x2, and 0x2 & 0x19 = 0, so etLogin is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewmodel != null ? viewmodel.userNameInput : null
                    viewmodelUserNameInput = ((viewmodel) != (null)) ? viewmodel.getUserNameInput() : null;

                    // Registers slot 0 against the current LiveData, which is null when there is
                    // no view model, so that later value changes reach onFieldChange as
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewmodelUserNameInput);


                    if (viewmodelUserNameInput != null) {
                        // read viewmodel.userNameInput.getValue()
                        viewmodelUserNameInputGetValue = viewmodelUserNameInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewmodel != null ? viewmodel.passwordInput : null
                    viewmodelPasswordInput = ((viewmodel) != (null)) ? viewmodel.getPasswordInput() : null;

                    updateLiveDataRegistration(1, viewmodelPasswordInput);


                    if (viewmodelPasswordInput != null) {
                        // read viewmodel.passwordInput.getValue()
                        viewmodelPasswordInputGetValue = viewmodelPasswordInput.getValue();
                    }
            }
            // For progress the LiveData object itself is kept, not only its value, because both
            // visibility helpers below take the LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewmodel != null ? viewmodel.progress : null
                    viewmodelProgress = ((viewmodel) != (null)) ? viewmodel.getProgress() : null;

                    updateLiveDataRegistration(2, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.getValue()
                        viewmodelProgressGetValue = viewmodelProgress.getValue();
                    }
            }
        }
        // Both views are updated together from the same progress LiveData, which may be null here.
        // The button uses the Opposite helper and the progress bar uses the direct one.
        if ((dirtyFlags & 0x1cL) != 0) {

            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.btnLogin, viewmodelProgress);
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelProgress);
        }
        // Listeners are attached only on the 0x10 pass, not when the view model changes. This is
        // enough because each listener reads mViewmodel at the moment it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback67);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassandroidTextAttrChanged);
        }
        // Also runs after the user types: the inverse listener writes to userNameInput, that
        // change sets bit 0x1, and the same text is passed back to etLogin here.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLogin, viewmodelUserNameInputGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPass, viewmodelPasswordInputGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        ru.dorvaro.appforemp.ui.auth.NamePassViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // sourceId is not checked because the only callback, id 1, belongs to btnLogin. The tap
        // does nothing while no view model is set.
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onConfirmClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.userNameInput
        flag 1 (0x2L): viewmodel.passwordInput
        flag 2 (0x4L): viewmodel.progress
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
