/*
 * Gives typed access to the ten views of the item_request_feed_v2 layout: image, image container,
 * more button, constraint layout, note, progress bar, seek bar, separator, thumbnail and title.
 * Static inflate overloads create the view tree from R.layout.item_request_feed_v2, and bind wraps
 * one already inflated. Overloads that lack a component add DataBindingUtil.getDefaultComponent()
 * and defer to the @Deprecated forms, which call into ViewDataBinding.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class ItemRequestFeedV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout imgContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView note;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Stores the ten views in parameter order; img, ivMore and thumbnail are all ImageView, and note
   * and title are both TextView, so swapped arguments compile but bind the wrong views.
   */
  protected ItemRequestFeedV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, RelativeLayout imgContainer, ImageView ivMore, ConstraintLayout layout,
      TextView note, ProgressBar progressBar, SeekBar seekbar, View separator, ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgContainer = imgContainer;
    this.ivMore = ivMore;
    this.layout = layout;
    this.note = note;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ItemRequestFeedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFeedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestFeedV2Binding>inflateInternal(inflater, R.layout.item_request_feed_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestFeedV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFeedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemRequestFeedV2Binding>inflateInternal(inflater, R.layout.item_request_feed_v2, null, false, component);
  }

  public static ItemRequestFeedV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestFeedV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for view and the item_request_feed_v2
    // layout id.
    return (ItemRequestFeedV2Binding)bind(component, view, R.layout.item_request_feed_v2);
  }
}
