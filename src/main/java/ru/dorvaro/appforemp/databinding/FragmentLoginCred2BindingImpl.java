/*
 * Connects the code-confirmation screen to a ConfirmCodeViewModel. It keeps the code EditText and
 * the viewmodel's codeInput LiveData in step both ways, drives the finish button and progress bar
 * from the progress LiveData, and sends finish clicks to onConfirmCodeClick. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and updates just the views they cover, and every callback skips its work while
 * mViewmodel is null.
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

import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.ui.auth.ConfirmCodeViewModel;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

 public class FragmentLoginCred2BindingImpl extends FragmentLoginCred2Binding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout frameLayout;
    private final android.view.View.OnClickListener finishClickListener;
    // Inverse binding: pushes the typed code text back into viewmodel.codeInput
         private InverseBindingListener etCodeTextAttrChanged = new InverseBindingListener() {
    @Override
        public void onChange() {
            // Fires after each edit of etCode. The text reaches codeInput only when both the
            // viewmodel and that LiveData are present, and is dropped otherwise.
            String etCodeTextString = TextViewBindingAdapter.getTextString(etCode);
    ConfirmCodeViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCodeInput = viewmodel.getCodeInput();
        boolean viewmodelCodeInputJavaLangObjectNull = false;
        viewmodelCodeInputJavaLangObjectNull = (viewmodelCodeInput) != (null);
        if (viewmodelCodeInputJavaLangObjectNull) {
            // The new value comes back through onFieldChange as bit 0x2 and is written to etCode
            // on the next pass.
            viewmodelCodeInput.setValue(((java.lang.String) (etCodeTextString)));
        }
    }
        }
    };

     static {
        sIncludes = null;
        
        // No view is found by id. All four slots come from view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means progress changed, 0x2 means codeInput changed, 0x4 means the viewmodel was
     * replaced, and 0x8 means a full refresh. The constructor's invalidateAll turns the starting
     * -1 into 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginCred2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 view slots: 0 root FrameLayout, 1 etCode, 2 progressBar, 3 btnFinish.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
       private FragmentLoginCred2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 for progress and 1 for codeInput.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.btnFinish.setTag(null);
        this.etCode.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        finishClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so this alone causes a complete pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 5 is the only one that reaches setViewmodel. Other ids return false.
            if (5 == variableId) {
                setViewmodel((ConfirmCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ConfirmCodeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks both LiveData blocks for the next pass so that their observers move to the new
            // viewmodel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true, which asks for a rebind, only for a known slot whose value changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelCodeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgress, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Any other id leaves the flags alone.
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
    private boolean onChangeViewmodelCodeInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCodeInput, int fieldId) {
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
        // Take and reset the flags under the lock, so that a change made during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCodeInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgress = null;
        java.lang.Boolean viewmodelProgressValue = null;
        java.lang.String viewmodelCodeInputJavaLangObjectNull = null;
        ru.dorvaro.appforemp.ui.auth.ConfirmCodeViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Example: with flags 0x1, 0x1 & 0xd is non-zero, so progress is re-read, while 0x1 & 0xe
        // is zero, so the code text is left alone.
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
        // A null viewmodel leaves viewmodelCodeInput null, and registering null in slot 1 stops
        // observing the old LiveData.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.codeInput
                    viewmodelCodeInput = viewmodel.getCodeInput();
                }
                updateLiveDataRegistration(1, viewmodelCodeInput);


                if (viewmodelCodeInput != null) {
                    // read viewmodel.codeInput.getValue()
                    viewmodelCodeInputJavaLangObjectNull = viewmodelCodeInput.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both adapters receive the progress LiveData object itself, or null when no viewmodel
            // is set.
            ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.btnFinish, viewmodelProgress);
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelProgress);
        }
        // The click listener and the text watcher go on only during a full refresh and stay
        // attached through later partial passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFinish.setOnClickListener(finishClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the view when the text is unchanged, so echoing
            // a typed value back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewmodelCodeInputJavaLangObjectNull);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.dorvaro.appforemp.ui.auth.ConfirmCodeViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // mViewmodel is read once into a local, and the click is ignored while it is null.
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onConfirmCodeClick();
        }
    }
}
