/*
 * Holds the views and the model variable of the fragment_finish_work layout as one binding object,
 * along with factories that inflate or bind that layout. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates the concrete binding and supplies the located
 * views to the protected constructor. A subclass provides setModel and the logic that writes model
 * values into the views.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.finish.FinishWorkViewModel;

/**
 * Being abstract, any instance returned by the factories is a subclass that implements setModel.
 */
public abstract class FragmentFinishWorkBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddComment;
    @NonNull
    public final Button btnFromCamera;
    @NonNull
    public final Button btnFromGallery;
    @NonNull
    public final ConstraintLayout buttonsBottom;
    @NonNull
    public final RecyclerView containerPhoto;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final EditText etCommentMessage;
    @NonNull
    public final FrameLayout loading;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ConstraintLayout sectionContent;
    @NonNull
    public final LinearLayout sectionPhoto;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleDescription;
    /**
     * Written by the subclass's setModel; getModel returns it and gives null until a model has
     * been set.
     */
    @Bindable
    protected FinishWorkViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * fourteen views are stored once and the final fields are never reassigned.
     */
    protected FragmentFinishWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddComment, Button btnFromCamera, Button btnFromGallery, ConstraintLayout buttonsBottom
        , RecyclerView containerPhoto, View dividerBottom, View dividerTop, EditText etCommentMessage
        , FrameLayout loading, NestedScrollView scrollContainer, ConstraintLayout sectionContent
        , LinearLayout sectionPhoto, TextView tvTitle, TextView tvTitleDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddComment = btnAddComment;
        this.btnFromCamera = btnFromCamera;
        this.btnFromGallery = btnFromGallery;
        this.buttonsBottom = buttonsBottom;
        this.containerPhoto = containerPhoto;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.etCommentMessage = etCommentMessage;
        this.loading = loading;
        this.scrollContainer = scrollContainer;
        this.sectionContent = sectionContent;
        this.sectionPhoto = sectionPhoto;
        this.tvTitle = tvTitle;
        this.tvTitleDescription = tvTitleDescription;
    }

    /**
     * Implemented by the subclass, which stores the model and requests a rebind of the views.
     */
    public abstract void setModel(@Nullable FinishWorkViewModel model);

    @Nullable
    public FinishWorkViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentFinishWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component for the three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFinishWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot keeps its LayoutInflater meaning: when true, the inflated layout is added
        // to root.
        return ViewDataBinding.<FragmentFinishWorkBinding>inflateInternal(inflater, R.layout.fragment_finish_work, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFinishWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFinishWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentFinishWorkBinding>inflateInternal(inflater, R.layout.fragment_finish_work, null, false, component);
    }
    public static FragmentFinishWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFinishWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_finish_work, the layout id passed
        // to the base bind.
        return (FragmentFinishWorkBinding)bind(component, view, R.layout.fragment_finish_work);
    }
}
