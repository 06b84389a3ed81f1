/*
 * Implements two-way binding between the fragment_cl_add_request views and a
 * CLAddRequestViewModel. Five viewmodel LiveData (floorText, requestText, createBtnProgress,
 * entranceText, flatText) each own an observer slot and a dirty bit. Two more bits mark a new
 * viewmodel and a full invalidation. Change callbacks and setViewmodel set bits under the instance
 * lock. executeBindings clears the bits, re-reads only the LiveData whose masks match, pushes text
 * into four edit fields and hands the progress LiveData to the button and progress-bar visibility
 * helpers. In the other direction, four InverseBindingListeners copy text typed into those fields
 * back into the matching LiveData.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.dorvaro.appforemp.R;

/**
 * Bit layout of mDirtyFlags: 0x1 floorText, 0x2 requestText, 0x4 createBtnProgress, 0x8
 * entranceText, 0x10 flatText, 0x20 viewmodel replaced, 0x40 full invalidation; 0x7f covers all
 * seven.
 */
public class FragmentClAddRequestBindingImpl extends FragmentClAddRequestBinding  {
    /**
     * Runs when the comment field's text changes, once executeBindings has attached it as a text
     * watcher; it copies the current text into viewmodel.requestText. If the viewmodel or its
     * requestText is null, the typed text is kept only in the field.
     */
    private InverseBindingListener commentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.requestText.getValue()
            //         is viewmodel.requestText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // viewmodel
            ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel = mViewmodel;
            // viewmodel.requestText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRequestText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.requestText != null
            boolean viewmodelRequestTextJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelRequestText = viewmodel.getRequestText();

                viewmodelRequestTextJavaLangObjectNull = (viewmodelRequestText) != (null);
                if (viewmodelRequestTextJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because text
                    // watchers fire there; the value change then comes back through
                    // onChangeViewmodelRequestText.
                    viewmodelRequestText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the comment listener, copying etEntranceValue's text into entranceText.
     */
    private InverseBindingListener etEntranceValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.entranceText.getValue()
            //         is viewmodel.entranceText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEntranceValue);
            // localize variables for thread safety
            // viewmodel.entranceText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEntranceText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel = mViewmodel;
            // viewmodel.entranceText != null
            boolean viewmodelEntranceTextJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEntranceText = viewmodel.getEntranceText();

                viewmodelEntranceTextJavaLangObjectNull = (viewmodelEntranceText) != (null);
                if (viewmodelEntranceTextJavaLangObjectNull) {




                    viewmodelEntranceText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying etFlatValue's text into flatText.
     */
    private InverseBindingListener etFlatValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.flatText.getValue()
            //         is viewmodel.flatText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFlatValue);
            // localize variables for thread safety
            // viewmodel.flatText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFlatText = null;
            // viewmodel.flatText != null
            boolean viewmodelFlatTextJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelFlatText = viewmodel.getFlatText();

                viewmodelFlatTextJavaLangObjectNull = (viewmodelFlatText) != (null);
                if (viewmodelFlatTextJavaLangObjectNull) {




                    viewmodelFlatText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying etFloorValue's text into floorText.
     */
    private InverseBindingListener etFloorValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.floorText.getValue()
            //         is viewmodel.floorText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFloorValue);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.floorText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFloorText = null;
            // viewmodel.floorText != null
            boolean viewmodelFloorTextJavaLangObjectNull = false;
            // viewmodel
            ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelFloorText = viewmodel.getFloorText();

                viewmodelFloorTextJavaLangObjectNull = (viewmodelFloorText) != (null);
                if (viewmodelFloorTextJavaLangObjectNull) {




                    viewmodelFloorText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 25 hold views without expressions, found by id. Slots 0 to 6 are the root,
        // etFlatValue, etEntranceValue, etFloorValue, comment, btnAddComment and progressBar,
        // which the constructor reads by fixed index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView3, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.address_title, 9);
        sViewsWithIds.put(R.id.tv_address_value, 10);
        sViewsWithIds.put(R.id.address_img, 11);
        sViewsWithIds.put(R.id.flat, 12);
        sViewsWithIds.put(R.id.flat_title, 13);
        sViewsWithIds.put(R.id.flat_img, 14);
        sViewsWithIds.put(R.id.entrance, 15);
        sViewsWithIds.put(R.id.entrance_title, 16);
        sViewsWithIds.put(R.id.floor, 17);
        sViewsWithIds.put(R.id.floor_title, 18);
        sViewsWithIds.put(R.id.ess, 19);
        sViewsWithIds.put(R.id.ess_title, 20);
        sViewsWithIds.put(R.id.tv_ess_value, 21);
        sViewsWithIds.put(R.id.ess_img, 22);
        sViewsWithIds.put(R.id.comment_title, 23);
        sViewsWithIds.put(R.id.containerPhoto, 24);
        sViewsWithIds.put(R.id.addRequest, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentClAddRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 sizes the array: one slot for each index 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentClAddRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, numbered 0 to 4 in onFieldChange. The casts
        // follow the parent constructor's parameter order, and each assumes the view at that index
        // has that type.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            );
        // The views that carry expressions were located through their tags; the tags are cleared
        // once each view is cached in a field.
        this.btnAddComment.setTag(null);
        this.comment.setTag(null);
        this.etEntranceValue.setTag(null);
        this.etFlatValue.setTag(null);
        this.etFloorValue.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Requests the first pass with bit 0x40, and only a pass with that bit attaches the four
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the initial -1L with exactly 0x40. Every
                // mask tested in executeBindings contains 0x40, so a full invalidation runs every
                // block.
                mDirtyFlags = 0x40L;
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
        // 5 is the variable id for the viewmodel; any other id returns false, meaning the variable
        // was not taken.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is part of all five per-LiveData masks, so a new viewmodel makes every LiveData
            // be re-read and re-registered. It lies outside 0x40, so the watchers are not attached
            // again; they read mViewmodel each time they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFloorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelRequestText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCreateBtnProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelEntranceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelFlatText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFloorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFloorText, int fieldId) {
        // A LiveData reports a value change with field id 0; setting 0x1 marks only the floor text
        // for re-reading, and returning true schedules the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRequestText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRequestText, int fieldId) {
        // Same as above for requestText, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCreateBtnProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCreateBtnProgress, int fieldId) {
        // Same for createBtnProgress, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEntranceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEntranceText, int fieldId) {
        // Same for entranceText, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFlatText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFlatText, int fieldId) {
        // Same for flatText, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change arriving mid-bind
            // sets fresh bits and brings another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null (or false) and keep that value when the viewmodel or a
        // LiveData is null, so setText then receives null.
        java.lang.String viewmodelFloorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRequestText = null;
        java.lang.Boolean viewmodelCreateBtnProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelCreateBtnProgress = null;
        java.lang.String viewmodelRequestTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEntranceText = null;
        java.lang.String viewmodelEntranceTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFloorText = null;
        java.lang.String viewmodelFlatTextGetValue = null;
        ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFlatText = null;

        // With no bit set, nothing is read; all the apply blocks below are skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // read viewmodel
            viewmodel = mViewmodel;
            // Example: a floorText change leaves 0x1. 0x1 & 0x61 is nonzero, while 0x1 & 0x62,
            // 0x64, 0x68 and 0x70 are all zero, so only floorText is re-read and only etFloorValue
            // gets new text below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.floorText
                        viewmodelFloorText = viewmodel.getFloorText();
                    }
                    // Points slot 0's observer at the LiveData just read, so after a viewmodel
                    // swap updates come from the new viewmodel only.
                    updateLiveDataRegistration(0, viewmodelFloorText);


                    if (viewmodelFloorText != null) {
                        // read viewmodel.floorText.getValue()
                        viewmodelFloorTextGetValue = viewmodelFloorText.getValue();
                    }
            }
            // requestText: slot 1, own bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.requestText
                        viewmodelRequestText = viewmodel.getRequestText();
                    }
                    updateLiveDataRegistration(1, viewmodelRequestText);


                    if (viewmodelRequestText != null) {
                        // read viewmodel.requestText.getValue()
                        viewmodelRequestTextGetValue = viewmodelRequestText.getValue();
                    }
            }
            // createBtnProgress: slot 2, own bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.createBtnProgress
                        viewmodelCreateBtnProgress = viewmodel.getCreateBtnProgress();
                    }
                    updateLiveDataRegistration(2, viewmodelCreateBtnProgress);


