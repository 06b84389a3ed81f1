/*
 * Binds TextView text, error, compound drawables and text color to LiveData values, each through
 * observeWhileAttached keyed by its attribute name. Several adapters also derive visibility from
 * the text, choosing GONE or INVISIBLE when it is empty.
 */
package ru.dorvaro.appforemp.utils.binding

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

@BindingAdapter("bindText")
fun setMutableText(view: TextView, text: MutableLiveData<String?>) {
    view.observeWhileAttached("bindText", text) { view.text = it }
}

@BindingAdapter("bindSpanned")
fun setMutableTextSpanned(view: TextView, text: MutableLiveData<Spanned?>) {
    view.observeWhileAttached("bindSpanned", text) { view.text = it }
}

@BindingAdapter("bindTextOrGone")
fun setMutableTextOrGone(view: TextView, text: MutableLiveData<String>) {
    view.observeWhileAttached("bindTextOrGone", text) {
        view.text = it
        // Empty text hides the view and frees its space, and visibility is written only when it
        // changes; for example, "" gives GONE and "Hi" gives VISIBLE.
        val visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}

@BindingAdapter("bindTextOrGone")
fun setMutableTextOrGoneWithNull(view: TextView, text: MutableLiveData<String>) {
    view.observeWhileAttached("bindTextOrGone", text) {
        // A null value sets GONE and leaves the previous text in place; otherwise the text is set,
        // and an empty string also gives GONE.
        view.visibility = it?.let { s ->
            view.text = s
            if (s.isNotEmpty()) View.VISIBLE else View.GONE
        } ?: View.GONE
    }
}

@BindingAdapter("bindTextOrInvisible")
fun setMutableTextOrInvisible(view: TextView, text: MutableLiveData<String>) {
    view.observeWhileAttached("bindTextOrInvisible", text) {
        view.text = it
        // INVISIBLE keeps the view's layout space when the text is empty.
        val visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}

@BindingAdapter("bindError")
fun setMutableError(view: TextView, text: MutableLiveData<String>) {
    // Reads the LiveData's current value rather than the callback argument; a null value clears
    // the error.
    view.observeWhileAttached("bindError", text) { view.error = text.value }
}

// Places the drawable on the side named by direction; when visibility is given, it shows or clears it.
@BindingAdapter(
    value = ["bindDrawableVisibility", "bindDrawableResource", "bindDrawableDirection"]
)
fun setMutableDrawableAndVisibility(
    view: TextView,
    visibility: MutableLiveData<Boolean>?,
    drawable: Drawable,
    direction: String
) {
    var left: Drawable? = null
    var top: Drawable? = null
    var right: Drawable? = null
    var bottom: Drawable? = null
    // Only "start", "top", "end" and "bottom" pick a slot, and any other direction leaves all four
    // null. The relative setter places start and end by layout direction.
    when (direction) {
        "start" -> left = drawable
        "top" -> top = drawable
        "end" -> right = drawable
        "bottom" -> bottom = drawable
    }
    // With a visibility LiveData, true sets the drawable, false clears every compound drawable on
    // the view, and null changes nothing.
    visibility?.let { view.observeWhileAttached("bindDrawableVisibility", visibility) {
        if (it == true) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom)
        } else if (it == false) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    } } ?: run {
        // Without a visibility LiveData the drawable is set once, with no subscription.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom)
    }
}

@BindingAdapter("bindTextColorByResId")
fun setMutableColorById(view: TextView, res: MutableLiveData<Int>) {
    view.observeWhileAttached("bindTextColorByResId", res) {
        it?.let { view.setTextColor(it) }
    }
}
