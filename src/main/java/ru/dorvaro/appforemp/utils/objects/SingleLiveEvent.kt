package ru.dorvaro.appforemp.utils.objects

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: observeEvent delivers each set value once. The value reaches the
 * observer as is, so the null set by call() arrives as null.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag serves all observers: the first to receive a value clears it, so the others get
     * nothing.
     */
    private val pending = AtomicBoolean(false)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T & Any>) {
        @Suppress("UNCHECKED_CAST")
        val target = observer as Observer<T>
        // This also keeps a new observer from being replayed the current value once it has been
        // taken.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                target.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun call() {
        setValue(null)
    }
}
