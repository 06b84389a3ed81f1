/*
 * Drives a filter screen where the user picks values for one field of a request search, chosen by
 * choiceType. refreshData loads that field's options from the repository on an IO thread. On
 * success it stores them in currentData and fires startUpdateAdapterProcess; on failure it posts a
 * message to error. getAdapterList then marks each option as checked when its id appears in
 * mSearch, and collects the checked ones in listOfSelected, which the screen edits.
 * writeSelectedToMSearch copies listOfSelected back into mSearch, so the expected order is
 * refreshData, then getAdapterList, then writeSelectedToMSearch.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple

import android.app.Application
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.ref.Address
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt
import ru.dorvaro.appforemp.data.remote.model.ref.Employee
import ru.dorvaro.appforemp.data.remote.model.ref.Ess
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.data.remote.model.ref.Flat
import ru.dorvaro.appforemp.data.remote.model.ref.JobType
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

/**
 * mSearch is changed in place by writeSelectedToMSearch rather than replaced, and choiceType fixes
 * which field every branch below reads and writes.
 */
class FilterChoiceViewModel(app: Application, val mSearch: RequestSearch, val choiceType: ChoiceType) : RefreshableViewModel(app) {

    private val repository = Repository.getInstance(getApplication())
    /**
     * Fired with no payload after each successful load; observers are expected to call
     * getAdapterList, which needs currentData to be set.
     */
    val startUpdateAdapterProcess = SingleLiveEvent<Any>()
    /**
     * Receives localized message text built from string resources; postValue lets it be set from
     * any thread.
     */
    val error = SingleLiveEvent<String>()

    /**
     * Entries are added by getChoiceItems and read by writeSelectedToMSearch; the list is only
     * emptied by refreshData with a nonzero loadType. For single-value fields only element 0 is
     * used.
     */
    val listOfSelected = mutableListOf<FilterEntity>()
    /**
     * Assigned only when a load returns a non-null list, so reading it before that, or after a
     * failed or skipped load, throws; check dataInitialized first.
     */
    lateinit var currentData: List<FilterEntity>
    /**
     * Not assigned in this class; adapterInitialized reports whether a caller has set it.
     */
    lateinit var adapter: FilterChoiceAdapter
    /**
     * Holds the result of mSearch.copy() taken at construction, before writeSelectedToMSearch
     * changes any field of mSearch.
     */
    var oldMSearch: RequestSearch = mSearch.copy()

    fun dataInitialized() = ::currentData.isInitialized
    fun adapterInitialized() = ::adapter.isInitialized
    override fun onCleared() {
        super.onCleared()
        Log.d("clear_tag", "onCleared in MultipleChoiceFragment")
    }

    /**
     * A loadType of 0 loads quietly and keeps the current selection; any other value shows
     * progress and starts from an empty selection.
     */
    override fun refreshData(loadType: Int) {
        // After clearing, getChoiceItems rebuilds the selection from the ids stored in mSearch
        // when the adapter list is next built.
        if (loadType != 0) listOfSelected.clear()
        when (choiceType) {
            ChoiceType.COMPANY -> loadCompanyData(loadType)
            ChoiceType.HOUSE -> loadHouseData(loadType)
            ChoiceType.FLAT -> loadFlatData(loadType)
            ChoiceType.STATUS -> loadStatusData(loadType)
            ChoiceType.R_TYPE -> loadReqTypeData(loadType)
            ChoiceType.JOB_TYPE -> loadJobTypeData(loadType)
            ChoiceType.REASON -> loadReasonData(loadType)
            ChoiceType.EXECUTOR -> loadExecutorData(loadType)
            ChoiceType.RESPONSIBLE -> loadResponsibleData(loadType)
            ChoiceType.TAG -> loadTagData(loadType)
        }
    }

