/*
 * Maps Boolean, Int and String values onto view visibility, hint text and fade animations. Most
 * adapters subscribe through observeWhileAttached, with their attribute name as the key. The plain
 * Boolean variants either set visibility once or wrap the value in a fresh MutableLiveData so that
 * it follows the same animated path. The fade adapters run a 200 ms alpha animation, and hiding
 * calls setGone only in the animation's end action.
 */
package ru.dorvaro.appforemp.utils.binding

import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputLayout

import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setVisible

@BindingAdapter("bindVisibilityOrGone")
fun setVisibilityOrGoneByBoolean(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindVisibilityOrGone", visibility) {
        // Only true shows the view; false and null both give GONE.
        view.visibility = if (it == true) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("bindVisibilityOrGone")
fun setVisibilityOrGoneByBoolean(view: View, visibility: Boolean?) {
    // Plain Boolean variant: visibility is set once, with no subscription.
    view.visibility = if (visibility == true) View.VISIBLE else View.GONE
}

@BindingAdapter("bindVisibilityOrGoneOpposite")
fun setVisibilityOrGoneByBooleanOpposite(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindVisibilityOrGoneOpposite", visibility) {
        // Inverted: true hides the view, while false and null both show it.
        view.visibility = if (it == true) View.GONE else View.VISIBLE
    }
}

@BindingAdapter("bindVisibilityOrInvisible")
fun setVisibilityOrHideByBoolean(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindVisibilityOrInvisible", visibility) { view.visibility = if (it == true) View.VISIBLE else View.INVISIBLE }
}

@BindingAdapter("bindVisibilityOrInvisibleOpposite")
fun setVisibilityOrHideByBooleanOpposite(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindVisibilityOrInvisibleOpposite", visibility) { view.visibility = if (it == true) View.INVISIBLE else View.VISIBLE }
}

@BindingAdapter("bindVisibility")
fun setVisibilityOrGoneByInt(view: View, visibility: MutableLiveData<Int>) {
    // The Int is written unchanged, so it is meant to be one of the View visibility constants.
    view.observeWhileAttached("bindVisibility", visibility) { view.visibility = it }
}

@BindingAdapter("bindGoneByTextLength")
fun setGoneByTextLength(view: View, text: MutableLiveData<String>) {
    view.observeWhileAttached("bindGoneByTextLength", text) { view.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE }
}

@BindingAdapter("bindGoneByTextLength")
fun setGoneByTextLengthOrNull(view: View, text: MutableLiveData<String>) {
    // A null string counts as empty and gives GONE.
    view.observeWhileAttached("bindGoneByTextLength", text) { view.visibility = if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE }
}

@BindingAdapter("bindHideByTextLength")
fun setInvisibilityByTextLength(view: View, text: MutableLiveData<String>) {
    view.observeWhileAttached("bindHideByTextLength", text) { view.visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE }
}

@BindingAdapter("bindHint")
fun setHintByText(editText: TextInputLayout, text: MutableLiveData<String>) {
    editText.observeWhileAttached("bindHint", text) { editText.hint = if (it.isNotEmpty()) it else "" }
}

@BindingAdapter("bindSmoothVisibility")
fun setSmoothVisibilityByBoolean(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindSmoothVisibility", visibility) {
        if (it == true) {
            // The fade-in runs only from a view that is not visible, so repeated true values don't
            // restart it. Alpha is set to 0 first so the view doesn't flash at full opacity.
            if (!view.isVisible) {
                view.alpha = 0f
                view.setVisible()
                view.animate()
                    .alpha(1f)
                    .setDuration(200L)
                    .start()
            }
        } else if (it == false) {
            if (view.isVisible) {
                view.animate()
                    .alpha(0f)
                    .setDuration(200L)
                    .withEndAction {
                        view.setGone()
                    }
                    .start()
            }
        }
    }
}

@BindingAdapter("bindSmoothVisibility")
fun setSmoothVisibilityByBoolean(view: View, visibility: Boolean?) {
    // Each call wraps the value in a new MutableLiveData. Because the attribute key is the same,
    // the previous wrapper's observer is removed first.
    setSmoothVisibilityByBoolean(view, MutableLiveData<Boolean>().apply { value = visibility })
}

@BindingAdapter("bindSmoothVisibilityOpposite")
fun setSmoothVisibilityByBooleanOpposite(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindSmoothVisibilityOpposite", visibility) {
        // Inverted fade: false fades the view in and true fades it out.
        if (!it) {
            if (!view.isVisible) {
                view.alpha = 0f
                view.setVisible()
                view.animate()
                    .alpha(1f)
                    .setDuration(200L)
                    .start()
            }
        } else if (it) {
            if (view.isVisible) {
                view.animate()
                    .alpha(0f)
                    .setDuration(200L)
                    .withEndAction {
                        view.setGone()
                    }
                    .start()
            }
        }
    }
}

@BindingAdapter("bindSmoothVisibilityV3")
fun setSmoothVisibilityByBooleanV3(view: View, visibility: MutableLiveData<Boolean>) {
    view.observeWhileAttached("bindSmoothVisibilityV3", visibility) {
        // Unlike bindSmoothVisibility, true restarts the fade from alpha 0 even when the view is
        // already visible, and both null and false fade it out.
        if (it == true) {
            view.alpha = 0f
            view.setVisible()
            view.animate()
                .alpha(1f)
                .setDuration(200L)
                .start()
        } else {
            if (view.isVisible) {
                view.animate()
                    .alpha(0f)
                    .setDuration(200L)
                    .withEndAction {
                        view.setGone()
                    }
                    .start()
            }
        }
    }
}
