/*
 * Binds the refuse dialog to its RefuseDialogViewModel through a three-bit dirty mask guarded by
 * synchronized(this): 0x1 means the progress LiveData changed, 0x2 means a new view model was set,
 * and 0x4 means full invalidation. Setting the view model, or a change in the LiveData, marks a
 * bit and schedules executeBindings. That pass takes and clears the mask, re-observes
 * viewmodel.getProgress() in local slot 0 and passes it to the visibility adapters of four views.
 * The button listeners are attached only on full invalidation and call back into
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.generated.callback.OnClickListener;
import ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogViewModel;

public class DialogRequestRefuseBindingImpl extends DialogRequestRefuseBinding implements OnClickListener.Listener {

  /**
   * Both are null: the layout has no included bindings and no views located by id alone, so every
   * view comes from the seven-slot array built by mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback65;

  @Nullable
  private final android.view.View.OnClickListener mCallback66;

  /**
   * Overwritten with 0x4 by invalidateAll at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  public DialogRequestRefuseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogRequestRefuseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable local field, slot 0, holds the progress LiveData. Array slots are 0 root
    // FrameLayout, 1 progress, 2 title, 3 radioGroup, 4 btnLayout, 5 negativeBtn, 6 positiveBtn.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.btnLayout.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.negativeBtn.setTag(null);
    this.positiveBtn.setTag(null);
    this.progress.setTag(null);
    this.radioGroup.setTag(null);
    this.title.setTag(null);
    // The view tags used by mapBindings are cleared, then the root is tagged so the binding can be
    // found again from the root view.
    setRootTag(root);
    // listeners
    mCallback65 = new OnClickListener(this, 1);
    mCallback66 = new OnClickListener(this, 2);
    // Runs last so that both callbacks exist before the first executeBindings attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so pending bits are replaced. Because 0x4 lies within
        // the 0x7 mask, the visibility pass still runs along with listener setup.
        mDirtyFlags = 0x4L;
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
    // Only id 5 is accepted, the same id this class passes to notifyPropertyChanged. Any other id
    // returns false and changes nothing.
    if (5 == variableId) {
      setViewmodel((RefuseDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable RefuseDialogViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProgress, int fieldId) {
    // Field id 0 covers a whole-value change of the LiveData. Returning true makes the base class
    // schedule a rebind, with bit 0x1 already set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProgress = null;
    java.lang.Boolean viewmodelProgressGetValue = null;
    ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewmodel != null) {
          // read viewmodel.progress
          viewmodelProgress = viewmodel.getProgress();
        }
        // Called even with null, so observation of a previous view model's LiveData stops when the
        // view model is replaced or cleared.
        updateLiveDataRegistration(0, viewmodelProgress);


        if (viewmodelProgress != null) {
          // read viewmodel.progress.getValue()
          viewmodelProgressGetValue = viewmodelProgress.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Each adapter receives the LiveData object itself, possibly null, not its current value.
      ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.btnLayout, viewmodelProgress);
      ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrGoneByBoolean(this.progress, viewmodelProgress);
      ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.radioGroup, viewmodelProgress);
      ru.dorvaro.appforemp.utils.binding.ViewVisibilityBindingKt.setVisibilityOrHideByBooleanOpposite(this.title, viewmodelProgress);
    }
    // Runs only on full invalidation. The listeners read mViewmodel at click time, so replacing
    // the view model needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {

      this.negativeBtn.setOnClickListener(mCallback65);
      this.positiveBtn.setOnClickListener(mCallback66);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogViewModel viewmodel = mViewmodel;



    // sourceId 1 comes from mCallback65 on negativeBtn and 2 from mCallback66 on positiveBtn. With
    // no view model the click is dropped, and any other id does nothing.
    switch(sourceId) {
      case 1: {
        // viewmodel.onNegativeBtnClick()
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


          viewmodel.onNegativeBtnClick();
        }
        break;
      }
      case 2: {
        // viewmodel.onPositiveBtnClick()
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


          viewmodel.onPositiveBtnClick();
        }
        break;
      }
    }
  }

}
