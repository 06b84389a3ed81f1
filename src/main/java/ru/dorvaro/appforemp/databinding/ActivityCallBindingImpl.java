/*
 * Binds a call screen layout to a CallActivityViewModel. It finds the views once, copies thirteen
 * LiveData values of the view model onto text, icons, visibility and enabled state, and sends four
 * button clicks back to the view model. One dirty-bit word, mDirtyFlags, ties the parts together:
 * setViewmodel, invalidateAll and the LiveData change hooks in onFieldChange set bits under a
 * lock, and requestRebind schedules executeBindings. executeBindings takes and clears the bits and
 * refreshes only the views whose bits are set. Bits 0 to 12 stand for LiveData slots 0 to 12, bit
 * 13 for a new view model and bit 14 for a full rebind.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

/**
 * Implements the click Listener interface so that the four OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick, each passing its own source id.
 */
public class ActivityCallBindingImpl extends ActivityCallBinding implements ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that are found by resource id instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The controls container goes to slot 16, the last of the 17 slots that the public
        // constructor passes to mapBindings.
        sViewsWithIds.put(R.id.controls, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have no public field in the base class. The number in each name is the view's
     * slot in the bindings array, so mboundView11 is bindings[11].
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click listeners for the four buttons. Their source ids are 69→2, 70→3, 68→1 and 71→4, and
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with
     * 0x4000, so the first executeBindings refreshes everything and attaches the listeners.
     */
    private long mDirtyFlags = -1L;

    public ActivityCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 17 views from the inflated tree, slots 0 to 15 by their binding tags and slot
        // 16 through the id map, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base class is the number of observed LiveData slots, matching cases
        // 0 to 12 in onFieldChange. The other arguments cast bindings entries to the base class's
        // typed view fields, in the order its constructor expects.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Setting each tag to null removes the binding marker that mapBindings used to locate the
        // view.
        this.audioOutputButton.setTag(null);
        this.containerTimer.setTag(null);
        this.endCallButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.micButton.setTag(null);
        this.repeatButton.setTag(null);
        this.tvCandidates.setTag(null);
        this.tvRemoteCallName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTimer.setTag(null);
        this.tvWebsocketStatus.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback69 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 2);
        mCallback70 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback68 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        mCallback71 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 4);
        // Requests a full rebind before any view model is set. Until setViewmodel is called,
        // executeBindings passes null LiveData to every adapter, and clicks do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 14 is part of every mask tested in
                // executeBindings (0x6001, 0x7000, 0x4000 and so on), so on its own it forces
                // every block to run, and any other pending bits add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including bit 13 left by a
            // new view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the BR id of the viewmodel variable, the same id setViewmodel reports through
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel Viewmodel) {
        // Only the dirty bit is guarded by the lock. executeBindings and the click handler each
        // read mViewmodel once into a local.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 13 is part of every LiveData mask (0x6001 through 0x7000), so a new view model
            // makes executeBindings read and register all thirteen LiveData again. It does not
            // reattach the click listeners, because that needs bit 14.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Each case casts the object back to the LiveData type held in that slot and sets bit 1 <<
        // slot, so slot 7 sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTvRemoteCallName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMicButtonImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelIceCandidatesCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelEndCallButtonClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelEndCallButtonImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelMicButtonClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelTvStatusVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelAudioOutputButtonImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelTvWebsocketStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelMicButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelTvTimerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewmodelTimerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelSpeakerButtonClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots above 12 are never registered, so they report no change.
        return false;
    }
    private boolean onChangeViewmodelTvRemoteCallName(androidx.lifecycle.MutableLiveData<String> ViewmodelTvRemoteCallName, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, meaning the whole value is stale. Any
        // other field id leaves the flags untouched and returns false, so no rebind follows.
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMicButtonImage(androidx.lifecycle.MutableLiveData<Integer> ViewmodelMicButtonImage, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIceCandidatesCount(androidx.lifecycle.MutableLiveData<String> ViewmodelIceCandidatesCount, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEndCallButtonClickable(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelEndCallButtonClickable, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10. In executeBindings that one bit refreshes two icons, mboundView13 and
     * mboundView15.
     */
    private boolean onChangeViewmodelEndCallButtonImage(androidx.lifecycle.MutableLiveData<Integer> ViewmodelEndCallButtonImage, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMicButtonClickable(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelMicButtonClickable, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTvStatusVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelTvStatusVisibility, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAudioOutputButtonImage(androidx.lifecycle.MutableLiveData<Integer> ViewmodelAudioOutputButtonImage, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTvWebsocketStatus(androidx.lifecycle.MutableLiveData<String> ViewmodelTvWebsocketStatus, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMicButtonText(androidx.lifecycle.MutableLiveData<String> ViewmodelMicButtonText, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTvTimerVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelTvTimerVisibility, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTimerText(androidx.lifecycle.MutableLiveData<String> ViewmodelTimerText, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000. Because bit 12 sits next to bits 13 and 14, executeBindings tests it as
     * 0x7000 (0x1000 | 0x2000 | 0x4000) to refresh the audio output button's enabled state.
     */
    private boolean onChangeViewmodelSpeakerButtonClickable(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelSpeakerButtonClickable, int fieldId) {
        if (fieldId == ru.dorvaro.appforemp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving while this pass
        // runs sets new bits and requests another pass, and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTvRemoteCallName = null;
        java.lang.String viewmodelTvRemoteCallNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelMicButtonImage = null;
        java.lang.Integer viewmodelMicButtonImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelIceCandidatesCount = null;
        java.lang.String viewmodelIceCandidatesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelEndCallButtonClickable = null;
        java.lang.Boolean viewmodelEndCallButtonClickableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelEndCallButtonImage = null;
        java.lang.Integer viewmodelEndCallButtonImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelMicButtonClickable = null;
        java.lang.Boolean viewmodelMicButtonClickableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelTvStatusVisibility = null;
        java.lang.Boolean viewmodelTvStatusVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelAudioOutputButtonImage = null;
        java.lang.Integer viewmodelAudioOutputButtonImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTvWebsocketStatus = null;
        java.lang.String viewmodelTvWebsocketStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMicButtonText = null;
        java.lang.String viewmodelMicButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelTvTimerVisibility = null;
        java.lang.Boolean viewmodelTvTimerVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTimerText = null;
        java.lang.String viewmodelTimerTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSpeakerButtonClickable = null;
        java.lang.Boolean viewmodelSpeakerButtonClickableGetValue = null;
        // mViewmodel is read once, so every block below uses the same instance even if
        // setViewmodel runs in the meantime.
        ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel viewmodel = mViewmodel;

        // 0x7fff covers bits 0 to 14. When none is set, the read phase is skipped, and so is every
        // view block below, since each mask they test lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask joins one LiveData bit with bits 13 and 14. For example, 0x6001 = 0x4000 |
            // 0x2000 | 0x1, so this block runs when tvRemoteCallName changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tvRemoteCallName
                        viewmodelTvRemoteCallName = viewmodel.getTvRemoteCallName();
                    }
                    // Registering slot 0 routes later changes of this LiveData back through
                    // onFieldChange as localFieldId 0. When the view model is null, the LiveData
                    // is null too, and the slot's earlier registration is dropped, so a replaced
                    // view model no longer drives the views.
                    updateLiveDataRegistration(0, viewmodelTvRemoteCallName);


                    // A null LiveData leaves the read value null as well.
                    if (viewmodelTvRemoteCallName != null) {
                        // read viewmodel.tvRemoteCallName.getValue()
                        viewmodelTvRemoteCallNameGetValue = viewmodelTvRemoteCallName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.micButtonImage
                        viewmodelMicButtonImage = viewmodel.getMicButtonImage();
                    }
                    // Slot numbers here must match the cases in onFieldChange. A mismatch would
                    // set another LiveData's dirty bit and refresh the wrong view.
                    updateLiveDataRegistration(1, viewmodelMicButtonImage);


                    if (viewmodelMicButtonImage != null) {
                        // read viewmodel.micButtonImage.getValue()
                        viewmodelMicButtonImageGetValue = viewmodelMicButtonImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.iceCandidatesCount
                        viewmodelIceCandidatesCount = viewmodel.getIceCandidatesCount();
                    }
                    updateLiveDataRegistration(2, viewmodelIceCandidatesCount);


                    if (viewmodelIceCandidatesCount != null) {
                        // read viewmodel.iceCandidatesCount.getValue()
                        viewmodelIceCandidatesCountGetValue = viewmodelIceCandidatesCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.endCallButtonClickable
                        viewmodelEndCallButtonClickable = viewmodel.getEndCallButtonClickable();
                    }
                    updateLiveDataRegistration(3, viewmodelEndCallButtonClickable);


                    if (viewmodelEndCallButtonClickable != null) {
                        // read viewmodel.endCallButtonClickable.getValue()
                        viewmodelEndCallButtonClickableGetValue = viewmodelEndCallButtonClickable.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.endCallButtonImage
                        viewmodelEndCallButtonImage = viewmodel.getEndCallButtonImage();
                    }
                    updateLiveDataRegistration(4, viewmodelEndCallButtonImage);


                    if (viewmodelEndCallButtonImage != null) {
                        // read viewmodel.endCallButtonImage.getValue()
                        viewmodelEndCallButtonImageGetValue = viewmodelEndCallButtonImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.micButtonClickable
                        viewmodelMicButtonClickable = viewmodel.getMicButtonClickable();
                    }
                    updateLiveDataRegistration(5, viewmodelMicButtonClickable);


                    if (viewmodelMicButtonClickable != null) {
                        // read viewmodel.micButtonClickable.getValue()
                        viewmodelMicButtonClickableGetValue = viewmodelMicButtonClickable.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tvStatusVisibility
                        viewmodelTvStatusVisibility = viewmodel.getTvStatusVisibility();
                    }
                    updateLiveDataRegistration(6, viewmodelTvStatusVisibility);


                    if (viewmodelTvStatusVisibility != null) {
                        // read viewmodel.tvStatusVisibility.getValue()
                        viewmodelTvStatusVisibilityGetValue = viewmodelTvStatusVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.audioOutputButtonImage
                        viewmodelAudioOutputButtonImage = viewmodel.getAudioOutputButtonImage();
                    }
                    updateLiveDataRegistration(7, viewmodelAudioOutputButtonImage);


                    if (viewmodelAudioOutputButtonImage != null) {
                        // read viewmodel.audioOutputButtonImage.getValue()
                        viewmodelAudioOutputButtonImageGetValue = viewmodelAudioOutputButtonImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tvWebsocketStatus
                        viewmodelTvWebsocketStatus = viewmodel.getTvWebsocketStatus();
                    }
                    updateLiveDataRegistration(8, viewmodelTvWebsocketStatus);


                    if (viewmodelTvWebsocketStatus != null) {
                        // read viewmodel.tvWebsocketStatus.getValue()
                        viewmodelTvWebsocketStatusGetValue = viewmodelTvWebsocketStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.micButtonText
                        viewmodelMicButtonText = viewmodel.getMicButtonText();
                    }
                    updateLiveDataRegistration(9, viewmodelMicButtonText);


                    if (viewmodelMicButtonText != null) {
                        // read viewmodel.micButtonText.getValue()
                        viewmodelMicButtonTextGetValue = viewmodelMicButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tvTimerVisibility
                        viewmodelTvTimerVisibility = viewmodel.getTvTimerVisibility();
                    }
                    updateLiveDataRegistration(10, viewmodelTvTimerVisibility);


                    if (viewmodelTvTimerVisibility != null) {
                        // read viewmodel.tvTimerVisibility.getValue()
                        viewmodelTvTimerVisibilityGetValue = viewmodelTvTimerVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.timerText
                        viewmodelTimerText = viewmodel.getTimerText();
                    }
                    updateLiveDataRegistration(11, viewmodelTimerText);


                    if (viewmodelTimerText != null) {
                        // read viewmodel.timerText.getValue()
                        viewmodelTimerTextGetValue = viewmodelTimerText.getValue();
                    }
            }
            // The mask is 0x7000, not 0x6xxx, because bit 12 (0x1000) is the third hex digit next
            // to bits 13 and 14.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.speakerButtonClickable
                        viewmodelSpeakerButtonClickable = viewmodel.getSpeakerButtonClickable();
                    }
                    updateLiveDataRegistration(12, viewmodelSpeakerButtonClickable);


                    if (viewmodelSpeakerButtonClickable != null) {
                        // read viewmodel.speakerButtonClickable.getValue()
                        viewmodelSpeakerButtonClickableGetValue = viewmodelSpeakerButtonClickable.getValue();
                    }
            }
        }
        // The view phase runs after all reads. Each adapter receives the LiveData object itself.
        // Here speakerButtonClickable sets whether audioOutputButton is enabled.
        if ((dirtyFlags & 0x7000L) != 0) {
            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.audioOutputButton, viewmodelSpeakerButtonClickable);
        }
        // Listeners are attached only on a full invalidate (bit 14), which the constructor
        // triggers. They look up mViewmodel when clicked, so a later setViewmodel needs no
        // reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {

            // mCallback68 carries source id 1, so a click on audioOutputButton reaches case 1 of
            // _internalCallbackOnClick.
            this.audioOutputButton.setOnClickListener(mCallback68);
            this.endCallButton.setOnClickListener(mCallback70);
            this.micButton.setOnClickListener(mCallback69);
            this.repeatButton.setOnClickListener(mCallback71);
        }
        // The timer container follows tvTimerVisibility, while tvTimer's text comes separately
        // from timerText under bit 0x800.
        if ((dirtyFlags & 0x6400L) != 0) {

            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.containerTimer, viewmodelTvTimerVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.endCallButton, viewmodelEndCallButtonClickable);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // mboundView11 shows micButtonImage. The icon views have no public field, so the
            // private references are used.
            ru.dorvaro.appforemp.utils.binding.ImageViewBindingKt.setMutableIconById(this.mboundView11, viewmodelMicButtonImage);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Both mboundView13 and mboundView15 take endCallButtonImage, so one change to that
            // LiveData (bit 0x10) updates two icons.
            ru.dorvaro.appforemp.utils.binding.ImageViewBindingKt.setMutableIconById(this.mboundView13, viewmodelEndCallButtonImage);
            ru.dorvaro.appforemp.utils.binding.ImageViewBindingKt.setMutableIconById(this.mboundView15, viewmodelEndCallButtonImage);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // mboundView8 shows audioOutputButtonImage, refreshed under bit 0x80.
            ru.dorvaro.appforemp.utils.binding.ImageViewBindingKt.setMutableIconById(this.mboundView8, viewmodelAudioOutputButtonImage);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // mboundView9 shows micButtonText, while micButton's enabled state comes from
            // micButtonClickable under bit 0x20.
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.mboundView9, viewmodelMicButtonText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            ru.dorvaro.appforemp.utils.binding.BindingAdapterKt.setBindEnable(this.micButton, viewmodelMicButtonClickable);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // tvCandidates shows iceCandidatesCount, a String LiveData, refreshed under bit 0x4.
            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.tvCandidates, viewmodelIceCandidatesCount);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.tvRemoteCallName, viewmodelTvRemoteCallName);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // tvStatus visibility follows tvStatusVisibility under bit 0x40. The status text
            // itself is not bound here.
            ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.tvStatus, viewmodelTvStatusVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.tvTimer, viewmodelTimerText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            ru.dorvaro.appforemp.utils.binding.TextViewBindingKt.setMutableText(this.tvWebsocketStatus, viewmodelTvWebsocketStatus);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel viewmodel = mViewmodel;



                // The null check runs on the local copy, so the view model tested is the same one
                // that gets called.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onAudioOutputButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onMicButtonClick();
                }
                break;
            }
            // Case 4 comes before case 3. The order has no effect, because each case ends with
            // break.
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // The repeat button calls repeatCall, which takes no view argument, like the
                    // other three handlers.
                    viewmodel.repeatCall();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onEndCallButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.tvRemoteCallName
        flag 1 (0x2L): viewmodel.micButtonImage
        flag 2 (0x4L): viewmodel.iceCandidatesCount
        flag 3 (0x8L): viewmodel.endCallButtonClickable
        flag 4 (0x10L): viewmodel.endCallButtonImage
        flag 5 (0x20L): viewmodel.micButtonClickable
        flag 6 (0x40L): viewmodel.tvStatusVisibility
        flag 7 (0x80L): viewmodel.audioOutputButtonImage
        flag 8 (0x100L): viewmodel.tvWebsocketStatus
        flag 9 (0x200L): viewmodel.micButtonText
        flag 10 (0x400L): viewmodel.tvTimerVisibility
        flag 11 (0x800L): viewmodel.timerText
        flag 12 (0x1000L): viewmodel.speakerButtonClickable
        flag 13 (0x2000L): viewmodel
        flag 14 (0x4000L): null
    flag mapping end*/
}