    /**
     * Single-value fields take listOfSelected[0] and null both the id and the name when nothing is
     * selected. Multi-value fields store the whole list plus its ":"-joined ids and titles. Each
     * cast throws ClassCastException if the list holds another entity type.
     */
    fun writeSelectedToMSearch() {
        when (choiceType) {
            ChoiceType.COMPANY -> {
                if (listOfSelected.isNotEmpty()) {
                    mSearch.cntId = (listOfSelected[0] as Cnt).cntId
                    mSearch.cnt = (listOfSelected[0] as Cnt).cnt
                } else {
                    mSearch.cntId = null
                    mSearch.cnt = null
                }
            }
            ChoiceType.HOUSE -> {
                if (listOfSelected.isNotEmpty()) {
                    // Picking a different house drops the flat, because a flat is loaded per
                    // houseId and one from the old house would not fit the new one; reselecting
                    // the same house keeps the flat.
                    val newHouseId = (listOfSelected[0] as Address).houseId
                    if (newHouseId != mSearch.houseId) {
                        mSearch.flatId = null
                        mSearch.flat = null
                    }
                    mSearch.houseId = newHouseId
                    mSearch.house = (listOfSelected[0] as Address).address
                } else {
                    mSearch.houseId = null
                    mSearch.house = null
                    mSearch.flatId = null
                    mSearch.flat = null
                }
            }
            ChoiceType.FLAT -> {
                if (listOfSelected.isNotEmpty()) {
                    mSearch.flatId = (listOfSelected[0] as Flat).flatId
                    mSearch.flat = (listOfSelected[0] as Flat).flat
                } else {
                    mSearch.flatId = null
                    mSearch.flat = null
                }
            }
            ChoiceType.STATUS -> {
                // castList checks nothing at this point; a wrong element type only fails later,
                // when an element is read as RequestStatus.
                val statusesList = castList<RequestStatus>(listOfSelected)
                mSearch.statusList = statusesList
                // For statuses with ids 3 and 7 titled New and Done, this gives statusIds "3:7"
                // and status "New:Done"; an empty selection sets both to null.
                concatenateIdsAndTitles(statusesList).apply {
                    mSearch.statusIds = first
                    mSearch.status = second
                }
            }
            ChoiceType.R_TYPE -> {
                val rTypeList = castList<RequestType>(listOfSelected)
                // This field is written through setrTypeList and setrTypeIds rather than by
                // property assignment, unlike the other branches.
                mSearch.setrTypeList(rTypeList)
                concatenateIdsAndTitles(rTypeList).apply {
                    mSearch.setrTypeIds(first)
                    mSearch.rtype = second
                }
            }
            ChoiceType.JOB_TYPE -> {
                val jTypeList = castList<JobType>(listOfSelected)
                // These joined ids also feed loadReasonData, so changing job types changes which
                // reasons a later REASON screen offers.
                mSearch.typeList = jTypeList
                concatenateIdsAndTitles(jTypeList).apply {
                    mSearch.typeIds = first
                    mSearch.typeIdsStr = second
                }
            }
            ChoiceType.REASON -> {
                val reasonList = castList<Ess>(listOfSelected)
                mSearch.essList = reasonList
                concatenateIdsAndTitles(reasonList).apply {
                    mSearch.essIds = first
                    mSearch.essIdsStr = second
                }
            }
            ChoiceType.EXECUTOR -> {
                if (listOfSelected.isNotEmpty()) {
                    mSearch.empId = (listOfSelected[0] as Employee).empId
                    mSearch.emp = (listOfSelected[0] as Employee).emp
                } else {
                    mSearch.empId = null
                    mSearch.emp = null
                }
            }
            ChoiceType.RESPONSIBLE -> {
                if (listOfSelected.isNotEmpty()) {
                    mSearch.respId = (listOfSelected[0] as Responsible).respId
                    mSearch.resp = (listOfSelected[0] as Responsible).resp
                } else {
                    mSearch.respId = null
                    mSearch.resp = null
                }
            }
            ChoiceType.TAG -> {
                val tagList = castList<Tag>(listOfSelected)
                mSearch.tagsList = tagList
                concatenateIdsAndTitles(tagList).apply {
                    mSearch.tagIds = first
                    mSearch.tags = second
                }
            }
        }
    }
    // Joins ids and titles into ":"-separated strings; empty list gives nulls
    private fun concatenateIdsAndTitles(list: List<FilterEntity>): Pair<String?, String?> {
        // An empty selection is stored as null rather than an empty string, matching how the
        // single-value branches clear their fields.
        if (list.isEmpty()) return Pair(null, null)
        val ids = StringBuilder()
        val titles = StringBuilder()
        list.forEach {
            ids.append(it.id).append(":")
            titles.append(it.title).append(":")
        }
        // Removes the trailing separator; it cannot fail here because the non-empty list
        // guarantees at least one ":" was appended. For example, ids 5 and 12 give "5:12:", which
        // becomes "5:12".
        ids.deleteCharAt(ids.length - 1)
        titles.deleteCharAt(titles.length - 1)
        return Pair(ids.toString(), titles.toString())
    }
    /**
     * Chooses the overload by the type of the mSearch field: Int? ids for single-value fields,
     * ":"-joined String? ids for multi-value ones. As a side effect, each call adds the checked
     * entities to listOfSelected.
     */
    fun getAdapterList(): List<FilterChoiceAdapter.ChoiceItem> {
        return when (choiceType) {
            ChoiceType.COMPANY -> {
                getChoiceItems(currentData, mSearch.cntId)
            }
            ChoiceType.HOUSE -> {
                getChoiceItems(currentData, mSearch.houseId)
            }
            ChoiceType.FLAT -> {
                getChoiceItems(currentData, mSearch.flatId)
            }
            ChoiceType.STATUS -> {
                getChoiceItems(currentData, mSearch.statusIds)
            }
            ChoiceType.R_TYPE -> {
                getChoiceItems(currentData, mSearch.getrTypeIds())
            }
            ChoiceType.JOB_TYPE -> {
                getChoiceItems(currentData, mSearch.typeIds)
            }
            ChoiceType.REASON -> {
                getChoiceItems(currentData, mSearch.essIds)
            }
            ChoiceType.EXECUTOR -> {
                getChoiceItems(currentData, mSearch.empId)
            }
            ChoiceType.RESPONSIBLE -> {
                getChoiceItems(currentData, mSearch.respId)
            }
            ChoiceType.TAG -> {
                getChoiceItems(currentData, mSearch.tagIds)
            }
        }
    }
    /**
     * Matching is by whole tokens: "3:13" splits into ["3","13"], so an entity with id 3 or 13 is
     * checked, while id 1 is not. A null selectedIds leaves every item unchecked.
     */
    private fun getChoiceItems(data: List<FilterEntity>, selectedIds: String?): List<FilterChoiceAdapter.ChoiceItem> {
        val list = mutableListOf<FilterChoiceAdapter.ChoiceItem>()
        // Ids are compared as text, so each entity id is converted with toString before the
        // lookup.
        val selectedList = selectedIds?.split(":")
        data.forEach {
            val item = FilterChoiceAdapter.ChoiceItem(
                it,
                selectedList?.contains(it.id.toString()) == true
            )
            list.add(item)
            if (item.checked) listOfSelected.add(it)
        }
        return list
    }
    /**
     * Checks each entity whose id equals selectedId. Like the String overload, it appends matches
     * to listOfSelected without clearing it first.
     */
    private fun getChoiceItems(data: List<FilterEntity>, selectedId: Int?): List<FilterChoiceAdapter.ChoiceItem> {
        val list = mutableListOf<FilterChoiceAdapter.ChoiceItem>()
        data.forEach {
            val item = FilterChoiceAdapter.ChoiceItem(it, it.id == selectedId)
            list.add(item)
            if (item.checked) listOfSelected.add(it)
        }
        return list
    }

