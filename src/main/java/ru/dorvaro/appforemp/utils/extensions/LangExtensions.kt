/*
 * Small extension helpers: order-insensitive collection comparison, flipping booleans on
 * properties and LiveData, dp-to-pixel conversion from system display density, and string checks
 * and hashing.
 */
package ru.dorvaro.appforemp.utils.extensions

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import java.security.MessageDigest
import java.util.Calendar
import kotlin.reflect.KMutableProperty0

/**
 * Compares as sets after a size check, so repeats are ignored: [a,a,b] equals [a,b,b], since both
 * have size 3 and the set {a,b}.
 */
fun <T> Collection<T>.deepEqualToIgnoreOrder(other: Collection<T>): Boolean =
    this === other || (this.size == other.size && this.toSet() == other.toSet())

fun KMutableProperty0<Boolean>.flip() = this.set(!this.get())

fun MutableLiveData<Any?>.call() = postValue(null)

fun MutableLiveData<Boolean>.setOpposite() {
    // A null value counts as false, so the first call on an empty LiveData sets true.
    this.value = !(this.value == true)
}

fun MutableLiveData<Boolean>.postOpposite() {
    this.postValue(!(this.value == true))
}

fun MutableLiveData<Boolean>.get(): Boolean {
    return this.value == true
}

// Extension for converting Dp to Px
val Int.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dpToIntPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val String.isCurrentYear: Boolean
    get() = this.isNotEmpty() && this == Calendar.getInstance().get(Calendar.YEAR).toString()

/**
 * Only the exact lowercase "true" gives true; "True", "1" and null give false.
 */
val String?.isTrue: Boolean
    get() = !isNullOrEmpty() && when (this) {
        "true" -> true
        else -> false
    }

val String.sha1: String
    get() = MessageDigest.getInstance("SHA-1")
        .digest(this.toByteArray()).joinToString("") { "%02x".format(it) }
