/*
 * Concrete binding for fragment_work_details_feed_tab that wires a message EditText and two image
 * buttons to WorkDetailsViewModel. It observes three LiveData values as local fields 0 to 2
 * (messageError, sendBtnLiveDataEnable, messageText), each owning one dirty bit, while
 * setViewmodel owns 0x8 and invalidateAll owns 0x10. executeBindings re-reads only the LiveData
 * whose own bit, or the model or invalidate bit, is set, then updates the EditText's error and
 * text and the send button's enabled state. Typed text flows back into messageText through an
 * inverse listener. Clicks on attach and send reach the model through _internalCallbackOnClick by
 * source id.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.BR;
import ru.dorvaro.appforemp.R;

/**
 * Implementing Listener lets each OnClickListener below call back into _internalCallbackOnClick
 * with its own source id.
 */
public class FragmentWorkDetailsFeedTabBindingImpl extends FragmentWorkDetailsFeedTabBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 6 are found by id; slots 0 to 3 (root, attach, send, message) carry no
        // entry, per the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_recycler_view, 4);
        sViewsWithIds.put(R.id.empty_tv, 5);
        sViewsWithIds.put(R.id.chat_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the EditText's text changes: it takes the text as a String and pushes it
            // into messageText, doing nothing if the model or its LiveData is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
            // viewmodel.getMessageText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMessageText = null;
            // viewmodel.getMessageText() != null
            boolean viewmodelMessageTextJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelMessageText = viewmodel.getMessageText();

                viewmodelMessageTextJavaLangObjectNull = (viewmodelMessageText) != (null);
                if (viewmodelMessageTextJavaLangObjectNull) {




                    // setValue must be called on the main thread. The new value sets 0x4 through
                    // onChangeViewmodelMessageText and flows back to setText in executeBindings.
                    // That adapter leaves the view alone when the content is unchanged, so the
                    // round trip stops.
                    viewmodelMessageText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentWorkDetailsFeedTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkDetailsFeedTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, ids 0 to 2, one per observed LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.attach.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.send.setTag(null);
        // Stores this binding on the root view for later lookups.
        setRootTag(root);
        // listeners
        mCallback47 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the attach and send cases in _internalCallbackOnClick.
        mCallback48 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; every mask in executeBindings includes it, and
                // only it installs the click listeners and text watcher.
                mDirtyFlags = 0x10L;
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
        // 5 is the viewmodel id; other ids are ignored and return false.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is the model bit and is part of each LiveData mask, so a new model re-reads
            // all three values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls: 0 is messageError, 1 is
        // sendBtnLiveDataEnable, 2 is messageText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMessageError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSendBtnLiveDataEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelMessageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMessageError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMessageError, int fieldId) {
        // Each handler marks only its own bit, and only for a whole-value change (BR._all); true
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSendBtnLiveDataEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSendBtnLiveDataEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMessageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMessageText, int fieldId) {
        if (fieldId == BR._all) {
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
        // Read and cleared in one locked step, so a change during this pass gets its own bit and
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMessageError = null;
        java.lang.Boolean viewmodelSendBtnLiveDataEnableGetValue = null;
        ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelMessageTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSendBtnLiveDataEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMessageText = null;
        java.lang.String viewmodelMessageErrorGetValue = null;

        // 0x1f is all five bits; each inner mask is one LiveData's own bit plus 0x8 and 0x10.
        // Example: a new messageError value leaves 0x1; 0x1 & 0x19 = 1 but 0x1 & 0x1a = 0 and 0x1
        // & 0x1c = 0, so only the error block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.messageError
                        viewmodelMessageError = viewmodel.getMessageError();
                    }
                    // Called even with null, so a model swap drops the observer on the old
                    // messageError.
                    updateLiveDataRegistration(0, viewmodelMessageError);


                    if (viewmodelMessageError != null) {
                        // read viewmodel.messageError.getValue()
                        viewmodelMessageErrorGetValue = viewmodelMessageError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.sendBtnLiveDataEnable
                        viewmodelSendBtnLiveDataEnable = viewmodel.getSendBtnLiveDataEnable();
                    }
                    updateLiveDataRegistration(1, viewmodelSendBtnLiveDataEnable);


                    if (viewmodelSendBtnLiveDataEnable != null) {
                        // read viewmodel.sendBtnLiveDataEnable.getValue()
                        viewmodelSendBtnLiveDataEnableGetValue = viewmodelSendBtnLiveDataEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.messageText
                        viewmodelMessageText = viewmodel.getMessageText();
                    }
                    updateLiveDataRegistration(2, viewmodelMessageText);


                    if (viewmodelMessageText != null) {
                        // read viewmodel.messageText.getValue()
                        viewmodelMessageTextGetValue = viewmodelMessageText.getValue();
                    }
            }
        }
        // Wired only on invalidate-all, not per model: the listeners read mViewmodel when they
        // fire, so a later setViewmodel needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.attach.setOnClickListener(mCallback47);
            // Only the inverse listener is installed; the before, on and after text callbacks stay
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setMutableError gets the LiveData itself, not its current value.
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableError(this.message, viewmodelMessageError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the value snapshot, which is null when there is no model or no LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewmodelMessageTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setBindEnable also gets the LiveData rather than its value.
            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.send, viewmodelSendBtnLiveDataEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // 1 is attach (mCallback47) and 2 is send (mCallback48); with no model bound, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAttachImgClick();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.sendMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.messageError
        flag 1 (0x2L): viewmodel.sendBtnLiveDataEnable
        flag 2 (0x4L): viewmodel.messageText
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
