/*
 * Holds typed references to the views of R.layout.fragment_oi_detail: a back button, two text
 * views, a tab strip, a toolbar and a view pager. It declares no view model and no setter, so it
 * only maps views. Callers obtain it through the static inflate and bind factories, and the
 * constructor fills these final fields once.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.dorvaro.appforemp.R;

public abstract class FragmentOiDetailBinding extends ViewDataBinding {

    public final ImageButton backImg;
    @NonNull
    public final TextView rCreatedAt;
    @NonNull
    public final TextView rId;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the six views arrive already cast and
     * are stored unchanged.
     */
    protected FragmentOiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backImg, TextView rCreatedAt, TextView rId, TabLayout tabs, Toolbar toolbar, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.rCreatedAt = rCreatedAt;
        this.rId = rId;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
     * deprecated overloads that take one.
     */
    @NonNull
    public static FragmentOiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only serves as the parent during inflation and the new
        // view is not added to it.
        return ViewDataBinding.<FragmentOiDetailBinding>inflateInternal(inflater, R.layout.fragment_oi_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated hierarchy is not added to any ViewGroup.
        return ViewDataBinding.<FragmentOiDetailBinding>inflateInternal(inflater, R.layout.fragment_oi_detail, null, false, component);
    }

    @NonNull
    public static FragmentOiDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout and casts the result to this
        // type.
        return (FragmentOiDetailBinding)bind(component, view, R.layout.fragment_oi_detail);
    }
}
