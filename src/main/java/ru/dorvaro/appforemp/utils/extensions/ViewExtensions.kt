package ru.dorvaro.appforemp.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibilityOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Fades the view in, from where a running fade left it; a hidden view starts from transparent.
 */
fun View.setVisibleAnimated() {
    // Cancel first, so the end action of a running fade-out cannot hide the view after it is shown
    // again.
    animate().cancel()
    if (!isVisible) {
        alpha = 0f
        setVisible()
    }
    animate()
        .alpha(1f)
        .setDuration(200L)
        .start()
}

/**
 * Fades a shown view out and makes it GONE when the fade ends.
 */
fun View.setGoneAnimated() {
    animate().cancel()
    // A view not shown is left as it is. Alpha stays 0 after the fade, so setVisible alone would
    // show it transparent.
    if (isVisible) {
        animate()
            .alpha(0f)
            .setDuration(200L)
            .withEndAction { setGone() }
            .start()
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun View.setTopMargin(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = px
        requestLayout()
    }
}

/**
 * Shows a hidden view by growing its height from 0 to its wrap_content height.
 */
fun View.expand() {
    // Already visible views are left alone, so repeated calls do not restart the growth.
    if (isVisible) return
    // Measured against the parent's inner width, e.g. 400 px with 16 px padding each side gives
    // 368, so wrapped content gets its real height.
    val parentWidth = (parent as? View)?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
    val widthSpec = if (parentWidth > 0)
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight

    layoutParams.height = 0
    setVisible()
    ValueAnimator.ofInt(0, targetHeight).apply {
        duration = 200L
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        })
        start()
    }
}

/**
 * Calls onFormatted with the whole text after every change, so it can put back a formatted text.
 */
fun EditText.formatTextOnInput(onFormatted: (String) -> Unit) {
    // Setting text inside onFormatted fires this again, so it must leave already formatted text
    // alone or it loops.
    doAfterTextChanged { onFormatted(it.toString()) }
}

/**
 * Checks the first button for true, the second for false, neither for null.
 */
@JvmName("bindRadioGroupToNullableBoolean")
fun List<RadioButton>.bindRadioGroupToBoolean(owner: LifecycleOwner, data: MutableLiveData<Boolean?>) {
    bindRadioButtons(this, owner, data)
}

fun bindRadioGroupToBoolean(list: List<RadioButton>, owner: LifecycleOwner, data: MutableLiveData<Boolean>) {
    bindRadioButtons(list, owner, data)
}

private fun <T : Boolean?> bindRadioButtons(list: List<RadioButton>, owner: LifecycleOwner, data: LiveData<T>) {
    // Only the first two buttons are used, and a list of fewer than two throws when a value
    // arrives.
    data.observe(owner) { value ->
        list[0].isChecked = value == true
        list[1].isChecked = value == false
    }
}

/**
 * Makes the buttons exclusive: checking one unchecks the others.
 */
@JvmName("groupRadioButtons")
fun List<RadioButton>.group() {
    group(this)
}

fun group(list: List<RadioButton>) {
    list.forEach { button ->
        button.setOnCheckedChangeListener { checkedButton, isChecked ->
            if (isChecked) {
                // The unchecked buttons fire their listeners with false, which do nothing, so this
                // does not recurse.
                list.forEach { if (it !== checkedButton) it.isChecked = false }
            }
        }
    }
}
