/*
 * Binds LiveData values to view properties through data-binding attributes, all built on
 * observeWhileAttached. Each adapter passes it the view, its attribute name, the LiveData and a
 * lambda that writes the new value into the view. The helper subscribes only while the view is
 * attached. It keeps one subscription per view and attribute in the shared attachedObservers map,
 * so rebinding an attribute drops the earlier subscription first.
 */
package ru.dorvaro.appforemp.utils.binding

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Switch

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Per-view registry of attach listeners, keyed by attribute name. The weak map lets a view be
 * collected, and each listener stays alive through the view's own attach-state listener list.
 */
private val attachedObservers =
    WeakHashMap<View, MutableMap<String, WeakReference<View.OnAttachStateChangeListener>>>()

/**
 * Observes data only while the view is attached to a window, so a destroyed view is neither kept
 * nor updated; a new binding of the same attribute on the view replaces the previous one.
 */
internal fun <T> View.observeWhileAttached(attribute: String, data: LiveData<T>, onChanged: (T) -> Unit) {
    val listeners = attachedObservers.getOrPut(this) { HashMap() }
    // Detaching the old listener removes its observer from the old LiveData, so a rebind never
    // leaves two sources writing the same property.
    listeners.remove(attribute)?.get()?.let {
        removeOnAttachStateChangeListener(it)
        it.onViewDetachedFromWindow(this)
    }
    val observer = Observer<T> { onChanged(it) }
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = data.observeForever(observer)
        override fun onViewDetachedFromWindow(v: View) = data.removeObserver(observer)
    }
    addOnAttachStateChangeListener(listener)
    listeners[attribute] = WeakReference(listener)
    // A view that is already attached gets no attach callback, so it subscribes here;
    // observeForever then delivers any value already set.
    if (isAttachedToWindow) data.observeForever(observer)
}

@BindingAdapter("bindChecked")
fun setMutableChecked(view: RadioButton, isChecked: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindChecked", isChecked) {
        view.isChecked = it
    }
}

@BindingAdapter("bindChecked")
fun setMutableChecked(view: Switch, isChecked: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindChecked", isChecked) {
        view.isChecked = it
    }
}

@BindingAdapter("bindBackgroundColor")
fun setBackgroundColor(view: View, color: MutableLiveData<Int>) {
    view.observeWhileAttached("bindBackgroundColor", color) {
        // The Int is used as a background resource id; a null value leaves the background
        // unchanged.
        it?.let { view.setBackgroundResource(it) }
    }
}

@BindingAdapter("bindRefreshStatus")
fun bindRefreshStatus(view: SwipeRefreshLayout, isRefresh: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindRefreshStatus", isRefresh) { view.isRefreshing = it }
}

@BindingAdapter("bindRate")
fun bindRate(view: RatingBar, rate: MutableLiveData<Float>) {
    // A null rating shows as zero stars.
    view.observeWhileAttached("bindRate", rate) { view.rating = it ?: 0F }
}

@BindingAdapter("bindEnable")
fun setBindEnable(view: View, enable: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindEnable", enable) { view.isEnabled = it }
}

@BindingAdapter("bindEnableOpposite")
fun setBindEnableOpposite(view: View, enable: MutableLiveData<Boolean>) {
    // Inverted: true disables the view and false enables it.
    view.observeWhileAttached("bindEnableOpposite", enable) { view.isEnabled = !it }
}

@BindingAdapter("bindTag")
fun setBindTag(button: Button, tag: MutableLiveData<Int>) {
    button.observeWhileAttached("bindTag", tag) {
        button.tag = it
    }
}
