/*
 * Sets a Toolbar's title from a String LiveData while the toolbar is attached, using
 * observeWhileAttached.
 */
package ru.dorvaro.appforemp.utils.binding

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

@BindingAdapter("bindToolbarTitle")
fun setToolbarTitle(toolbar: Toolbar, text: MutableLiveData<String>) {
    toolbar.observeWhileAttached("bindToolbarTitle", text) {
        toolbar.title = it
    }
}
