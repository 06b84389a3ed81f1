package ru.dorvaro.appforemp.utils.binding

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Switch

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("bindChecked")
fun setMutableChecked(view: RadioButton, isChecked: MutableLiveData<Boolean>) {
    // observeForever has no lifecycle owner, so this observer stays attached and keeps the view
    // referenced until the LiveData itself is released.
    isChecked.observeForever {
        view.isChecked = it
    }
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
