/*
 * Connects the add-operational-info form to an AddOiViewModel. A dirty-flag bit mask holds the
 * pending work: setViewmodel and the observable change callbacks set bits and request a rebind.
 * executeBindings then takes a snapshot of the mask and clears it. It re-reads only the view-model
 * values whose bits are set, re-registers observers on them, and pushes the results into the views
 * as text, background colours and visibility. Clicks come back through _internalCallbackOnClick,
 * and text typed into the note field is written back into the current OperationalInfo by an
 * inverse listener.
 */
package ru.dorvaro.appforemp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo;
import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.ui.oi.add.AddOiViewModel;
import ru.dorvaro.appforemp.utils.binding.BindingAdapterKt;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

/**
 * Implementing OnClickListener.Listener lets all six click listeners built in the constructor
 * share one dispatch method, keyed by the source number each listener was created with.
 */
public class FragmentAddOiBindingImpl extends FragmentAddOiBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings only collects views that carry binding tags or that
     * are listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id. These take slots 14 to
     * 37, and the tagged views take slots 0 to 13, which is why the constructor clears the tag on
     * each of those.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each index here must match the cast used for that slot in the private constructor; for
        // example, R.id.addOi goes to slot 37, which is passed as the first LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView3, 14);
        sViewsWithIds.put(R.id.address_title, 15);
        sViewsWithIds.put(R.id.address_img, 16);
        sViewsWithIds.put(R.id.oi_type, 17);
        sViewsWithIds.put(R.id.oi_type_title, 18);
        sViewsWithIds.put(R.id.oi_type_spinner, 19);
        sViewsWithIds.put(R.id.start_at_title, 20);
        sViewsWithIds.put(R.id.end_at_title, 21);
        sViewsWithIds.put(R.id.services_title, 22);
        sViewsWithIds.put(R.id.services_img, 23);
        sViewsWithIds.put(R.id.view_after_services, 24);
        sViewsWithIds.put(R.id.resp, 25);
        sViewsWithIds.put(R.id.resp_title, 26);
        sViewsWithIds.put(R.id.resp_spinner, 27);
        sViewsWithIds.put(R.id.view_after_resp, 28);
        sViewsWithIds.put(R.id.reason, 29);
        sViewsWithIds.put(R.id.reason_title, 30);
        sViewsWithIds.put(R.id.reason_spinner, 31);
        sViewsWithIds.put(R.id.view_after_reason, 32);
        sViewsWithIds.put(R.id.what, 33);
        sViewsWithIds.put(R.id.what_title, 34);
        sViewsWithIds.put(R.id.what_spinner, 35);
        sViewsWithIds.put(R.id.view_after_what, 36);
        sViewsWithIds.put(R.id.addOi, 37);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    private InverseBindingListener etNoteValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the note field. It walks the chain view model, mOi, then mOi's
        // current value, and stores the text only if every link is non-null; otherwise the typed
        // text stays only in the EditText.
        @Override
        public void onChange() {
            // Inverse of viewmodel.mOi.note
            //         is viewmodel.mOi.get().setNote((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNoteValue);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.mOi
            ObservableField<OperationalInfo> viewmodelMOi = null;
            // viewmodel.mOi != null
            boolean viewmodelMOiJavaLangObjectNull = false;
            // viewmodel
            AddOiViewModel viewmodel = mViewmodel;
            // viewmodel.mOi.get()
            OperationalInfo viewmodelMOiGet = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelMOi = viewmodel.getMOi();

                viewmodelMOiJavaLangObjectNull = (viewmodelMOi) != (null);
                if (viewmodelMOiJavaLangObjectNull) {

                    viewmodelMOiGet = viewmodelMOi.get();

                    // A null OperationalInfo means there is no record to receive the note, so the
                    // edit is dropped.
                    if (viewmodelMOiGet != null) {
                        viewmodelMOiGet.setNote(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewmodel.servicesBackgroundColor
        flag 1 (0x2L): viewmodel.mOi
        flag 2 (0x4L): viewmodel.noteBackgroundColor
        flag 3 (0x8L): viewmodel.btnAddOiVisibility
        flag 4 (0x10L): viewmodel.addressBackgroundColor
        flag 5 (0x20L): viewmodel.progressVisibility
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): all bindings
        flag 8 (0x100L): viewmodel.mOi.endAt != null
        flag 9 (0x200L): viewmodel.mOi.endAt == null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * The number each listener is built with is the sourceId used in _internalCallbackOnClick, so
     * field names and source numbers differ: mCallback36 is source 1, and mCallback41 is source 6.
     */
    @NonNull
    private final View.OnClickListener mCallback39;
    @NonNull
    private final View.OnClickListener mCallback36;
    @NonNull
    private final View.OnClickListener mCallback37;
    @NonNull
    private final View.OnClickListener mCallback40;
    @NonNull
    private final View.OnClickListener mCallback38;
    @NonNull
    private final View.OnClickListener mCallback41;


    public FragmentAddOiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 38 views, slots 0 to 37. This size must
        // cover the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments to super are positional, so each cast slot must line up with the superclass
     * parameter it fills. The 6 is the number of observable slots, which are numbered 0 to 5 in
     * onFieldChange.
     */
    private FragmentAddOiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[37]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[16]
            , (TextView) bindings[15]
            , (Button) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[21]
            , (EditText) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[17]
            , (Spinner) bindings[19]
            , (TextView) bindings[18]
            , (ProgressBar) bindings[13]
            , (ConstraintLayout) bindings[29]
            , (Spinner) bindings[31]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[25]
            , (Spinner) bindings[27]
            , (TextView) bindings[26]
            , (ScrollView) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[23]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[32]
            , (View) bindings[28]
            , (View) bindings[24]
            , (View) bindings[36]
            , (ConstraintLayout) bindings[33]
            , (Spinner) bindings[35]
            , (TextView) bindings[34]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer hold layout bookkeeping in their tag.
        this.address.setTag(null);
        this.btnAddOi.setTag(null);
        this.endAt.setTag(null);
        this.etNoteValue.setTag(null);
        // The superclass receives no reference to slots 0 and 1, so this class keeps them itself.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.note.setTag(null);
        this.progressBar.setTag(null);
        this.services.setTag(null);
        this.startAt.setTag(null);
        this.tvAddressValue.setTag(null);
        this.tvEndAtValue.setTag(null);
        this.tvServicesValue.setTag(null);
        this.tvStartAtValue.setTag(null);
        // Associates the root view with this binding, so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 4);
        // Listeners are created after all the views are assigned. They hold this binding and only
        // call into the view model when clicked.
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 5);
        mCallback38 = new OnClickListener(this, 3);
        mCallback41 = new OnClickListener(this, 6);
        // Called last, so the first executeBindings sees every field and listener in place. It
        // narrows the initial all-ones mask to the single all-bindings flag and schedules that
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 is enough for a full refresh, because every mask tested in
                // executeBindings includes 0x80, so every block runs, including the one-time
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1 before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts, and it is the id notified in
        // setViewmodel. Any other id returns false so the caller can tell the variable is not used
        // here. An object of the wrong type under id 5 fails the cast.
        if (5 == variableId) {
            setViewmodel((AddOiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AddOiViewModel Viewmodel) {
        // Flag 6 (0x40) is part of every value mask, so swapping the view model refreshes all
        // bound values on the next pass. notifyPropertyChanged(5) tells anyone observing this
        // binding that its viewmodel property changed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Each case sets dirty bit 1 << slot; for
        // example, slot 3 sets 0x8. Returning true asks for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelServicesBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelMOi((ObservableField<OperationalInfo>) object, fieldId);
            case 2 :
                return onChangeViewmodelNoteBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelBtnAddOiVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelAddressBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelServicesBackgroundColor(MutableLiveData<Integer> ViewmodelServicesBackgroundColor, int fieldId) {
        // Only fieldId 0, the change reported for the value as a whole, marks the field dirty.
        // Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMOi(ObservableField<OperationalInfo> ViewmodelMOi, int fieldId) {
        // mOi is tracked as a whole object. A change made inside the held OperationalInfo only
        // reaches the views if mOi reports it under fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNoteBackgroundColor(MutableLiveData<Integer> ViewmodelNoteBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnAddOiVisibility(MutableLiveData<Boolean> ViewmodelBtnAddOiVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressBackgroundColor(MutableLiveData<Integer> ViewmodelAddressBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressVisibility(MutableLiveData<Boolean> ViewmodelProgressVisibility, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> viewmodelServicesBackgroundColor = null;
        Integer viewmodelServicesBackgroundColorJavaLangInteger = null;
        MutableLiveData<Integer> viewmodelNoteBackgroundColor = null;
        Integer viewmodelNoteBackgroundColorJavaLangInteger = null;
        MutableLiveData<Boolean> viewmodelBtnAddOiVisibility = null;
        Boolean viewmodelBtnAddOiVisibilityJavaLangBoolean = null;
        MutableLiveData<Integer> viewmodelAddressBackgroundColor = null;
        Integer viewmodelAddressBackgroundColorJavaLangInteger = null;
        MutableLiveData<Boolean> viewmodelProgressVisibility = null;
        Boolean viewmodelProgressVisibilityJavaLangBoolean = null;
        ObservableField<OperationalInfo> viewmodelMOi = null;
        OperationalInfo viewmodelMOiGet = null;
        AddOiViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
        boolean viewmodelMOiJavaLangObjectNull = false;
        String viewmodelMOiNote = null;
        String viewmodelMOiEndAt = null;
        String viewmodelMOiStartAt = null;
        String viewmodelMOiServiceListStr = null;
        String viewmodelMOiHouseIdsStr = null;
        boolean viewmodelMOiEndAtJavaLangObjectNull = false;
        String tvEndAtValueAndroidStringAddOiTitleNotSetted = null;

        // 0xff covers flags 0 to 7. Flags 8 and 9 are only ever set inside this method, on the
        // local copy.
        if (((dirtyFlags & 0xffL) != 0)) {


            // 0xc1 is all bindings (0x80), the view model (0x40) and servicesBackgroundColor
            // (0x1). The colour is re-read when any of these three changed.
            if (((dirtyFlags & 0xc1L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.servicesBackgroundColor
                    viewmodelServicesBackgroundColor = viewmodel.getServicesBackgroundColor();
                }
                // Slot 0 is re-pointed at the current LiveData, which is null when there is no
                // view model, so later changes from it set flag 0 through onFieldChange.
                updateLiveDataRegistration(0, viewmodelServicesBackgroundColor);


                if (viewmodelServicesBackgroundColor != null) {
                    // read viewmodel.servicesBackgroundColor.getValue()
                    viewmodelServicesBackgroundColorJavaLangInteger = viewmodelServicesBackgroundColor.getValue();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.mOi
                    viewmodelMOi = viewmodel.getMOi();
                }
                // mOi is observed as an ObservableField, not as LiveData, so it uses
                // updateRegistration. Its changes come in as slot 1.
                updateRegistration(1, viewmodelMOi);


                // read viewmodel.mOi != null
                viewmodelMOiJavaLangObjectNull = (viewmodelMOi) != (null);
                if (viewmodelMOiJavaLangObjectNull) {


                    // read viewmodel.mOi.get()
                    viewmodelMOiGet = viewmodelMOi.get();
                }
                // A null OperationalInfo leaves all five strings null. The text views are then
                // cleared, and the end date shows the not-set placeholder.
                if (viewmodelMOiGet != null) {

                    // read viewmodel.mOi.get().getEndAt()
                    viewmodelMOiEndAt = viewmodelMOiGet.getEndAt();
                    // read viewmodel.mOi.get().getStartAt()
                    viewmodelMOiStartAt = viewmodelMOiGet.getStartAt();
                    // read viewmodel.mOi.get().getServiceListStr()
                    viewmodelMOiServiceListStr = viewmodelMOiGet.getServiceListStr();
                    // read viewmodel.mOi.get().getNote()
                    viewmodelMOiNote = viewmodelMOiGet.getNote();
                    // read viewmodel.mOi.get().getHouseIdsStr()
                    viewmodelMOiHouseIdsStr = viewmodelMOiGet.getHouseIdsStr();
                }
                // read viewmodel.mOi.endAt == null
                viewmodelMOiEndAtJavaLangObjectNull = (viewmodelMOiEndAt) == (null);
                // Flags 8 and 9 record which branch of the end-date choice was taken, and they go
                // into the local copy only.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodelMOiEndAtJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xc4 refreshes the note background when the view model, the note colour LiveData
            // (0x4) or everything is dirty.
            if (((dirtyFlags & 0xc4L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.noteBackgroundColor
                    viewmodelNoteBackgroundColor = viewmodel.getNoteBackgroundColor();
                }
                updateLiveDataRegistration(2, viewmodelNoteBackgroundColor);


                if (viewmodelNoteBackgroundColor != null) {
                    // read viewmodel.noteBackgroundColor.getValue()
                    viewmodelNoteBackgroundColorJavaLangInteger = viewmodelNoteBackgroundColor.getValue();
                }
            }
            // 0xc8 adds flag 3, for the add button's visibility LiveData.
            if (((dirtyFlags & 0xc8L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.btnAddOiVisibility
                    viewmodelBtnAddOiVisibility = viewmodel.getBtnAddOiVisibility();
                }
                updateLiveDataRegistration(3, viewmodelBtnAddOiVisibility);


                if (viewmodelBtnAddOiVisibility != null) {
                    // read viewmodel.btnAddOiVisibility.getValue()
                    viewmodelBtnAddOiVisibilityJavaLangBoolean = viewmodelBtnAddOiVisibility.getValue();
                }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.addressBackgroundColor
                    viewmodelAddressBackgroundColor = viewmodel.getAddressBackgroundColor();
                }
                updateLiveDataRegistration(4, viewmodelAddressBackgroundColor);


                if (viewmodelAddressBackgroundColor != null) {
                    // read viewmodel.addressBackgroundColor.getValue()
                    viewmodelAddressBackgroundColorJavaLangInteger = viewmodelAddressBackgroundColor.getValue();
                }
            }
            // 0xe0 adds flag 5, for the progress bar's visibility LiveData.
            if (((dirtyFlags & 0xe0L) != 0)) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // read viewmodel.progressVisibility
                    viewmodelProgressVisibility = viewmodel.getProgressVisibility();
                }
                updateLiveDataRegistration(5, viewmodelProgressVisibility);


                if (viewmodelProgressVisibility != null) {
                    // read viewmodel.progressVisibility.getValue()
                    viewmodelProgressVisibilityJavaLangBoolean = viewmodelProgressVisibility.getValue();
                }
            }
        }

        // The end date shows the add_oi_title_not_setted string when endAt is null, and endAt
        // itself otherwise. An empty endAt is not null, so it is shown as empty text rather than
        // the placeholder.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewmodel.mOi.endAt == null ? @string/add_oi_title_not_setted : viewmodel.mOi.endAt
                tvEndAtValueAndroidStringAddOiTitleNotSetted = ((viewmodelMOiEndAtJavaLangObjectNull) ? (tvEndAtValue.getResources().getString(R.string.add_oi_title_not_setted)) : (viewmodelMOiEndAt));
        }

        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter receives the LiveData object itself rather than the Integer read from it
            // above.
            BindingAdapterKt.setBackgroundColor(this.address, viewmodelAddressBackgroundColor);
        }
        // Runs only on a full invalidation (0x80), so the click listeners and the text watcher are
        // attached once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.address.setOnClickListener(mCallback36);
            this.btnAddOi.setOnClickListener(mCallback41);
            this.endAt.setOnClickListener(mCallback38);
            // Only the after-change hook is set. Every edit of the note field therefore triggers
            // etNoteValueandroidTextAttrChanged, which writes the text back into OperationalInfo.
            TextViewBindingAdapter.setTextWatcher(this.etNoteValue, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNoteValueandroidTextAttrChanged);
            this.note.setOnClickListener(mCallback40);
            this.services.setOnClickListener(mCallback39);
            this.startAt.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The button gets its visibility from the Boolean LiveData, passed through whole to
            // the shared visibility adapter.
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.btnAddOi, viewmodelBtnAddOiVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This keeps a note that has just been written back from resetting the EditText while
            // the user types.
            TextViewBindingAdapter.setText(this.etNoteValue, viewmodelMOiNote);
            TextViewBindingAdapter.setText(this.tvAddressValue, viewmodelMOiHouseIdsStr);
            TextViewBindingAdapter.setText(this.tvEndAtValue, tvEndAtValueAndroidStringAddOiTitleNotSetted);
            TextViewBindingAdapter.setText(this.tvServicesValue, viewmodelMOiServiceListStr);
            TextViewBindingAdapter.setText(this.tvStartAtValue, viewmodelMOiStartAt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdapterKt.setBackgroundColor(this.note, viewmodelNoteBackgroundColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The progress bar is shown or hidden from the progressVisibility LiveData, in the
            // same way as the add button.
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progressBar, viewmodelProgressVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Flag 0, or a view-model swap or full refresh, repaints the services row.
            BindingAdapterKt.setBackgroundColor(this.services, viewmodelServicesBackgroundColor);
        }
    }

    /**
     * sourceId is the number the click listener was built with: 1 address to selectAddresses, 2
     * startAt to selectStartDate, 3 endAt to selectEndDate, 4 services to selectServices, 5 note
     * to onClickNote, and 6 btnAddOi to addOi. Without a view model, each click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        AddOiViewModel viewmodel = mViewmodel;


        switch(sourceId) {
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectServices();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectAddresses();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectStartDate();
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onClickNote();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectEndDate();
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // This button's visibility follows btnAddOiVisibility, but the click itself is
                    // not gated here beyond the null check.
                    viewmodel.addOi();
                }
                break;
            }
        }
    }
}
