/*
 * Drives the fragment_selector views from a SelectorViewModel. setViewmodel, and change events
 * from the two values it exposes, set bits in mDirtyFlags and then request a rebind.
 * executeBindings then reads the model once, re-registers the observers and pushes the values into
 * the swipe-refresh layout and the progress bar. The confirm button and the swipe gesture reach
 * the view model through two callback wrappers built with this object as their listener, and both
 * are ignored while no model is set. Every mask in executeBindings depends on the flag mapping at
 * the end of the class.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.BR;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt;

public class FragmentSelectorBindingImpl extends FragmentSelectorBinding implements ru.dorvaro.appforemp.generated.callback.OnRefreshListener.Listener, ru.dorvaro.appforemp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives the title and emp_rv views fixed slots 4 and 5 in the six-entry bindings array that
   * mapBindings fills. The constructor reads slots 0 to 3 for the root, the button, the progress
   * bar and the swipe layout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.emp_rv, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * The SwipeRefreshLayout in slot 3 is kept privately because the base class has no field for it,
   * yet executeBindings must set its listener and refreshing state.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView3;
  // listeners
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback12;
  /**
   * Both callbacks are created once in the constructor, with source ids 2 and 1. They are attached
   * only on a pass that has bit 0x8 set, so a later setViewmodel never re-attaches them.
   */
  private final android.view.View.OnClickListener mCallback11;

  public FragmentSelectorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching the slots onFieldChange handles: 0 for
    // the progress-bar LiveData and 1 for the isRefreshing ObservableBoolean.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.ProgressBar) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the tags on the bound views once mapBindings has located them. setRootTag then ties
    // this binding to the root view.
    this.confirmBtn.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new ru.dorvaro.appforemp.generated.callback.OnRefreshListener(this, 2);
    mCallback11 = new ru.dorvaro.appforemp.generated.callback.OnClickListener(this, 1);
    // Sets the full-bind flag, so the first executeBindings pass attaches both callbacks and reads
    // every model value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x8 falls inside the 0xd and 0xe masks
        // and its own check. For example, 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so this one bit
        // forces every branch of executeBindings.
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
    // Only BR.viewmodel is accepted. Any other id leaves the binding unchanged and returns false,
    // so the caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((ru.dorvaro.appforemp.ui.selector.SelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.selector.SelectorViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x4 lies inside both 0xd and 0xe but not 0x8, so a new model rereads both observed
      // values without re-attaching the listeners. A null model is allowed and leads
      // executeBindings to pass a null visibility and false refreshing.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the slot numbers passed to updateLiveDataRegistration and
    // updateRegistration in executeBindings. Unknown slots return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewmodelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgressBarVisibility, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any other field id is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIsRefreshing(androidx.databinding.ObservableBoolean ViewmodelIsRefreshing, int fieldId) {
    if (fieldId == BR._all) {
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
    // Taking and clearing the flags in one synchronized block means a change that arrives while
    // the views are being updated sets fresh bits and leads to another pass, instead of being
    // wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgressBarVisibility = null;
    androidx.databinding.ObservableBoolean viewmodelIsRefreshing = null;
    boolean viewmodelGetIsRefreshingGet = false;
    ru.dorvaro.appforemp.ui.selector.SelectorViewModel viewmodel = mViewmodel;
    java.lang.Boolean viewmodelProgressBarVisibilityGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewmodel != null) {
          // read viewmodel.getProgressBarVisibility()
          viewmodelProgressBarVisibility = viewmodel.getProgressBarVisibility();
        }
        // Runs even when the model or its LiveData is null, so observation moves off a previous
        // model's LiveData instead of staying attached to it.
        updateLiveDataRegistration(0, viewmodelProgressBarVisibility);


        if (viewmodelProgressBarVisibility != null) {
          // read viewmodel.getProgressBarVisibility().getValue()
          viewmodelProgressBarVisibilityGetValue = viewmodelProgressBarVisibility.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewmodel != null) {
          // read viewmodel.isRefreshing()
          viewmodelIsRefreshing = viewmodel.isRefreshing();
        }
        updateRegistration(1, viewmodelIsRefreshing);


        if (viewmodelIsRefreshing != null) {
          // read viewmodel.isRefreshing().get()
          viewmodelGetIsRefreshingGet = viewmodelIsRefreshing.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.confirmBtn.setOnClickListener(mCallback11);
      this.mboundView3.setOnRefreshListener(mCallback12);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Receives false when the model or its isRefreshing is null, because
      // viewmodelGetIsRefreshingGet starts as false.
      this.mboundView3.setRefreshing(viewmodelGetIsRefreshingGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The Boolean is null here when no model is set or the LiveData holds no value, and it is
      // passed through unchanged.
      ViewVisibilityBindingKt.setSmoothVisibilityByBoolean(this.progressBar, viewmodelProgressBarVisibilityGetValue);
    }
  }
  public final void _internalCallbackOnRefresh(int sourceId) {
    // localize variables for thread safety
    // viewmodel
    ru.dorvaro.appforemp.ui.selector.SelectorViewModel viewmodel = mViewmodel;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;



    // The field was read once into a local, so the null check and the call use the same reference
    // even if setViewmodel replaces the model in between.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {


      // The constant 1 is passed on every pull. sourceId is not read, since mCallback12 is the
      // only refresh source.
      viewmodel.refreshData(1);
    }
  }
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    ru.dorvaro.appforemp.ui.selector.SelectorViewModel viewmodel = mViewmodel;



    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {



      // Clicks that arrive with no model set are dropped without any effect. Neither sourceId nor
      // the clicked view is used.
      viewmodel.onPassBtnClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.progressBarVisibility
      flag 1 (0x2L): viewmodel.isRefreshing
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
    flag mapping end*/
}
