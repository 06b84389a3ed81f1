/*
 * Binds an OiInfoTabViewModel to a swipe-to-refresh detail screen. Type, status and note texts
 * come from the viewmodel's observable OperationalInfo, while period, reason, resp and services
 * texts, two container visibilities and the refresh indicator come from its LiveData fields. Each
 * observed field and the viewmodel itself own one bit in mDirtyFlags. Change callbacks and
 * setViewmodel set bits and request a rebind, and executeBindings later takes and clears the bits
 * under the object lock, re-reads only the affected fields, re-registers observers and pushes
 * values into the views. A click on the status edit button comes back through
 * _internalCallbackOnClick and calls the viewmodel's changeStatus.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.binding.BindingAdapterKt;
import ru.dorvaro.appforemp.utils.binding.TextViewBindingKt;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

/**
 * Implements the click callback interface, so the single listener object built in the constructor
 * can forward clicks here along with a source id.
 */
public class FragmentOiInfoNewBindingImpl extends FragmentOiInfoNewBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots in the bindings array;
        // status_label takes slot 13, the last of the 14 slots mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_label, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Containers kept for visibility binding: slot 10 follows respVisibility and slot 6 follows
     * serviceVisibility, while slot 2 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOiInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, indices 0 to 13, and hands the filled array to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOiInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching the localFieldId cases 0 to 7 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate that view.
        this.editStatusImg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.note.setTag(null);
        this.period.setTag(null);
        this.reason.setTag(null);
        this.resp.setTag(null);
        this.services.setTag(null);
        this.statusValue.setTag(null);
        this.swipeRefresh.setTag(null);
        this.type.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback32 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind request, so the first executeBindings pass fills every view
        // and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x200 bit, replacing the initial -1. Every mask tested in
                // executeBindings includes 0x200, so this bit alone forces every field to be
                // re-read and every view updated.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including a bit set by a field change that
            // arrived after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the viewmodel. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not accepted.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x100 marks a viewmodel swap. Every field mask includes 0x100, so all eight fields
            // are re-read from the new viewmodel and their registrations move to its objects.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property id 5, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings: 0 reason, 1 mOperationalInfo,
        // 2 respVisibility, 3 respValue, 4 swipeRefresh, 5 serviceVisibility, 6 serviceValue, 7
        // periodValue. The cast must match what was registered under that id, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelReasonValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMOperationalInfo((androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo>) object, fieldId);
            case 2 :
                return onChangeViewmodelRespVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelRespValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelSwipeRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelServiceVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelServiceValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelPeriodValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelReasonValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelReasonValue, int fieldId) {
        // fieldId 0 means the whole observable value changed. It sets bit 0x1 and returns true so
        // a rebind is scheduled; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMOperationalInfo(androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo> ViewmodelMOperationalInfo, int fieldId) {
        // Uses the same pattern with bit 0x2. The three OperationalInfo text views share this bit,
        // so any change to the held object rewrites type, status and note together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRespVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelRespVisibility, int fieldId) {
        // Bit 0x4 is for respVisibility, and the handlers below use 0x8, 0x10, 0x20, 0x40 and 0x80
        // in the same order as the localFieldIds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRespValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRespValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSwipeRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSwipeRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelServiceVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelServiceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelServiceValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelServiceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPeriodValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPeriodValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSwipeRefresh = null;
        java.lang.Boolean viewmodelSwipeRefreshGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRespValue = null;
        java.lang.String viewmodelRespValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelServiceVisibility = null;
        java.lang.Boolean viewmodelServiceVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelRespVisibility = null;
        java.lang.Boolean viewmodelRespVisibilityGetValue = null;
        ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo viewmodelMOperationalInfoGet = null;
        java.lang.String viewmodelMOperationalInfoGetTypeStr = null;
        java.lang.String viewmodelMOperationalInfoGetNote = null;
        java.lang.String viewmodelMOperationalInfoGetStatusStr = null;
        // A null viewmodel is allowed: every read below checks for null, so the locals stay null
        // and the registrations are dropped.
        ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPeriodValue = null;
        java.lang.String viewmodelPeriodValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelReasonValue = null;
        java.lang.String viewmodelReasonValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelServiceValue = null;
        java.lang.String viewmodelServiceValueGetValue = null;
        androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo> viewmodelMOperationalInfo = null;

        // 0x3ff covers all ten bits, so a pass with no bit set skips every read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // read viewmodel
            viewmodel = mViewmodel;


            // Each block runs when its own field bit, the viewmodel bit 0x100 or the full-rebind
            // bit 0x200 is set. For example, a reason change sets 0x1: 0x1 & 0x301 is nonzero, so
            // reason is re-read, while 0x1 & 0x302 is zero, so the OperationalInfo views are left
            // alone.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewmodel.getReasonValue()
                    viewmodelReasonValue = null;
                if (viewmodel != null) {
                    // read viewmodel.getReasonValue()
                    viewmodelReasonValue = viewmodel.getReasonValue();
                }

                // Re-registers id 0 on the current LiveData each time this block runs, so after a
                // viewmodel swap the binding observes the new object instead of the old one.
                updateLiveDataRegistration(0, viewmodelReasonValue);


                if (viewmodelReasonValue != null) {
                    // read viewmodel.getReasonValue().getValue()
                    viewmodelReasonValueGetValue = viewmodelReasonValue.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewmodel.mOperationalInfo
                    viewmodelMOperationalInfo = null;
                if (viewmodel != null) {
                    // read viewmodel.mOperationalInfo
                    viewmodelMOperationalInfo = viewmodel.getMOperationalInfo();
                }

                // The ObservableField is registered with updateRegistration rather than the
                // LiveData form, but under id 1, the id onFieldChange dispatches on.
                updateRegistration(1, viewmodelMOperationalInfo);


                if (viewmodelMOperationalInfo != null) {
                    // read viewmodel.mOperationalInfo.get()
                    viewmodelMOperationalInfoGet = viewmodelMOperationalInfo.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewmodel.getRespVisibility()
                    viewmodelRespVisibility = null;
                if (viewmodel != null) {
                    // read viewmodel.getRespVisibility()
                    viewmodelRespVisibility = viewmodel.getRespVisibility();
                }

                updateLiveDataRegistration(2, viewmodelRespVisibility);


                if (viewmodelRespVisibility != null) {
                    // read viewmodel.getRespVisibility().getValue()
                    viewmodelRespVisibilityGetValue = viewmodelRespVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewmodel.getRespValue()
                    viewmodelRespValue = null;
                if (viewmodel != null) {
                    // read viewmodel.getRespValue()
                    viewmodelRespValue = viewmodel.getRespValue();
                }

                updateLiveDataRegistration(3, viewmodelRespValue);


                if (viewmodelRespValue != null) {
                    // read viewmodel.getRespValue().getValue()
                    viewmodelRespValueGetValue = viewmodelRespValue.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewmodel.getSwipeRefresh()
                    viewmodelSwipeRefresh = null;
                if (viewmodel != null) {
                    // read viewmodel.getSwipeRefresh()
                    viewmodelSwipeRefresh = viewmodel.getSwipeRefresh();
                }

                updateLiveDataRegistration(4, viewmodelSwipeRefresh);


                if (viewmodelSwipeRefresh != null) {
                    // read viewmodel.getSwipeRefresh().getValue()
                    viewmodelSwipeRefreshGetValue = viewmodelSwipeRefresh.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewmodel.getServiceVisibility()
                    viewmodelServiceVisibility = null;
                if (viewmodel != null) {
                    // read viewmodel.getServiceVisibility()
                    viewmodelServiceVisibility = viewmodel.getServiceVisibility();
                }

                updateLiveDataRegistration(5, viewmodelServiceVisibility);


                if (viewmodelServiceVisibility != null) {
                    // read viewmodel.getServiceVisibility().getValue()
                    viewmodelServiceVisibilityGetValue = viewmodelServiceVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewmodel.getServiceValue()
                    viewmodelServiceValue = null;
                if (viewmodel != null) {
                    // read viewmodel.getServiceValue()
                    viewmodelServiceValue = viewmodel.getServiceValue();
                }

                updateLiveDataRegistration(6, viewmodelServiceValue);


                if (viewmodelServiceValue != null) {
                    // read viewmodel.getServiceValue().getValue()
                    viewmodelServiceValueGetValue = viewmodelServiceValue.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewmodel.getPeriodValue()
                    viewmodelPeriodValue = null;
                if (viewmodel != null) {
                    // read viewmodel.getPeriodValue()
                    viewmodelPeriodValue = viewmodel.getPeriodValue();
                }

                updateLiveDataRegistration(7, viewmodelPeriodValue);


                if (viewmodelPeriodValue != null) {
                    // read viewmodel.getPeriodValue().getValue()
                    viewmodelPeriodValueGetValue = viewmodelPeriodValue.getValue();
                }
            }
            // Runs after the mOperationalInfo block so it uses the object just read. A null
            // viewmodel, null field or null held value leaves all three strings null.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewmodel.mOperationalInfo.get().getTypeStr()
                    viewmodelMOperationalInfoGetTypeStr = null;
                    // read viewmodel.mOperationalInfo.get().getNote()
                    viewmodelMOperationalInfoGetNote = null;
                    // read viewmodel.mOperationalInfo.get().getStatusStr()
                    viewmodelMOperationalInfoGetStatusStr = null;

                if (viewmodelMOperationalInfoGet != null) {
                    // read viewmodel.mOperationalInfo.get().getTypeStr()
                    viewmodelMOperationalInfoGetTypeStr = viewmodelMOperationalInfoGet.getTypeStr();
                    // read viewmodel.mOperationalInfo.get().getNote()
                    viewmodelMOperationalInfoGetNote = viewmodelMOperationalInfoGet.getNote();
                    // read viewmodel.mOperationalInfo.get().getStatusStr()
                    viewmodelMOperationalInfoGetStatusStr = viewmodelMOperationalInfoGet.getStatusStr();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only on a full rebind (0x200), since mCallback32 is final
            // and never changes.
            this.editStatusImg.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Passes the LiveData itself, not its current value, to the adapter that shows or
            // hides the slot-10 container.
            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.mboundView10, viewmodelRespVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.mboundView6, viewmodelServiceVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // All three OperationalInfo texts are rewritten together because they share bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, viewmodelMOperationalInfoGetNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, viewmodelMOperationalInfoGetStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewmodelMOperationalInfoGetTypeStr);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // setMutableText receives the LiveData object rather than an extracted string.
            TextViewBindingKt.setMutableText(this.period, viewmodelPeriodValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingKt.setMutableText(this.reason, viewmodelReasonValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingKt.setMutableText(this.resp, viewmodelRespValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingKt.setMutableText(this.services, viewmodelServiceValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The refresh indicator adapter is given the swipeRefresh LiveData itself.
            BindingAdapterKt.bindRefreshStatus(this.swipeRefresh, viewmodelSwipeRefresh);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabViewModel viewmodel = mViewmodel;



        // Reads mViewmodel once into a local, so the null check and the call use the same object.
        // A click before any viewmodel is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // sourceId is not checked because this binding creates only one click callback, with
            // id 1.
            viewmodel.changeStatus();
        }
    }
}
