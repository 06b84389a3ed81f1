/*
 * Binds ImageView icons and color filters to LiveData Int values through observeWhileAttached;
 * null values are skipped, so the current image or filter stays.
 */
package ru.dorvaro.appforemp.utils.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

@BindingAdapter("bindIconByResId")
fun setMutableIconById(view: ImageView, res: MutableLiveData<Int>) {
    view.observeWhileAttached("bindIconByResId", res) {
        it?.let { view.setImageResource(it)
        }
    }
}

@BindingAdapter("bindColorFilterByResId")
fun setMutableColorFilterById(view: ImageView, res: MutableLiveData<Int>) {
    view.observeWhileAttached("bindColorFilterByResId", res) {
        it?.let { view.setColorFilter(it) }
    }
}
