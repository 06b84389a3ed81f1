/*
 * Binds the feed tab layout to a FeedTabViewModel. Seven observable members of the viewmodel drive
 * the chat views: six MutableLiveData and one ObservableField set visibility, enablement, error
 * and text. Three click listeners and a text listener send user actions back to the viewmodel.
 * Change handlers only set bits in mDirtyFlags under the object lock; executeBindings later
 * snapshots and clears those bits, then re-reads and re-applies just the groups whose bits are
 * set. Bits 0x1 to 0x40 belong to observed slots 0 to 6, 0x80 marks a new viewmodel, and 0x100
 * marks a full rebind, the only case that attaches listeners.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dorvaro.appforemp.BR;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

/**
 * Implementing OnClickListener.Listener lets the three shared listener objects route every click
 * back here together with a numeric source id.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every bound view from this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        // Views that carry no binding expression are located by resource id and stored at array
        // indices 8 to 12, after the tagged views at indices 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_onboard_title, 8);
        sViewsWithIds.put(R.id.tv_onboard_description, 9);
        sViewsWithIds.put(R.id.feed_recycler_view, 10);
        sViewsWithIds.put(R.id.chat_line, 11);
        sViewsWithIds.put(R.id.container_attach, 12);
    }

    /**
     * Root view at index 0; it is kept only so its tag can be cleared in the constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries a source id (3, 1 and 2 here) and forwards to _internalCallbackOnClick
     * with it, so one dispatch method serves all three buttons.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;

    /**
     * Reverse direction of the message binding: each time the EditText text changes, the new text
     * is written into the viewmodel's message ObservableField.
     */
    @NonNull
    private InverseBindingListener messageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(message);
            FeedTabViewModel viewmodel = mViewmodel;
            // Both the viewmodel and its field may be null; the write happens only when both
            // exist, and otherwise the typed text stays only in the view.
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            boolean viewmodelJavaLangObjectNullboolViewmodelJavaLangObjectNullViewmodelGetMessageObservableFieldAndroidTextBoolean = false;
            androidx.databinding.ObservableField<java.lang.String> viewmodelMessageObservableField = null;
            if (viewmodelJavaLangObjectNull) {



                viewmodelMessageObservableField = viewmodel.getMessageObservableField();
                viewmodelJavaLangObjectNullboolViewmodelJavaLangObjectNullViewmodelGetMessageObservableFieldAndroidTextBoolean = (viewmodelMessageObservableField) != (null);
            }
            if (viewmodelJavaLangObjectNullboolViewmodelJavaLangObjectNullViewmodelGetMessageObservableFieldAndroidTextBoolean) {



                // Setting the field notifies the registration in slot 6, which sets bit 0x40 and
                // schedules setText back onto the same EditText.
                viewmodelMessageObservableField.set(((java.lang.String) (androidTextString)));
            }
        }
    };
    /**
     * This starting value is replaced with 0x100 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of bound views: indices 0 to 7 come from layout tags and 8 to 12
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots that onFieldChange handles; the array elements are
        // cast in the order the superclass constructor takes its view fields.
        super(bindingComponent, root, 7
                , (android.widget.ImageButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tags that marked these views in the layout once they have been mapped into
        // fields.
        this.attach.setTag(null);
        this.containerOnboard.setTag(null);
        this.ivCloseOnboard.setTag(null);
        this.layLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.progressBar.setTag(null);
        this.send.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback17 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback15 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        mCallback16 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass applies every value and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because every mask tested in executeBindings
            // contains 0x100 and so this bit alone refreshes all views.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x100 left by the constructor before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is recognised; any other id returns false so the caller knows nothing
        // was applied.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel Viewmodel) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x80 is part of every per-member mask, so a new viewmodel makes all seven members be
            // re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding under id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings; an unknown slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelAttachLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelSendBtnLiveDataEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewmodelMessageErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewmodelLoadingLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewmodelProgressAttachImageLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewmodelOnBoardVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewmodelMessageObservableField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelAttachLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAttachLiveDataVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id is ignored
        // and returns false. The six handlers below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is matched by mask 0x181, which re-reads attachLiveDataVisibility and
                // updates the attach button.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSendBtnLiveDataEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSendBtnLiveDataEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is matched by mask 0x182, which refreshes the send button's enabled
                // state.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelMessageErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMessageErrorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 is matched by mask 0x184, which refreshes the error shown on the message
                // field.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelLoadingLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLoadingLiveDataVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 is matched by mask 0x188, which refreshes the loading layout's
                // visibility.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelProgressAttachImageLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgressAttachImageLiveDataVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 is matched by mask 0x190, which refreshes the progress bar's
                // visibility.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelOnBoardVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOnBoardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 is matched by mask 0x1a0, which refreshes the onboarding container's
                // visibility.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelMessageObservableField(androidx.databinding.ObservableField<java.lang.String> ViewmodelMessageObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x40 is matched by mask 0x1c0, which copies the field's text into the
                // message EditText.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change arriving while views
        // are being updated sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a missing viewmodel or member reaches the view adapters as
        // null.
        java.lang.String viewmodelMessageObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMessageObservableField = null;
        ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAttachLiveDataVisibility = null;
        java.lang.Boolean viewmodelAttachLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSendBtnLiveDataEnable = null;
        java.lang.Boolean viewmodelSendBtnLiveDataEnableAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLoadingLiveDataVisibility = null;
        java.lang.Boolean viewmodelLoadingLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMessageErrorLiveData = null;
        java.lang.String viewmodelMessageErrorLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgressAttachImageLiveDataVisibility = null;
        java.lang.Boolean viewmodelProgressAttachImageLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOnBoardVisibility = null;
        java.lang.Boolean viewmodelOnBoardVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = null;

        // 0x1ff covers all nine bits; when no bit is set, no viewmodel member is read.
        if ((dirtyFlags & 0x1ffL) != 0) {



            // Example: if only the attach LiveData changed, dirtyFlags is 0x1, and 0x1 & 0x181 is
            // nonzero so this block runs, while 0x1 & 0x182 and each other mask give 0 and those
            // members are skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.attachLiveDataVisibility
                        viewmodelAttachLiveDataVisibility = viewmodel.getAttachLiveDataVisibility();
                    }
                    // Points the slot 0 observer at whatever LiveData the viewmodel returns now,
                    // so a replaced LiveData is watched instead of the previous one.
                    updateLiveDataRegistration(0, viewmodelAttachLiveDataVisibility);


                    if (viewmodelAttachLiveDataVisibility != null) {
                        // read viewmodel.attachLiveDataVisibility.getValue()
                        viewmodelAttachLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = viewmodelAttachLiveDataVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.sendBtnLiveDataEnable
                        viewmodelSendBtnLiveDataEnable = viewmodel.getSendBtnLiveDataEnable();
                    }
                    updateLiveDataRegistration(1, viewmodelSendBtnLiveDataEnable);


                    if (viewmodelSendBtnLiveDataEnable != null) {
                        // read viewmodel.sendBtnLiveDataEnable.getValue()
                        viewmodelSendBtnLiveDataEnableAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = viewmodelSendBtnLiveDataEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.messageErrorLiveData
                        viewmodelMessageErrorLiveData = viewmodel.getMessageErrorLiveData();
                    }
                    updateLiveDataRegistration(2, viewmodelMessageErrorLiveData);


                    if (viewmodelMessageErrorLiveData != null) {
                        // read viewmodel.messageErrorLiveData.getValue()
                        viewmodelMessageErrorLiveDataGetValue = viewmodelMessageErrorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadingLiveDataVisibility
                        viewmodelLoadingLiveDataVisibility = viewmodel.getLoadingLiveDataVisibility();
                    }
                    updateLiveDataRegistration(3, viewmodelLoadingLiveDataVisibility);


                    if (viewmodelLoadingLiveDataVisibility != null) {
                        // read viewmodel.loadingLiveDataVisibility.getValue()
                        viewmodelLoadingLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = viewmodelLoadingLiveDataVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressAttachImageLiveDataVisibility
                        viewmodelProgressAttachImageLiveDataVisibility = viewmodel.getProgressAttachImageLiveDataVisibility();
                    }
                    updateLiveDataRegistration(4, viewmodelProgressAttachImageLiveDataVisibility);


                    if (viewmodelProgressAttachImageLiveDataVisibility != null) {
                        // read viewmodel.progressAttachImageLiveDataVisibility.getValue()
                        viewmodelProgressAttachImageLiveDataVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = viewmodelProgressAttachImageLiveDataVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onBoardVisibility
                        viewmodelOnBoardVisibility = viewmodel.getOnBoardVisibility();
                    }
                    updateLiveDataRegistration(5, viewmodelOnBoardVisibility);


                    if (viewmodelOnBoardVisibility != null) {
                        // read viewmodel.onBoardVisibility.getValue()
                        viewmodelOnBoardVisibilityAndroidxLifecycleMutableLiveDataJavaLangBooleanValue = viewmodelOnBoardVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.messageObservableField
                        viewmodelMessageObservableField = viewmodel.getMessageObservableField();
                    }
                    // The ObservableField is registered through updateRegistration instead of the
                    // LiveData variant, but its changes still arrive in onFieldChange as slot 6.
                    updateRegistration(6, viewmodelMessageObservableField);


                    if (viewmodelMessageObservableField != null) {
                        // read viewmodel.messageObservableField.get()
                        viewmodelMessageObservableFieldGet = viewmodelMessageObservableField.get();
                    }
            }
        }
        // The applying phase reuses the reading phase's masks, so each view is updated exactly
        // when its source member was re-read.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.attach, viewmodelAttachLiveDataVisibility);
        }
        // The listeners and the text watcher do not depend on any viewmodel value, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.attach.setOnClickListener(mCallback16);
            this.ivCloseOnboard.setOnClickListener(mCallback15);
            // Only the change listener for the two-way binding is passed; the before, on and after
            // text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.containerOnboard, viewmodelOnBoardVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.layLoading, viewmodelLoadingLiveDataVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the error LiveData from the 0x184 block, or null when the viewmodel or
            // member is missing.
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableError(this.message, viewmodelMessageErrorLiveData);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs on 0x40, 0x80 or 0x100; with no viewmodel or no field the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewmodelMessageObservableFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelProgressAttachImageLiveDataVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.send, viewmodelSendBtnLiveDataEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel viewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // sourceId 1 comes from the close-onboarding icon, 2 from the attach button and 3 from the
        // send button; when no viewmodel is set, a click does nothing.
        switch(sourceId) {
            case 1: {

                viewmodel = mViewmodel;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Handles the click on ivCloseOnboard.
                    viewmodel.onClickCloseOnBoard();
                }
                break;
            }
            case 2: {

                viewmodel = mViewmodel;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Handles the click on the attach button.
                    viewmodel.attachImage();
                }
                break;
            }
            case 3: {

                viewmodel = mViewmodel;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Handles the click on the send button.
                    viewmodel.sendMessage();
                }
                break;
            }
        }
    }
}