    /**
     * Because of type erasure, the cast only relabels the list; elements are not checked until
     * they are used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castList(list: List<Any>): List<T> = list as List<T>

    /**
     * The load methods share one pattern. The request runs on Schedulers.io and results arrive on
     * the main thread. doAfterTerminate hides progress after both success and error, even when
     * loadType 0 never showed it. A null result posts server_error, and onError posts error_api
     * without using errCode.
     */
    private fun loadCompanyData(loadType: Int) {
        if (loadType != 0) showProgress()
        // The callback object is given the shared disposables container from the base class.
        repository.getCntList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Cnt>>(disposables) {
                override fun onFinish(result: List<Cnt>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    /**
     * Houses are requested for mSearch.cntId, so the company chosen on the COMPANY screen narrows
     * this list; null is passed when no company is set.
     */
    private fun loadHouseData(loadType: Int) {
        if (loadType != 0) showProgress()
        repository.getAddressList(mSearch.cntId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Address>>(disposables) {
                override fun onFinish(result: List<Address>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    /**
     * Flats need a house. Entrance and floor from mSearch are passed along to narrow the list.
     */
    private fun loadFlatData(loadType: Int) {
        if (mSearch.houseId != null) {
            if (loadType != 0) showProgress()
            // The null check above makes the !! safe to evaluate here; mSearch is not expected to
            // change between the check and this call.
            repository.getFlatList(mSearch.houseId!!, mSearch.entr, mSearch.floor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    hideProgress()
                }
                .subscribe(object : CallbackWrapper<List<Flat>>(disposables) {
                    override fun onFinish(result: List<Flat>?) {
                        if (result != null) {
                            currentData = result
                            startUpdateAdapterProcess.call()
                        } else {
                            error.postValue(getApplication<Application>().getString(R.string.server_error))
                        }
                    }

                    override fun onError(errCode: Int) {
                        error.postValue(getApplication<Application>().getString(R.string.error_api))
                    }
                })
        } else {
            // No request is made in this branch, so currentData is not set and
            // startUpdateAdapterProcess is not fired; the screen only receives the error message.
            hideProgress()
            error.postValue(getApplication<Application>().getString(R.string.filter_no_address_for_flat))
        }
    }

    private fun loadStatusData(loadType: Int) {
        if (loadType != 0) showProgress()
        // Statuses are requested with a null argument rather than any value from mSearch.
        repository.getStatusList(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<RequestStatus>>(disposables) {
                override fun onFinish(result: List<RequestStatus>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadReqTypeData(loadType: Int) {
        if (loadType != 0) showProgress()
        repository.getRequestTypeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<RequestType>>(disposables) {
                override fun onFinish(result: List<RequestType>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadJobTypeData(loadType: Int) {
        if (loadType != 0) showProgress()
        repository.getTypeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<JobType>>(disposables) {
                override fun onFinish(result: List<JobType>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadReasonData(loadType: Int) {
        if (loadType != 0) showProgress()
        // Reasons are requested for the ":"-joined job type ids written by the JOB_TYPE branch of
        // writeSelectedToMSearch; null is passed when none are chosen.
        repository.getEssList(mSearch.typeIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Ess>>(disposables) {
                override fun onFinish(result: List<Ess>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadExecutorData(loadType: Int) {
        if (loadType != 0) showProgress()
        // Executors are requested with a null argument, so the list does not depend on other
        // filter fields.
        repository.getEmpList(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Employee>>(disposables) {
                override fun onFinish(result: List<Employee>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadResponsibleData(loadType: Int) {
        if (loadType != 0) showProgress()
        // Both arguments are null, so responsible persons are not narrowed by any field of
        // mSearch.
        repository.getRespList(null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Responsible>>(disposables) {
                override fun onFinish(result: List<Responsible>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun loadTagData(loadType: Int) {
        if (loadType != 0) showProgress()
        // Tags are requested with two null arguments. The loaded tags are matched against the
        // ":"-joined mSearch.tagIds when the adapter list is built.
        repository.getTagList(null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideProgress()
            }
            .subscribe(object : CallbackWrapper<List<Tag>>(disposables) {
                override fun onFinish(result: List<Tag>?) {
                    if (result != null) {
                        currentData = result
                        startUpdateAdapterProcess.call()
                    } else {
                        error.postValue(getApplication<Application>().getString(R.string.server_error))
                    }
                }
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }


}
