/*
 * Connects a RefreshableViewModel to a list screen. A LiveData flag shows or hides one container,
 * an ObservableBoolean drives the swipe refresh spinner, and the fab, the action button and
 * pull-to-refresh call back into the viewmodel. Observed fields and the viewmodel set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only what they cover. The three listener objects are built once in the constructor and
 * attached only on a full rebind, and each reports a source id that the _internalCallback methods
 * switch on.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

/**
 * Implements both callback interfaces, so refresh and click events come back here with a source
 * id.
 */
public class FragmentRefreshableListBindingImpl extends FragmentRefreshableListBinding implements ru.dorvaro.appforemp.generated.callback.OnRefreshListener.Listener, ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view and progress_bar have ids but no binding expressions, so they take slots 5
        // and 6 of the 7 slots mapBindings fills.
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Source ids: 1 is the fab click (mCallback33), 2 the swipe refresh (mCallback34) and 3 the
     * action button click (mCallback35).
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentRefreshableListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: id 0 is progressBarVisibility and id 1 is
        // isRefreshing.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.actionBtn.setTag(null);
        this.fabAddRequest.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new ru.dorvaro.appforemp.generated.callback.OnRefreshListener(this, 2);
        mCallback35 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 3);
        mCallback33 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full pass, since both field masks 0xd and 0xe include it;
                // it also replaces the initial -1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the viewmodel, is accepted; any other id returns false.
        if (5 == variableId) {
            setViewmodel((ru.dorvaro.appforemp.utils.base.RefreshableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ru.dorvaro.appforemp.utils.base.RefreshableViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 marks a viewmodel swap and is part of both field masks, so both fields are
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is for progressBarVisibility and 0x2 for isRefreshing. Only fieldId 0, a whole-value
     * change, sets a bit.
     */
    private boolean onChangeViewmodelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> oldViewmodelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRefreshing(androidx.databinding.ObservableBoolean oldViewmodelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgressBarVisibility = null;
        ru.dorvaro.appforemp.utils.base.RefreshableViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsRefreshing = null;
        java.lang.Boolean viewmodelProgressBarVisibilityGetValue = null;
        boolean viewmodelIsRefreshingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, covering a full rebind, a new viewmodel or a
            // progressBarVisibility change. For example, if only isRefreshing toggles, dirtyFlags
            // is 0x2. Then 0x2 & 0xd is 0, so this block is skipped, and 0x2 & 0xe is nonzero, so
            // only the spinner is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.getProgressBarVisibility()
                    viewmodelProgressBarVisibility = null;
                if (viewmodel != null) {
                    // read viewmodel.getProgressBarVisibility()
                    viewmodelProgressBarVisibility = viewmodel.getProgressBarVisibility();
                }

                // Registering id 0 with null after the viewmodel is cleared drops the old
                // observer.
                updateLiveDataRegistration(0, viewmodelProgressBarVisibility);


                if (viewmodelProgressBarVisibility != null) {
                    // read viewmodel.getProgressBarVisibility().getValue()
                    viewmodelProgressBarVisibilityGetValue = viewmodelProgressBarVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.isRefreshing
                    viewmodelIsRefreshing = null;
                if (viewmodel != null) {
                    // read viewmodel.isRefreshing
                    viewmodelIsRefreshing = viewmodel.isRefreshing();
                }

                updateRegistration(1, viewmodelIsRefreshing);


                // With no viewmodel or no ObservableBoolean, the value stays false, so
                // setRefreshing stops the spinner.
                if (viewmodelIsRefreshing != null) {
                    // read viewmodel.isRefreshing.get()
                    viewmodelIsRefreshingGet = viewmodelIsRefreshing.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full rebind, since all three are final and never change
            // after construction.
            this.actionBtn.setOnClickListener(mCallback35);
            this.fabAddRequest.setOnClickListener(mCallback33);
            this.swipeRefresh.setOnRefreshListener(mCallback34);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The container in slot 4, not the progressBar field, is shown or hidden, and the
            // adapter receives the LiveData itself.
            ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.mboundView4, viewmodelProgressBarVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(viewmodelIsRefreshingGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ru.dorvaro.appforemp.utils.base.RefreshableViewModel viewmodel = mViewmodel;



        // Reads mViewmodel once into a local, so the null check and the call use the same object.
        // A refresh with no viewmodel does nothing, and otherwise refreshData gets a fixed 1.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.refreshData(1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 3 reach this method; any other id matches no case and nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.dorvaro.appforemp.utils.base.RefreshableViewModel viewmodel = mViewmodel;



                // Uses the same local-copy null check as the refresh callback, so a fab click with
                // no viewmodel is ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFabClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ru.dorvaro.appforemp.utils.base.RefreshableViewModel viewmodel = mViewmodel;



                // An action button click with no viewmodel is likewise ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onActionBtnClick();
                }
                break;
            }
        }
    }
}
