/*
 * Connects the finish-work fragment's views to a FinishWorkViewModel. It watches six observable
 * sources on the model and pushes their values into the enabled state of three buttons, the
 * visibility of the loading view and the photo section, and the comment text. Every change becomes
 * a bit in mDirtyFlags, set by setModel, onFieldChange or invalidateAll, followed by a rebind
 * request. executeBindings takes and clears those bits under the lock and updates only the views
 * whose bits are set. Typed comment text flows back into the model through an inverse listener,
 * and button clicks reach model methods through _internalCallbackOnClick by source id.
 */
package ru.dorvaro.appforemp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.finish.FinishWorkViewModel;

/**
 * Implements the callback listener interface so each of the three OnClickListener objects can
 * report its click back here with its own source id.
 */
public class FragmentFinishWorkBindingImpl extends FragmentFinishWorkBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 7 to 14 of the bindings
     * array; slots 0 to 6 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts from the bindings
        // array, for example slot 12 becomes the RecyclerView and slot 13 the bottom
        // ConstraintLayout.
        sViewsWithIds.put(R.id.scroll_container, 7);
        sViewsWithIds.put(R.id.sectionContent, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_title_description, 10);
        sViewsWithIds.put(R.id.divider_top, 11);
        sViewsWithIds.put(R.id.containerPhoto, 12);
        sViewsWithIds.put(R.id.buttons_bottom, 13);
        sViewsWithIds.put(R.id.divider_bottom, 14);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three click listeners are built once in the constructor. mCallback76 carries id 1
     * (camera), mCallback77 carries id 2 (gallery) and mCallback78 carries id 3 (add comment).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback77;
    @NonNull
    private final android.view.View.OnClickListener mCallback78;
    @NonNull
    private final android.view.View.OnClickListener mCallback76;

    /**
     * Two-way path for the comment field: on each text change it copies the EditText's text into
     * the model's etCommentLiveDataText. If the model or that field is null, the typed text is not
     * stored anywhere.
     */
    @NonNull
    private androidx.databinding.InverseBindingListener etCommentMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etCommentLiveDataText.get()
            String viewModelEtCommentLiveDataTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCommentMessage);
            // viewModel
            FinishWorkViewModel viewModel = mModel;
            // viewModel.etCommentLiveDataText != null
            boolean viewModelEtCommentLiveDataTextJavaLangObjectNull = false;
            // viewModel.etCommentLiveDataText
            androidx.databinding.ObservableField<java.lang.String> viewModelEtCommentLiveDataText = null;



            // One boolean is reused for both null checks, first on the model and then on its
            // ObservableField.
            viewModelEtCommentLiveDataTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEtCommentLiveDataTextJavaLangObjectNull) {


                viewModelEtCommentLiveDataText = viewModel.getEtCommentLiveDataText();

                viewModelEtCommentLiveDataTextJavaLangObjectNull = (viewModelEtCommentLiveDataText) != (null);
                if (viewModelEtCommentLiveDataTextJavaLangObjectNull) {




                    // Setting the ObservableField makes it report a change, which reaches
                    // onFieldChange case 5 and marks bit 0x20 for the next pass.
                    viewModelEtCommentLiveDataText.set(((java.lang.String) (viewModelEtCommentLiveDataTextGet)));
                }
            }
        }
    };

    public FragmentFinishWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, which covers the highest slot used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFinishWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable sources, local field ids 0 to 5, that executeBindings
        // registers. The view arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The bound views' tags are cleared once the views are resolved into fields.
        this.btnAddComment.setTag(null);
        this.btnFromCamera.setTag(null);
        this.btnFromGallery.setTag(null);
        this.etCommentMessage.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionPhoto.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback77 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        mCallback78 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback76 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        // Marks the first full pass; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. Bit 0x80 alone still passes every mask in
            // executeBindings (for example 0x80 & 0xc1 = 0x80), and it is the only bit that
            // attaches the click listeners and the text watcher.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has not yet run. This binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the model, is accepted; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setModel((FinishWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FinishWorkViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is in every per-source mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new
            // model re-reads all six sources and moves each registration to the new objects.
            mDirtyFlags |= 0x40L;
        }
        // Tells anyone observing this binding that property 4, the model, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under in executeBindings, and case n
        // sets bit 1<<n. Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBtnMakePhotoLiveDataEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoadingLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelBtnConfirmLiveDataEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelBtnGetGalleryPhotoLiveDataEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelSectionPhotoLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelEtCommentLiveDataText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBtnMakePhotoLiveDataEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBtnMakePhotoLiveDataEnable, int fieldId) {
        // Only fieldId 0, a change of the whole object, is handled; any other fieldId leaves the
        // flags as they are. The same pattern repeats in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // When the loading LiveData changes, only bit 0x2 is set, so the next pass
                    // re-runs just the 0xc2 block and updates only the loading view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBtnConfirmLiveDataEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBtnConfirmLiveDataEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBtnGetGalleryPhotoLiveDataEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBtnGetGalleryPhotoLiveDataEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSectionPhotoLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSectionPhotoLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEtCommentLiveDataText(androidx.databinding.ObservableField<java.lang.String> ModelEtCommentLiveDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelEtCommentLiveDataTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBtnMakePhotoLiveDataEnable = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelBtnMakePhotoLiveDataEnableGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingLiveDataVisibility = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingLiveDataVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBtnConfirmLiveDataEnable = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelBtnConfirmLiveDataEnableGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBtnGetGalleryPhotoLiveDataEnable = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelBtnGetGalleryPhotoLiveDataEnableGet = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelSectionPhotoLiveDataVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSectionPhotoLiveDataVisibility = null;
        // The model is read once here, so the whole pass uses one model. If it is null, every
        // source stays null.
        FinishWorkViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelEtCommentLiveDataText = null;
        boolean modelBtnMakePhotoLiveDataEnableJavaLangObjectNull = false;
        boolean modelLoadingLiveDataVisibilityJavaLangObjectNull = false;
        boolean modelBtnConfirmLiveDataEnableJavaLangObjectNull = false;
        boolean modelBtnGetGalleryPhotoLiveDataEnableJavaLangObjectNull = false;
        boolean modelSectionPhotoLiveDataVisibilityJavaLangObjectNull = false;
        boolean modelEtCommentLiveDataTextJavaLangObjectNull = false;

        // 0xff covers all eight bits; this first half only reads sources and updates
        // registrations, and the views are written in the second half.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the camera button's own bit 0x1 plus 0x40 (model changed) and 0x80
            // (full pass).
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read model != null
                    modelBtnMakePhotoLiveDataEnableJavaLangObjectNull = (model) != (null);
                    if (modelBtnMakePhotoLiveDataEnableJavaLangObjectNull) {


                        // read model.getBtnMakePhotoLiveDataEnable()
                        modelBtnMakePhotoLiveDataEnable = model.getBtnMakePhotoLiveDataEnable();
                    }
                    // Registers slot 0 on the current LiveData, which replaces any previous one.
                    // Passing null when the model is null stops watching the old source.
                    updateLiveDataRegistration(0, modelBtnMakePhotoLiveDataEnable);


                    if (modelBtnMakePhotoLiveDataEnable != null) {
                        // read model.getBtnMakePhotoLiveDataEnable().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelBtnMakePhotoLiveDataEnableGet = modelBtnMakePhotoLiveDataEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read model != null
                    modelLoadingLiveDataVisibilityJavaLangObjectNull = (model) != (null);
                    if (modelLoadingLiveDataVisibilityJavaLangObjectNull) {


                        // read model.getLoadingLiveDataVisibility()
                        modelLoadingLiveDataVisibility = model.getLoadingLiveDataVisibility();
                    }
                    // The loading LiveData goes into slot 1, which matches onFieldChange case 1.
                    updateLiveDataRegistration(1, modelLoadingLiveDataVisibility);


                    if (modelLoadingLiveDataVisibility != null) {
                        // read model.getLoadingLiveDataVisibility().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelLoadingLiveDataVisibilityGet = modelLoadingLiveDataVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read model != null
                    modelBtnConfirmLiveDataEnableJavaLangObjectNull = (model) != (null);
                    if (modelBtnConfirmLiveDataEnableJavaLangObjectNull) {


                        // read model.getBtnConfirmLiveDataEnable()
                        modelBtnConfirmLiveDataEnable = model.getBtnConfirmLiveDataEnable();
                    }
                    // Slot 2 holds the confirm-enable LiveData, which drives the add-comment
                    // button.
                    updateLiveDataRegistration(2, modelBtnConfirmLiveDataEnable);


                    if (modelBtnConfirmLiveDataEnable != null) {
                        // read model.getBtnConfirmLiveDataEnable().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelBtnConfirmLiveDataEnableGet = modelBtnConfirmLiveDataEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read model != null
                    modelBtnGetGalleryPhotoLiveDataEnableJavaLangObjectNull = (model) != (null);
                    if (modelBtnGetGalleryPhotoLiveDataEnableJavaLangObjectNull) {


                        // read model.getBtnGetGalleryPhotoLiveDataEnable()
                        modelBtnGetGalleryPhotoLiveDataEnable = model.getBtnGetGalleryPhotoLiveDataEnable();
                    }
                    // Slot 3 holds the gallery-enable LiveData.
                    updateLiveDataRegistration(3, modelBtnGetGalleryPhotoLiveDataEnable);


                    if (modelBtnGetGalleryPhotoLiveDataEnable != null) {
                        // read model.getBtnGetGalleryPhotoLiveDataEnable().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelBtnGetGalleryPhotoLiveDataEnableGet = modelBtnGetGalleryPhotoLiveDataEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read model != null
                    modelSectionPhotoLiveDataVisibilityJavaLangObjectNull = (model) != (null);
                    if (modelSectionPhotoLiveDataVisibilityJavaLangObjectNull) {


                        // read model.getSectionPhotoLiveDataVisibility()
                        modelSectionPhotoLiveDataVisibility = model.getSectionPhotoLiveDataVisibility();
                    }
                    // Slot 4 holds the section-photo visibility LiveData.
                    updateLiveDataRegistration(4, modelSectionPhotoLiveDataVisibility);


                    if (modelSectionPhotoLiveDataVisibility != null) {
                        // read model.getSectionPhotoLiveDataVisibility().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelSectionPhotoLiveDataVisibilityGet = modelSectionPhotoLiveDataVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    // read model != null
                    modelEtCommentLiveDataTextJavaLangObjectNull = (model) != (null);
                    if (modelEtCommentLiveDataTextJavaLangObjectNull) {


                        // read model.getEtCommentLiveDataText()
                        modelEtCommentLiveDataText = model.getEtCommentLiveDataText();
                    }
                    // The comment text is an ObservableField rather than LiveData, so it goes
                    // through updateRegistration into slot 5.
                    updateRegistration(5, modelEtCommentLiveDataText);


                    if (modelEtCommentLiveDataText != null) {
                        // read model.getEtCommentLiveDataText().get()
                        androidxDatabindingViewDataBindingSafeUnboxModelEtCommentLiveDataTextGet = modelEtCommentLiveDataText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter receives the LiveData object itself, not its unwrapped value.
            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.btnAddComment, modelBtnConfirmLiveDataEnable);
        }
        // Only a full pass (0x80) attaches the listeners; a model change (0x40) alone does not.
        // The click callbacks read mModel at click time, so they keep working after the model is
        // replaced.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddComment.setOnClickListener(mCallback78);
            this.btnFromCamera.setOnClickListener(mCallback76);
            this.btnFromGallery.setOnClickListener(mCallback77);
            // Installs only the inverse listener; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCommentMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.btnFromCamera, modelBtnMakePhotoLiveDataEnable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.btnFromGallery, modelBtnGetGalleryPhotoLiveDataEnable);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCommentMessage, androidxDatabindingViewDataBindingSafeUnboxModelEtCommentLiveDataTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Shows or hides the loading view from the LiveData passed in.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.loading, modelLoadingLiveDataVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shows or hides the photo section the same way, driven by flag 0x10.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.sectionPhoto, modelSectionPhotoLiveDataVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        FinishWorkViewModel model = mModel;



        // Runs on the click itself and reads mModel at that moment, so clicks go to the current
        // model. With a null model a click does nothing, and an unknown source id is ignored.
        switch(sourceId) {
            // Id 1 comes from mCallback76 on the camera button.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.makePhoto();
                }
                break;
            }
            // Id 2 comes from mCallback77 on the gallery button.
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.getPhotoFromGallery();
                }
                break;
            }
            // Id 3 comes from mCallback78 on the add-comment button.
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClickConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.btnMakePhotoLiveDataEnable
        flag 1 (0x2L): model.loadingLiveDataVisibility
        flag 2 (0x4L): model.btnConfirmLiveDataEnable
        flag 3 (0x8L): model.btnGetGalleryPhotoLiveDataEnable
        flag 4 (0x10L): model.sectionPhotoLiveDataVisibility
        flag 5 (0x20L): model.etCommentLiveDataText
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
