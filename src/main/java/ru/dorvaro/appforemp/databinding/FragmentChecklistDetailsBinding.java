/*
 * Declares the typed binding for the checklist-details layout: public references to its sixteen
 * views, a bindable view-model slot, and static inflate and bind factories. A concrete subclass
 * must supply setViewmodel and the code that moves view-model values into the views. Each inflate
 * overload ends in inflateInternal with fragment_checklist_details, and bind returns the binding
 * for a view already inflated from that layout.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.checkList.details.CheckListDetailsViewModel;

public abstract class FragmentChecklistDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressesTv;
    @NonNull
    public final LinearLayout block1;
    @NonNull
    public final LinearLayout block2;
    @NonNull
    public final LinearLayout block3;
    @NonNull
    public final LinearLayout block4;
    @NonNull
    public final TextView controlerNameTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView doneCountTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressBarLayout;
    @NonNull
    public final TextView requestsCountTv;
    @NonNull
    public final Button startBtn;
    @NonNull
    public final FrameLayout statusFrame;
    @NonNull
    public final TextView violationsCountTv;
    /**
     * Stored by the subclass's setViewmodel and read through getViewmodel, which returns null
     * until a view model is set.
     */
    @Bindable
    protected CheckListDetailsViewModel mViewmodel;

    /**
     * The views are assigned in parameter order, so a caller must pass them in exactly this
     * sequence. _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected FragmentChecklistDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView addressesTv, LinearLayout block1, LinearLayout block2,
            LinearLayout block3, LinearLayout block4, TextView controlerNameTv, TextView dateTv,
            TextView descriptionTv, TextView doneCountTv, TextView nameTv, ProgressBar progressBar,
            FrameLayout progressBarLayout, TextView requestsCountTv, Button startBtn,
            FrameLayout statusFrame, TextView violationsCountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressesTv = addressesTv;
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
        this.block4 = block4;
        this.controlerNameTv = controlerNameTv;
        this.dateTv = dateTv;
        this.descriptionTv = descriptionTv;
        this.doneCountTv = doneCountTv;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.requestsCountTv = requestsCountTv;
        this.startBtn = startBtn;
        this.statusFrame = statusFrame;
        this.violationsCountTv = violationsCountTv;
    }

    public abstract void setViewmodel(@Nullable CheckListDetailsViewModel viewmodel);

    @Nullable
    public CheckListDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent is only used to build the root's layout parameters,
        // and the caller adds the view itself.
        return ViewDataBinding.<FragmentChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_checklist_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the root gets no layout parameters from a container until it
        // is added to one.
        return ViewDataBinding.<FragmentChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_checklist_details, null, false, component);
    }

    public static FragmentChecklistDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChecklistDetailsBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the view was inflated from fragment_checklist_details; bind is given
        // that layout id to check against.
        return (FragmentChecklistDetailsBinding)bind(component, view, R.layout.fragment_checklist_details);
    }
}
