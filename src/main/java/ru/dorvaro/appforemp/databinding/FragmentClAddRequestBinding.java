/*
 * Declares the binding type for the fragment_cl_add_request layout: public final references to its
 * views, the bindable viewmodel field and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. In either case a concrete subclass fills the fields through the protected constructor
 * and implements setViewmodel.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;

public abstract class FragmentClAddRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addRequest;

  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button btnAddComment;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final RecyclerView containerPhoto;

  @NonNull
  public final ConstraintLayout entrance;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final ConstraintLayout ess;

  @NonNull
  public final ImageView essImg;

  @NonNull
  public final TextView essTitle;

  @NonNull
  public final EditText etEntranceValue;

  @NonNull
  public final EditText etFlatValue;

  @NonNull
  public final EditText etFloorValue;

  @NonNull
  public final ConstraintLayout flat;

  @NonNull
  public final ImageView flatImg;

  @NonNull
  public final TextView flatTitle;

  @NonNull
  public final ConstraintLayout floor;

  @NonNull
  public final TextView floorTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvEssValue;

  /**
   * Written by the subclass's setViewmodel and read by its bindings and text listeners;
   * getViewmodel returns it, and it is null until a viewmodel has been set.
   */
  @Bindable
  protected ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel mViewmodel;

  /**
   * Each view parameter is assigned to the field of the same name. The order must match the
   * subclass's super call, which casts every argument from a fixed index of its bindings array;
   * _localFieldCount sets how many observer slots the base class reserves.
   */
  protected FragmentClAddRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addRequest, ConstraintLayout address, ImageView addressImg, TextView addressTitle,
      Button btnAddComment, EditText comment, TextView commentTitle, RecyclerView containerPhoto,
      ConstraintLayout entrance, TextView entranceTitle, ConstraintLayout ess, ImageView essImg,
      TextView essTitle, EditText etEntranceValue, EditText etFlatValue, EditText etFloorValue,
      ConstraintLayout flat, ImageView flatImg, TextView flatTitle, ConstraintLayout floor,
      TextView floorTitle, ProgressBar progressBar, ScrollView scrollView3, TextView tvAddressValue,
      TextView tvEssValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRequest = addRequest;
    this.address = address;
    this.addressImg = addressImg;
    this.addressTitle = addressTitle;
    this.btnAddComment = btnAddComment;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.containerPhoto = containerPhoto;
    this.entrance = entrance;
    this.entranceTitle = entranceTitle;
    this.ess = ess;
    this.essImg = essImg;
    this.essTitle = essTitle;
    this.etEntranceValue = etEntranceValue;
    this.etFlatValue = etFlatValue;
    this.etFloorValue = etFloorValue;
    this.flat = flat;
    this.flatImg = flatImg;
    this.flatTitle = flatTitle;
    this.floor = floor;
    this.floorTitle = floorTitle;
    this.progressBar = progressBar;
    this.scrollView3 = scrollView3;
    this.tvAddressValue = tvAddressValue;
    this.tvEssValue = tvEssValue;
  }

  public abstract void setViewmodel(@Nullable ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel viewmodel);

  @Nullable
  public ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, root supplies layout parameters
   * and, when attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static FragmentClAddRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; the non-deprecated three-argument overload delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static FragmentClAddRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cl_add_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentClAddRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClAddRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClAddRequestBinding>inflateInternal(inflater, R.layout.fragment_cl_add_request, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the view is expected to be the root of a
   * fragment_cl_add_request layout, and the result is cast to this type.
   */
  public static FragmentClAddRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClAddRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClAddRequestBinding)bind(component, view, R.layout.fragment_cl_add_request);
  }
}
