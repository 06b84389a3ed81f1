package ru.dorvaro.appforemp.utils.objects

import androidx.lifecycle.MutableLiveData

/**
 * Hands a MutableLiveData to a layout as a single binding variable.
 */
class LiveDataHolder(val data: MutableLiveData<Boolean>)
