package ru.dorvaro.appforemp.utils.binding

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Switch

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val radioCheckedListeners =
    WeakHashMap<RadioButton, WeakReference<View.OnAttachStateChangeListener>>()

@BindingAdapter("bindChecked")
fun setMutableChecked(view: RadioButton, isChecked: MutableLiveData<Boolean>) {
    // The observer is attached only while the view is attached to a window, and a new binding
    // replaces the previous one on the same view.
    radioCheckedListeners.remove(view)?.get()?.let {
        view.removeOnAttachStateChangeListener(it)
        it.onViewDetachedFromWindow(view)
    }
    val observer = Observer<Boolean> { view.isChecked = it }
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = isChecked.observeForever(observer)
        override fun onViewDetachedFromWindow(v: View) = isChecked.removeObserver(observer)
    }
    view.addOnAttachStateChangeListener(listener)
    radioCheckedListeners[view] = WeakReference(listener)
    if (view.isAttachedToWindow) isChecked.observeForever(observer)
}

@BindingAdapter("bindChecked")
fun setMutableChecked(view: Switch, isChecked: MutableLiveData<Boolean>) {
    isChecked.observeForever {
        view.isChecked = it
    }
}

@BindingAdapter("bindBackgroundColor")
fun setBackgroundColor(view: View, color: MutableLiveData<Int>) {
    color.observeForever {
        // The Int is used as a drawable resource id; a null value leaves the current background
        // unchanged.
        it?.let { view.setBackgroundResource(it) }
    }
}

@BindingAdapter("bindRefreshStatus")
fun bindRefreshStatus(view: SwipeRefreshLayout, isRefresh: MutableLiveData<Boolean>) {
    isRefresh.observeForever { view.isRefreshing = it }
}

@BindingAdapter("bindRate")
fun bindRate(view: RatingBar, rate: MutableLiveData<Float>) {
    // A null rating is shown as zero stars.
    rate.observeForever { view.rating = it ?: 0F }
}

@BindingAdapter("bindEnable")
fun setBindEnable(view: View, enable: MutableLiveData<Boolean>) {
    enable.observeForever { view.isEnabled = it }
}

@BindingAdapter("bindEnableOpposite")
fun setBindEnableOpposite(view: View, enable: MutableLiveData<Boolean>) {
    // Inverted: true disables the view, false enables it.
    enable.observeForever { view.isEnabled = !it }
}

@BindingAdapter("bindTag")
fun setBindTag(button: Button, enable: MutableLiveData<Int>) {
    enable.observeForever {
        // The tag holds the raw Int, so readers of the tag must cast it back to Int.
        button.tag = it
    }
}
