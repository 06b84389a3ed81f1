/*
 * Abstract view binding for the fragment_feed layout. It holds typed references to the feed
 * RecyclerView, attach and send image buttons, a message EditText, an attachment container, a
 * loading layout with a ProgressBar, and an onboarding panel with title and description texts and
 * a close icon, plus the bound FeedTabViewModel. The static inflate and bind overloads all resolve
 * against R.layout.fragment_feed through ViewDataBinding; the overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent(). A concrete subclass must implement
 * setViewmodel so that assigning a model schedules a rebind.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.details.feed.FeedTabViewModel;

public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attach;

  @NonNull
  public final ConstraintLayout chatLine;

  @NonNull
  public final RelativeLayout containerAttach;

  @NonNull
  public final FrameLayout containerOnboard;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final ImageView ivCloseOnboard;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final EditText message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final TextView tvOnboardDescription;

  @NonNull
  public final TextView tvOnboardTitle;

  /**
   * Read back by getViewmodel; stays null until a concrete setViewmodel assigns it, so
   * getViewmodel can return null.
   */
  @Bindable
  protected FeedTabViewModel mViewmodel;

  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton attach, ConstraintLayout chatLine, RelativeLayout containerAttach,
      FrameLayout containerOnboard, RecyclerView feedRecyclerView, ImageView ivCloseOnboard,
      RelativeLayout layLoading, EditText message, ProgressBar progressBar, ImageButton send,
      TextView tvOnboardDescription, TextView tvOnboardTitle) {
    // The base class takes the binding component, root view and observable-slot count; the view
    // fields are stored afterwards and never reassigned, because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.attach = attach;
    this.chatLine = chatLine;
    this.containerAttach = containerAttach;
    this.containerOnboard = containerOnboard;
    this.feedRecyclerView = feedRecyclerView;
    this.ivCloseOnboard = ivCloseOnboard;
    this.layLoading = layLoading;
    this.message = message;
    this.progressBar = progressBar;
    this.send = send;
    this.tvOnboardDescription = tvOnboardDescription;
    this.tvOnboardTitle = tvOnboardTitle;
  }

  /**
   * Implementations store the model in mViewmodel; null is allowed by the annotation.
   */
  public abstract void setViewmodel(@Nullable FeedTabViewModel viewmodel);

  @Nullable
  public FeedTabViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload; when
    // attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_feed and returns its binding with the type given
    // explicitly as FragmentFeedBinding.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, for the caller
    // to attach.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_feed and casts the
    // result to this type.
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}
