/*
 * Typed access to the views of fragment_work_details_feed_tab and its WorkDetailsViewModel, built
 * on ViewDataBinding. The static inflate and bind overloads all reach the base class with
 * R.layout.fragment_work_details_feed_tab, and they supply DataBindingUtil's default component
 * when none is given. View fields are fixed in the constructor.
 * FragmentWorkDetailsFeedTabBindingImpl supplies setViewmodel and keeps the message box and
 * buttons in step with the model.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel;

public abstract class FragmentWorkDetailsFeedTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attach;

  @NonNull
  public final ConstraintLayout chatLine;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final EditText message;

  @NonNull
  public final ImageButton send;

  @Bindable
  protected WorkDetailsViewModel mViewmodel;

  protected FragmentWorkDetailsFeedTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton attach, ConstraintLayout chatLine, TextView emptyTv,
      RecyclerView feedRecyclerView, EditText message, ImageButton send) {
    // _localFieldCount is 3 from FragmentWorkDetailsFeedTabBindingImpl, one per observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.attach = attach;
    this.chatLine = chatLine;
    this.emptyTv = emptyTv;
    this.feedRecyclerView = feedRecyclerView;
    this.message = message;
    this.send = send;
  }

  public abstract void setViewmodel(@Nullable WorkDetailsViewModel viewmodel);

  @Nullable
  public WorkDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentWorkDetailsFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWorkDetailsFeedTabBinding>inflateInternal(inflater, R.layout.fragment_work_details_feed_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkDetailsFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentWorkDetailsFeedTabBinding>inflateInternal(inflater, R.layout.fragment_work_details_feed_tab, null, false, component);
  }

  public static FragmentWorkDetailsFeedTabBinding bind(@NonNull View view) {
    // Same component defaulting as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailsFeedTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what the base class binds the view against.
    return (FragmentWorkDetailsFeedTabBinding)bind(component, view, R.layout.fragment_work_details_feed_tab);
  }
}
