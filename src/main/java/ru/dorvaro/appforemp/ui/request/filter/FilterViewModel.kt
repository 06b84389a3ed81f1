/*
 * Holds a RequestSearch being edited and mirrors its fields into LiveData flags for four status
 * checkboxes and two radio groups. setRequestSearch or resetSearch has to run first: until then
 * mSearch is null, so the handlers change only the flags and post null. Each checkbox or radio
 * handler updates its flag, writes the whole related set of flags back into mSearch, and posts
 * mSearch's propertiesCount through startShowSnackBarProcess. resetSearch swaps in a fresh
 * RequestSearch, reloads every flag from it and fires startResetFieldsProcess.
 */
package ru.dorvaro.appforemp.ui.request.filter

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.get
import ru.dorvaro.appforemp.utils.extensions.setOpposite
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class FilterViewModel(app: Application) : BaseAndroidViewModel(app) {

    /**
     * This is the same instance the caller passed to setRequestSearch, not a copy, so the
     * handlers' setters act on the caller's object.
     */
    var mSearch: RequestSearch? = null
    /**
     * This is a copy taken in setRequestSearch; resetSearch leaves it unchanged.
     */
    var oldSearch: RequestSearch? = null
    var expanded: Boolean? = null

    val startShowSnackBarProcess = SingleLiveEvent<Int>()
    val startResetFieldsProcess = SingleLiveEvent<Any>()

    var allRadioGroupCheck: MutableLiveData<Boolean> = MutableLiveData()
    var unhandledCheck: MutableLiveData<Boolean> = MutableLiveData()
    var inWorkCheck: MutableLiveData<Boolean> = MutableLiveData()
    var postponeCheck: MutableLiveData<Boolean> = MutableLiveData()
    var doneCheck: MutableLiveData<Boolean> = MutableLiveData()
    var sortRadioGroupCheck: MutableLiveData<Boolean> = MutableLiveData()

    fun onUnhandledCheck() {
        unhandledCheck.setOpposite()
        updateSelectedCustomFilters()
    }

    fun onInWorkCheck() {
        inWorkCheck.setOpposite()
        updateSelectedCustomFilters()
    }

    fun onPostponedCheck() {
        postponeCheck.setOpposite()
        updateSelectedCustomFilters()
    }

    fun onDoneCheck() {
        doneCheck.setOpposite()
        updateSelectedCustomFilters()
    }

    /**
     * All four flags are passed every time, so mSearch matches the full checkbox set, not just the
     * one toggled.
     */
    private fun updateSelectedCustomFilters() {
        mSearch?.setCustomFilters(
            unhandledCheck.get(),
            inWorkCheck.get(),
            postponeCheck.get(),
            doneCheck.get()
        )
        startShowSnackBarProcess.postValue(mSearch?.propertiesCount)
    }

    fun onAllRadioGroupChange(btn: Boolean) {
        // The flag is toggled only when btn differs from it. For example, with the flag true, btn
        // true does nothing and btn false toggles it and updates mSearch.
        if (btn != allRadioGroupCheck.get()) {
            allRadioGroupCheck.setOpposite()
            updateSelectedRadio()
        }
    }

    fun onSortRadioGroupChange(btn: Boolean) {
        if (btn != sortRadioGroupCheck.get()) {
            sortRadioGroupCheck.setOpposite()
            updateSelectedRadio()
        }
    }

    private fun updateSelectedRadio() {
        // Both values are inverted: the "all" radio flag true becomes setOnlyMyFilter(false), and
        // the sort flag true becomes setCustomOrderFilter(false).
        mSearch?.setOnlyMyFilter(!allRadioGroupCheck.get())
        mSearch?.setCustomOrderFilter(!sortRadioGroupCheck.get())

        startShowSnackBarProcess.postValue(mSearch?.propertiesCount)
    }


    fun setRequestSearch(search: RequestSearch) {
        mSearch = search
        oldSearch = search.copy()
        updateFieldsValues()
    }

    fun resetSearch() {
        mSearch = RequestSearch()
        updateFieldsValues()
        startResetFieldsProcess.call()
        // The !! holds because mSearch was assigned two lines up.
        startShowSnackBarProcess.postValue(mSearch!!.propertiesCount)
    }


    private fun updateFieldsValues() {

        allRadioGroupCheck.value = getAllRadioGroupStartValue()
        // A box is checked when customFilter contains its status string; a null mSearch or a null
        // customFilter gives false.
        unhandledCheck.value = checkCustomFilter("new")
        inWorkCheck.value = checkCustomFilter("in_work")
        postponeCheck.value = checkCustomFilter("on_hold")
        doneCheck.value = checkCustomFilter("finished")
        sortRadioGroupCheck.value = getSortRadioGroupStartValue()

    }

    private fun checkCustomFilter(status: String): Boolean {
        return mSearch?.customFilter?.contains(status) ?: false
    }

    private fun getAllRadioGroupStartValue(): Boolean {
        // A null isOnlyMy counts as the "all" option; otherwise only 0 selects it, so 1 gives
        // false.
        if (mSearch?.isOnlyMy == null)
            return true
        else
            return mSearch?.isOnlyMy == 0
    }

    private fun getSortRadioGroupStartValue(): Boolean {
        // A null customOrder or "CREATED_TIME" gives true; any other string gives false.
        if (mSearch?.customOrder == null)
            return true
        else
            return mSearch?.customOrder == "CREATED_TIME"
    }

}
