/*
 * Binds a request detail tab layout to a RequestDetailTabViewModel: it resolves the layout's views
 * into an 82-slot array, watches fifteen observable values of the model, and pushes their contents
 * into text, visibility and color setters. Changes arrive through onFieldChange or setModel, which
 * set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits
 * and refreshes only the views whose bits are set. Fifteen click listeners, attached on each full
 * pass started by invalidateAll, all route into _internalCallbackOnClick, which calls one model
 * method per source id and ignores clicks while no model is set.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.details.request.RequestDetailTabViewModel;

/**
 * Implementing the Listener interface lets this one object receive the clicks of all fifteen
 * listeners built in the constructor; the source id each listener is built with selects the case
 * in _internalCallbackOnClick.
 */
public class FragmentRequestInfoTabBindingImpl extends FragmentRequestInfoTabBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views that carry no binding expression but are still
        // handed to the superclass constructor; slots 40 to 81 are assigned here, one per id, in
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 40 because slots 0 to 39 are taken by views found through their
        // binding tags, which are exactly the forty views whose tags the constructor clears.
        sViewsWithIds.put(R.id.swipe_refresh, 40);
        sViewsWithIds.put(R.id.nested_scroll, 41);
        sViewsWithIds.put(R.id.container_request_done, 42);
        sViewsWithIds.put(R.id.tv_is_request_done, 43);
        sViewsWithIds.put(R.id.btn_is_request_done_yes, 44);
        sViewsWithIds.put(R.id.btn_is_request_done_no, 45);
        sViewsWithIds.put(R.id.tv_request_end_date, 46);
        sViewsWithIds.put(R.id.iv_alert_emerg, 47);
        sViewsWithIds.put(R.id.emergency_title, 48);
        sViewsWithIds.put(R.id.emergency_message, 49);
        sViewsWithIds.put(R.id.tv_alert_text, 50);
        sViewsWithIds.put(R.id.container_request_accept, 51);
        sViewsWithIds.put(R.id.tv_accept_request_title, 52);
        sViewsWithIds.put(R.id.tv_accept_request_descr, 53);
        sViewsWithIds.put(R.id.request_actions_title, 54);
        sViewsWithIds.put(R.id.recycler_request_actions, 55);
        sViewsWithIds.put(R.id.request_title, 56);
        sViewsWithIds.put(R.id.note_container, 57);
        sViewsWithIds.put(R.id.tags, 58);
        sViewsWithIds.put(R.id.check_list_container, 59);
        sViewsWithIds.put(R.id.check_list_label, 60);
        sViewsWithIds.put(R.id.status_label, 61);
        sViewsWithIds.put(R.id.edit_status_img, 62);
        sViewsWithIds.put(R.id.redline_label, 63);
        sViewsWithIds.put(R.id.redline_label_img, 64);
        sViewsWithIds.put(R.id.localAt_label, 65);
        sViewsWithIds.put(R.id.appointed_at_label, 66);
        sViewsWithIds.put(R.id.edit_appointed_at_img, 67);
        sViewsWithIds.put(R.id.price_label, 68);
        sViewsWithIds.put(R.id.edit_price_img, 69);
        sViewsWithIds.put(R.id.what_was_done_label, 70);
        sViewsWithIds.put(R.id.edit_what_was_done_img, 71);
        sViewsWithIds.put(R.id.resp_label, 72);
        sViewsWithIds.put(R.id.call_resp_img, 73);
        sViewsWithIds.put(R.id.emp_label, 74);
        sViewsWithIds.put(R.id.call_emp_img, 75);
        sViewsWithIds.put(R.id.aoh_label, 76);
        sViewsWithIds.put(R.id.aoh_call_img, 77);
        sViewsWithIds.put(R.id.contact_label, 78);
        sViewsWithIds.put(R.id.contact_call_img, 79);
        sViewsWithIds.put(R.id.email_label, 80);
        // The last slot is 81, so the array needs 82 entries, the size passed to mapBindings.
        sViewsWithIds.put(R.id.email_img, 81);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Check list row whose visibility follows checkListVisibility (bit 0x10); it and the other two
     * mboundView fields are held only here, since they are not among the superclass constructor
     * arguments.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and returns an 82-entry array: tagged views land in
     * slots 0 to 39 and the views listed in sViewsWithIds in slots 40 to 81.
     */
    public FragmentRequestInfoTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the resolved array and hands the shared views to the superclass by slot index, keeping
     * the three mboundView layouts for itself.
     */
    private FragmentRequestInfoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the count of observable slots, local field ids 0 to 14, that onFieldChange and
        // the registration calls in executeBindings share; each cast below must match the layout's
        // view type or a ClassCastException is thrown here.
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[66]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.ImageButton) bindings[75]
            , (android.widget.ImageButton) bindings[73]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.TextView) bindings[78]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[68]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[72]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[61]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[70]
            );
        // Clearing these tags removes the binding markers that mapBindings used to locate slots 0
        // to 39, leaving the views' tags free afterwards.
        this.acceptRequestNegativeBtn.setTag(null);
        this.acceptRequestPositiveBtn.setTag(null);
        this.aohAction.setTag(null);
        this.appointedAction.setTag(null);
        this.contactAction.setTag(null);
        this.containerAlert.setTag(null);
        this.containerEmergency.setTag(null);
        this.containerRequestActions.setTag(null);
        this.deadlineAction.setTag(null);
        this.emailAction.setTag(null);
        this.empAction.setTag(null);
        this.ivAlert.setTag(null);
        this.ivCloseAlert.setTag(null);
        this.ivShowActionsDescription.setTag(null);
        this.layLoading.setTag(null);
        this.localAtAction.setTag(null);
        this.localAtLabelImg.setTag(null);
        // Slot 0 is the layout's top LinearLayout, kept as a field together with its siblings at
        // slots 2 and 14 rather than passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.payPriceImg.setTag(null);
        this.priceLayout.setTag(null);
        this.rAddr.setTag(null);
        this.rAoh.setTag(null);
        this.rAppointedAt.setTag(null);
        this.rCheckList.setTag(null);
        this.rContact.setTag(null);
        this.rEmail.setTag(null);
        this.rEmp.setTag(null);
        this.rLocalAt.setTag(null);
        this.rNote.setTag(null);
        this.rPrice.setTag(null);
        this.rRedlinedate.setTag(null);
        this.rResp.setTag(null);
        this.rStatus.setTag(null);
        this.rWhatWasDone.setTag(null);
        this.respAction.setTag(null);
        this.statusAction.setTag(null);
        this.tvAlertTitle.setTag(null);
        this.whatWasDoneAction.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 15 each match one case of _internalCallbackOnClick, and each field
        // number minus 49 gives its id; for example mCallback55 carries 6, is set on
        // deadlineAction, and so a tap there calls changeDeadline.
        mCallback56 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 7);
        mCallback52 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback64 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 15);
        mCallback54 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 5);
        mCallback53 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 4);
        mCallback59 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 10);
        mCallback50 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        mCallback62 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 13);
        mCallback63 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 14);
        mCallback51 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        mCallback57 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 8);
        mCallback60 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 11);
        mCallback58 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 9);
        mCallback61 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 12);
        // Called last, after every view field and listener is assigned, because the pass it
        // schedules reads them all; it replaces the all-ones start value of mDirtyFlags with
        // 0x10000.
        invalidateAll();
    }

    /**
     * Forces a full rebind: every section test in executeBindings includes 0x10000, so setting
     * only that bit runs all of them, including the one that attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits without loss, because
                // 0x10000 alone already reaches every section those bits would.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings through the base binding instead of running it at once.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set: from construction until the first executeBindings,
     * and again after any field change, setModel or invalidateAll until the next pass clears the
     * flags.
     */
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
     * Only variable id 4, the model, is known here; returning false for any other id tells the
     * caller this layout has no such variable. A non-null value of another type for id 4 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "model" variable
        if (4 == variableId) {
            setModel((RequestDetailTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x8000 and schedules a rebind; every data section's mask has the
     * form 0x18000 plus its own bit, so a new model re-reads and re-registers all fifteen
     * observables, while the listener section (mask 0x10000 only) is not rerun.
     */
    @Override
    public void setModel(@Nullable RequestDetailTabViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that property 4, the model variable, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot it was
     * registered under in executeBindings, 0 to 14, and the switch maps it to the handler that
     * sets the matching dirty bit. A true result asks the base binding for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTvAlertTitleLiveDataColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelAlertContainerLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelPayPriceImgLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMRequest((androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.request.Request>) object, fieldId);
            case 4 :
                return onChangeModelCheckListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelLoadingLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelActionsContainerLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelPriceLiveDataText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelCheckListFieldText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelLocalAtLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelLocalAtLabelImgVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeModelIvAlertIconLiveDataFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeModelPriceLayoutLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeModelAlertEmergencyLiveDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeModelTvAlertLiveDataText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 14 has no registration in this class, so it changes nothing and
        // triggers no rebind.
        return false;
    }
    /**
     * Slot 0: sets bit 0x1, tested only by the 0x18001 sections, so a new color re-reads
     * tvAlertTitleLiveDataColor and reapplies it to tvAlertTitle without touching the alert text.
     */
    private boolean onChangeModelTvAlertTitleLiveDataColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTvAlertTitleLiveDataColor, int fieldId) {
        // Only fieldId 0, which a change of the whole value reports, dirties the flag; any other
        // id returns false and leaves the flags alone. The same rule holds in every handler below.
        if (fieldId == 0) {
            // The lock matches the one in executeBindings, so a bit set while a pass takes its
            // snapshot is either in that snapshot or kept for the next pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 drives the 0x18002 sections, which refresh containerAlert's visibility.
     */
    private boolean onChangeModelAlertContainerLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAlertContainerLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 drives payPriceImg's visibility through the 0x18004 sections.
     */
    private boolean onChangeModelPayPriceImgLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPayPriceImgLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the request in an ObservableField rather than LiveData; bit 0x8 reruns the
     * 0x18008 sections, re-reading every request field and resetting all twelve request text views
     * at once.
     */
    private boolean onChangeModelMRequest(androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.request.Request> ModelMRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: bit 0x10 refreshes the visibility of the check list row mboundView14.
     */
    private boolean onChangeModelCheckListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 reruns the smooth visibility change on layLoading.
     */
    private boolean onChangeModelLoadingLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: bit 0x40 refreshes containerRequestActions visibility.
     */
    private boolean onChangeModelActionsContainerLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelActionsContainerLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: bit 0x80 re-applies the price LiveData to rPrice.
     */
    private boolean onChangeModelPriceLiveDataText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPriceLiveDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: bit 0x100 re-applies the check list text LiveData to rCheckList.
     */
    private boolean onChangeModelCheckListFieldText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCheckListFieldText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: bit 0x200 refreshes the visibility of localAtAction, the view that also carries the
     * addLocalAt click listener.
     */
    private boolean onChangeModelLocalAtLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLocalAtLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: bit 0x400 refreshes localAtLabelImg visibility.
     */
    private boolean onChangeModelLocalAtLabelImgVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLocalAtLabelImgVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: bit 0x800 re-applies the color filter LiveData to ivAlert.
     */
    private boolean onChangeModelIvAlertIconLiveDataFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelIvAlertIconLiveDataFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: bit 0x1000 refreshes priceLayout visibility; priceLayout is also the view that
     * carries the inputPrice click listener.
     */
    private boolean onChangeModelPriceLayoutLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPriceLayoutLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: bit 0x2000 refreshes containerEmergency visibility.
     */
    private boolean onChangeModelAlertEmergencyLiveDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAlertEmergencyLiveDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, the highest: bit 0x4000 re-applies the alert text to tvAlertTitle; together with
     * slot 0 that view has two independent bits, so its text and color update separately.
     */
    private boolean onChangeModelTvAlertLiveDataText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTvAlertLiveDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: takes the pending bits, reads from the current model only the
     * observables whose own bit, the model bit or the full-invalidate bit is set, re-registers
     * them, then pushes them to their views. For example, flags of 0x80 alone run just the price
     * section and the rPrice setter, while 0x8000 from setModel runs every data section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock the handlers use; a change reported
        // mid-pass sets fresh bits that lead to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so a missing model, observable or value reaches the setters as
        // null.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTvAlertTitleLiveDataColor = null;
        java.lang.Integer modelTvAlertTitleLiveDataColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAlertContainerLiveDataVisibility = null;
        java.lang.Boolean modelAlertContainerLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPayPriceImgLiveDataVisibility = null;
        java.lang.Boolean modelPayPriceImgLiveDataVisibilityGetValue = null;
        androidx.databinding.ObservableField<ru.dorvaro.appforemp.data.remote.model.request.Request> modelMRequest = null;
        ru.dorvaro.appforemp.data.remote.model.request.Request modelMRequestGet = null;
        java.lang.String modelMRequestAppointedStr = null;
        java.lang.String modelMRequestResp = null;
        java.lang.String modelMRequestDeadlineAt = null;
        java.lang.String modelMRequestFullAddress = null;
        java.lang.String modelMRequestLocalAt = null;
        java.lang.String modelMRequestWhatWasDone = null;
        java.lang.String modelMRequestContphone = null;
        java.lang.String modelMRequestEmail = null;
        java.lang.String modelMRequestNote = null;
        java.lang.String modelMRequestAutophone = null;
        java.lang.String modelMRequestEmp = null;
        java.lang.String modelMRequestFullStatus = null;
        java.lang.String appointedAtText = null;
        java.lang.String respText = null;
        java.lang.String redlineDateText = null;
        java.lang.String localAtText = null;
        java.lang.String whatWasDoneText = null;
        java.lang.String humanReadablePhone = null;
        java.lang.String emailText = null;
        java.lang.String aohText = null;
        java.lang.String empText = null;
        java.lang.String contactText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckListVisibility = null;
        java.lang.Boolean modelCheckListVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingLiveDataVisibility = null;
        java.lang.Boolean modelLoadingLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelActionsContainerLiveDataVisibility = null;
        java.lang.Boolean modelActionsContainerLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPriceLiveDataText = null;
        java.lang.String modelPriceLiveDataTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCheckListFieldText = null;
        java.lang.String modelCheckListFieldTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLocalAtLiveDataVisibility = null;
        java.lang.Boolean modelLocalAtLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLocalAtLabelImgVisibility = null;
        java.lang.Boolean modelLocalAtLabelImgVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelIvAlertIconLiveDataFilter = null;
        java.lang.Integer modelIvAlertIconLiveDataFilterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPriceLayoutLiveDataVisibility = null;
        java.lang.Boolean modelPriceLayoutLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAlertEmergencyLiveDataVisibility = null;
        java.lang.Boolean modelAlertEmergencyLiveDataVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTvAlertLiveDataText = null;
        java.lang.String modelTvAlertLiveDataTextGetValue = null;
        // The model is read once into a local, so a setModel call during the pass cannot mix two
        // models within it.
        RequestDetailTabViewModel model = mModel;

        // 0x1ffff covers all seventeen bits in use: 0x1 to 0x4000 for the observables, 0x8000 for
        // a new model and 0x10000 for invalidateAll.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each data section tests its own bit plus 0x18000; here 0x18001 = 0x10000 | 0x8000 |
            // 0x1, so a full invalidate, a new model or a color change each lead to re-reading
            // this LiveData.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (model != null) {
                        // read model.tvAlertTitleLiveDataColor
                        modelTvAlertTitleLiveDataColor = model.getTvAlertTitleLiveDataColor();
                    }
                    // Registers under slot 0 whatever was just read, replacing an earlier
                    // observer; with a null model this passes null, which drops the old
                    // registration so a former model's LiveData stops reaching onFieldChange.
                    updateLiveDataRegistration(0, modelTvAlertTitleLiveDataColor);


                    // The value is read only when the LiveData exists; the setters further down
                    // are given the LiveData object itself.
                    if (modelTvAlertTitleLiveDataColor != null) {
                        // read model.tvAlertTitleLiveDataColor.getValue()
                        modelTvAlertTitleLiveDataColorGetValue = modelTvAlertTitleLiveDataColor.getValue();
                    }
            }
            // Mask 0x18002: alert container visibility, slot 1.
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (model != null) {
                        // read model.alertContainerLiveDataVisibility
                        modelAlertContainerLiveDataVisibility = model.getAlertContainerLiveDataVisibility();
                    }
                    updateLiveDataRegistration(1, modelAlertContainerLiveDataVisibility);


                    if (modelAlertContainerLiveDataVisibility != null) {
                        // read model.alertContainerLiveDataVisibility.getValue()
                        modelAlertContainerLiveDataVisibilityGetValue = modelAlertContainerLiveDataVisibility.getValue();
                    }
            }
            // Mask 0x18004: pay price image visibility, slot 2.
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (model != null) {
                        // read model.payPriceImgLiveDataVisibility
                        modelPayPriceImgLiveDataVisibility = model.getPayPriceImgLiveDataVisibility();
                    }
                    updateLiveDataRegistration(2, modelPayPriceImgLiveDataVisibility);


                    if (modelPayPriceImgLiveDataVisibility != null) {
                        // read model.payPriceImgLiveDataVisibility.getValue()
                        modelPayPriceImgLiveDataVisibilityGetValue = modelPayPriceImgLiveDataVisibility.getValue();
                    }
            }
            // Mask 0x18008 covers the request field; every request-derived string is computed
            // together in this one section.
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (model != null) {
                        // read model.mRequest
                        modelMRequest = model.getMRequest();
                    }
                    // The ObservableField uses updateRegistration rather than the LiveData
                    // variant; slot 3 matches case 3 of onFieldChange.
                    updateRegistration(3, modelMRequest);


                    if (modelMRequest != null) {
                        // read model.mRequest.get()
                        modelMRequestGet = modelMRequest.get();
                    }


                    // With no model or no request every field string stays null; the nvl calls
                    // below still give their fallback texts, while rAddr, rNote and rStatus
                    // receive null.
                    if (modelMRequestGet != null) {
                        modelMRequestAppointedStr = modelMRequestGet.getAppointedStr();
                        modelMRequestResp = modelMRequestGet.getResp();
                        modelMRequestDeadlineAt = modelMRequestGet.getDeadlineAt();
                        modelMRequestFullAddress = modelMRequestGet.getFullAddress();
                        modelMRequestLocalAt = modelMRequestGet.getLocalAt();
                        modelMRequestWhatWasDone = modelMRequestGet.getWhatWasDone();
                        modelMRequestContphone = modelMRequestGet.getContphone();
                        modelMRequestEmail = modelMRequestGet.getEmail();
                        modelMRequestNote = modelMRequestGet.getNote();
                        modelMRequestAutophone = modelMRequestGet.getAutophone();
                        modelMRequestEmp = modelMRequestGet.getEmp();
                        modelMRequestFullStatus = modelMRequestGet.getFullStatus();
                    }


                    // missing values fall back to the "not set" title
                    appointedAtText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestAppointedStr, rAppointedAt.getResources().getString(R.string.title_not_setted));
                    respText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestResp, rResp.getResources().getString(R.string.title_not_setted));
                    redlineDateText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestDeadlineAt, rRedlinedate.getResources().getString(R.string.title_not_setted));
                    localAtText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestLocalAt, rLocalAt.getResources().getString(R.string.title_not_setted));
                    whatWasDoneText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestWhatWasDone, rWhatWasDone.getResources().getString(R.string.title_not_setted));
                    // The contact phone is formatted first, and contactText then applies the
                    // not-set fallback to the formatted result rather than to the raw phone.
                    humanReadablePhone = ru.dorvaro.appforemp.utils.helper.StringHelper.getHumanReadablePhone(modelMRequestContphone);
                    emailText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestEmail, rEmail.getResources().getString(R.string.title_not_setted));
                    aohText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestAutophone, rAoh.getResources().getString(R.string.title_not_setted));
                    empText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(modelMRequestEmp, rEmp.getResources().getString(R.string.title_not_setted));
                    contactText = ru.dorvaro.appforemp.utils.helper.StringHelper.nvl(humanReadablePhone, rContact.getResources().getString(R.string.title_not_setted));
            }
            // Mask 0x18010: check list row visibility, slot 4.
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (model != null) {
                        // read model.checkListVisibility
                        modelCheckListVisibility = model.getCheckListVisibility();
                    }
                    updateLiveDataRegistration(4, modelCheckListVisibility);


                    if (modelCheckListVisibility != null) {
                        // read model.checkListVisibility.getValue()
                        modelCheckListVisibilityGetValue = modelCheckListVisibility.getValue();
                    }
            }
            // Mask 0x18020: loading overlay visibility, slot 5.
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (model != null) {
                        // read model.loadingLiveDataVisibility
                        modelLoadingLiveDataVisibility = model.getLoadingLiveDataVisibility();
                    }
                    updateLiveDataRegistration(5, modelLoadingLiveDataVisibility);


                    if (modelLoadingLiveDataVisibility != null) {
                        // read model.loadingLiveDataVisibility.getValue()
                        modelLoadingLiveDataVisibilityGetValue = modelLoadingLiveDataVisibility.getValue();
                    }
            }
            // Mask 0x18040: actions container visibility, slot 6.
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (model != null) {
                        // read model.actionsContainerLiveDataVisibility
                        modelActionsContainerLiveDataVisibility = model.getActionsContainerLiveDataVisibility();
                    }
                    updateLiveDataRegistration(6, modelActionsContainerLiveDataVisibility);


                    if (modelActionsContainerLiveDataVisibility != null) {
                        // read model.actionsContainerLiveDataVisibility.getValue()
                        modelActionsContainerLiveDataVisibilityGetValue = modelActionsContainerLiveDataVisibility.getValue();
                    }
            }
            // Mask 0x18080: price text, slot 7.
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (model != null) {
                        // read model.priceLiveDataText
                        modelPriceLiveDataText = model.getPriceLiveDataText();
                    }
                    updateLiveDataRegistration(7, modelPriceLiveDataText);


                    if (modelPriceLiveDataText != null) {
                        // read model.priceLiveDataText.getValue()
                        modelPriceLiveDataTextGetValue = modelPriceLiveDataText.getValue();
                    }
            }
            // Mask 0x18100: check list text, slot 8.
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (model != null) {
                        // read model.checkListFieldText
                        modelCheckListFieldText = model.getCheckListFieldText();
                    }
                    updateLiveDataRegistration(8, modelCheckListFieldText);


                    if (modelCheckListFieldText != null) {
                        // read model.checkListFieldText.getValue()
                        modelCheckListFieldTextGetValue = modelCheckListFieldText.getValue();
                    }
            }
            // Mask 0x18200: localAtAction visibility, slot 9.
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (model != null) {
                        // read model.localAtLiveDataVisibility
                        modelLocalAtLiveDataVisibility = model.getLocalAtLiveDataVisibility();
                    }
                    updateLiveDataRegistration(9, modelLocalAtLiveDataVisibility);


                    if (modelLocalAtLiveDataVisibility != null) {
                        // read model.localAtLiveDataVisibility.getValue()
                        modelLocalAtLiveDataVisibilityGetValue = modelLocalAtLiveDataVisibility.getValue();
                    }
            }
            // Mask 0x18400: localAtLabelImg visibility, slot 10.
            if ((dirtyFlags & 0x18400L) != 0) {
                    if (model != null) {
                        // read model.localAtLabelImgVisibility
                        modelLocalAtLabelImgVisibility = model.getLocalAtLabelImgVisibility();
                    }
                    updateLiveDataRegistration(10, modelLocalAtLabelImgVisibility);


                    if (modelLocalAtLabelImgVisibility != null) {
                        // read model.localAtLabelImgVisibility.getValue()
                        modelLocalAtLabelImgVisibilityGetValue = modelLocalAtLabelImgVisibility.getValue();
                    }
            }
            // Mask 0x18800: alert icon color filter, slot 11.
            if ((dirtyFlags & 0x18800L) != 0) {
                    if (model != null) {
                        // read model.ivAlertIconLiveDataFilter
                        modelIvAlertIconLiveDataFilter = model.getIvAlertIconLiveDataFilter();
                    }
                    updateLiveDataRegistration(11, modelIvAlertIconLiveDataFilter);


                    if (modelIvAlertIconLiveDataFilter != null) {
                        // read model.ivAlertIconLiveDataFilter.getValue()
                        modelIvAlertIconLiveDataFilterGetValue = modelIvAlertIconLiveDataFilter.getValue();
                    }
            }
            // 0x19000 = 0x10000 | 0x8000 | 0x1000: price layout visibility, slot 12.
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (model != null) {
                        // read model.priceLayoutLiveDataVisibility
                        modelPriceLayoutLiveDataVisibility = model.getPriceLayoutLiveDataVisibility();
                    }
                    updateLiveDataRegistration(12, modelPriceLayoutLiveDataVisibility);


                    if (modelPriceLayoutLiveDataVisibility != null) {
                        // read model.priceLayoutLiveDataVisibility.getValue()
                        modelPriceLayoutLiveDataVisibilityGetValue = modelPriceLayoutLiveDataVisibility.getValue();
                    }
            }
            // 0x1a000 = 0x10000 | 0x8000 | 0x2000: emergency container visibility, slot 13.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (model != null) {
                        // read model.alertEmergencyLiveDataVisibility
                        modelAlertEmergencyLiveDataVisibility = model.getAlertEmergencyLiveDataVisibility();
                    }
                    updateLiveDataRegistration(13, modelAlertEmergencyLiveDataVisibility);


                    if (modelAlertEmergencyLiveDataVisibility != null) {
                        // read model.alertEmergencyLiveDataVisibility.getValue()
                        modelAlertEmergencyLiveDataVisibilityGetValue = modelAlertEmergencyLiveDataVisibility.getValue();
                    }
            }
            // 0x1c000 = 0x10000 | 0x8000 | 0x4000: alert text, slot 14.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (model != null) {
                        // read model.tvAlertLiveDataText
                        modelTvAlertLiveDataText = model.getTvAlertLiveDataText();
                    }
                    updateLiveDataRegistration(14, modelTvAlertLiveDataText);


                    if (modelTvAlertLiveDataText != null) {
                        // read model.tvAlertLiveDataText.getValue()
                        modelTvAlertLiveDataTextGetValue = modelTvAlertLiveDataText.getValue();
                    }
            }
        }
        // Listeners are attached only when bit 0x10000 is pending, so setModel alone does not
        // reattach them; a new model needs no reattachment because the click handler reads mModel
        // at the moment a click arrives.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.acceptRequestNegativeBtn.setOnClickListener(mCallback52);
            this.acceptRequestPositiveBtn.setOnClickListener(mCallback51);
            this.aohAction.setOnClickListener(mCallback62);
            this.appointedAction.setOnClickListener(mCallback57);
            this.contactAction.setOnClickListener(mCallback63);
            this.deadlineAction.setOnClickListener(mCallback55);
            this.emailAction.setOnClickListener(mCallback64);
            this.empAction.setOnClickListener(mCallback61);
            this.ivCloseAlert.setOnClickListener(mCallback50);
            this.ivShowActionsDescription.setOnClickListener(mCallback53);
            this.localAtAction.setOnClickListener(mCallback56);
            this.priceLayout.setOnClickListener(mCallback58);
            this.respAction.setOnClickListener(mCallback60);
            this.statusAction.setOnClickListener(mCallback54);
            this.whatWasDoneAction.setOnClickListener(mCallback59);
        }
        // View updates use the same masks as the reads above, so a view is touched only in passes
        // where its observable was read; the visibility helpers receive the LiveData object
        // itself.
        if ((dirtyFlags & 0x18002L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.containerAlert, modelAlertContainerLiveDataVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.containerEmergency, modelAlertEmergencyLiveDataVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.containerRequestActions, modelActionsContainerLiveDataVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // ivAlert's color filter comes from the slot 11 LiveData.
            ru.dorvaro.appforemp.utils.binding.ImageViewBindingKt.setMutableColorFilterById(this.ivAlert, modelIvAlertIconLiveDataFilter);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // layLoading alone uses the smooth visibility helper rather than the visible-or-gone
            // one.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.layLoading, modelLoadingLiveDataVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.localAtAction, modelLocalAtLiveDataVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.localAtLabelImg, modelLocalAtLabelImgVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // mboundView14 is the check list row kept as a private field.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.mboundView14, modelCheckListVisibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.payPriceImg, modelPayPriceImgLiveDataVisibility);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.priceLayout, modelPriceLayoutLiveDataVisibility);
        }
        // Setting all twelve request text views together means a change to any one request field
        // rewrites every one of them.
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rAddr, modelMRequestFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rAoh, aohText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rAppointedAt, appointedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rContact, contactText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rEmail, emailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rEmp, empText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rLocalAt, localAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rNote, modelMRequestNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rRedlinedate, redlineDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rResp, respText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rStatus, modelMRequestFullStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rWhatWasDone, whatWasDoneText);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // rCheckList and rPrice receive their LiveData objects, not the values read earlier in
            // the pass.
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.rCheckList, modelCheckListFieldText);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.rPrice, modelPriceLiveDataText);
        }
        // tvAlertTitle gets its text here from slot 14 and its color just below from slot 0; the
        // separate masks let each update without rerunning the other.
        if ((dirtyFlags & 0x1c000L) != 0) {
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.tvAlertTitle, modelTvAlertLiveDataText);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableColorById(this.tvAlertTitle, modelTvAlertTitleLiveDataColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelIsNotNull = false;
        // model
        RequestDetailTabViewModel model = mModel;
        // sourceId is the id a listener was built with; each case calls one model method only when
        // a model is set, so taps before setModel or after setModel(null) do nothing. Ids outside
        // 1 to 15 match no case and are ignored.
        switch(sourceId) {
            // Id 15: mCallback64 on emailAction.
            case 15: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.sendEmail()
                    model.sendEmail();
                }
                break;
            }
            // Id 14: mCallback63 on contactAction.
            case 14: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.callContact()
                    model.callContact();
                }
                break;
            }
            // Id 13: mCallback62 on aohAction.
            case 13: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.callAoh()
                    model.callAoh();
                }
                break;
            }
            // Id 12: mCallback61 on empAction.
            case 12: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.changeEmp()
                    model.changeEmp();
                }
                break;
            }
            // Id 11: mCallback60 on respAction.
            case 11: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.changeResp()
                    model.changeResp();
                }
                break;
            }
            // Id 10: mCallback59 on whatWasDoneAction.
            case 10: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.setWhatWasDone()
                    model.setWhatWasDone();
                }
                break;
            }
            // Id 9: mCallback58 on priceLayout, whose visibility is bound to slot 12.
            case 9: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.inputPrice()
                    model.inputPrice();
                }
                break;
            }
            // Id 8: mCallback57 on appointedAction.
            case 8: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.changeAppointedDate()
                    model.changeAppointedDate();
                }
                break;
            }
            // Id 7: mCallback56 on localAtAction, whose visibility is bound to slot 9.
            case 7: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.addLocalAt()
                    model.addLocalAt();
                }
                break;
            }
            // Id 6: mCallback55 on deadlineAction.
            case 6: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.changeDeadline()
                    model.changeDeadline();
                }
                break;
            }
            // Id 5: mCallback54 on statusAction.
            case 5: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.changeRequestStatus()
                    model.changeRequestStatus();
                }
                break;
            }
            // Id 4: mCallback53 on ivShowActionsDescription.
            case 4: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.showActionsDescriptionDialog()
                    model.showActionsDescriptionDialog();
                }
                break;
            }
            // Id 3: mCallback52 on acceptRequestNegativeBtn.
            case 3: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.onRefuseRequestBtnClick()
                    model.onRefuseRequestBtnClick();
                }
                break;
            }
            // Id 2: mCallback51 on acceptRequestPositiveBtn.
            case 2: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.onAcceptToWorkBtnClick()
                    model.onAcceptToWorkBtnClick();
                }
                break;
            }
            // Id 1: mCallback50 on ivCloseAlert.
            case 1: {
                // model != null
                modelIsNotNull = (model) != (null);
                if (modelIsNotNull) {
                    // model.closeAlertContainer()
                    model.closeAlertContainer();
                }
                break;
            }
        }
    }
}