                    if (viewmodelCreateBtnProgress != null) {
                        // read viewmodel.createBtnProgress.getValue()
                        viewmodelCreateBtnProgressGetValue = viewmodelCreateBtnProgress.getValue();
                    }
            }
            // entranceText: slot 3, own bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.entranceText
                        viewmodelEntranceText = viewmodel.getEntranceText();
                    }
                    updateLiveDataRegistration(3, viewmodelEntranceText);


                    if (viewmodelEntranceText != null) {
                        // read viewmodel.entranceText.getValue()
                        viewmodelEntranceTextGetValue = viewmodelEntranceText.getValue();
                    }
            }
            // flatText: slot 4, own bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.flatText
                        viewmodelFlatText = viewmodel.getFlatText();
                    }
                    updateLiveDataRegistration(4, viewmodelFlatText);


                    if (viewmodelFlatText != null) {
                        // read viewmodel.flatText.getValue()
                        viewmodelFlatTextGetValue = viewmodelFlatText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The LiveData itself, possibly null, goes to both helpers: btnAddComment gets the
            // Opposite variant and progressBar the plain one, so both views follow the same
            // createBtnProgress flag.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBooleanOpposite(this.btnAddComment, viewmodelCreateBtnProgress);
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelCreateBtnProgress);
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // On the first pass this runs before the comment watcher is attached below, so this
            // initial setText does not reach commentandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, viewmodelRequestTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidation installs the four inverse listeners; the null before, on
            // and after callbacks leave the attribute-change listener as the only one attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEntranceValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEntranceValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFlatValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFlatValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFloorValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFloorValueandroidTextAttrChanged);
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // On the first pass the three number fields get their text after their watchers are
            // attached, so a text change made here can run the inverse listener, which writes the
            // text back into entranceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEntranceValue, viewmodelEntranceTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFlatValue, viewmodelFlatTextGetValue);
        }
        // Floor text is applied only when its own bit, a new viewmodel or a full invalidation is
        // pending.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFloorValue, viewmodelFloorTextGetValue);
        }
    }
}
