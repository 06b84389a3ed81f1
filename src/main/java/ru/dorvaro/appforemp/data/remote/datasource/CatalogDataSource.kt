/*
 * Declares read-only lookups for reference lists and for contacts. Each lookup returns an RxJava
 * Single that emits one whole list or an error. Most filters are nullable Int or String
 * parameters, but the status-reason, entrance, floor and flat lookups take a non-null id. Contact
 * search takes a ContactSearch object rather than separate arguments. How each argument reaches
 * the server is left to the implementation.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.model.contacts.Contact
import ru.dorvaro.appforemp.data.remote.model.contacts.ContactSearch
import ru.dorvaro.appforemp.data.remote.model.ref.Address
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt
import ru.dorvaro.appforemp.data.remote.model.ref.Employee
import ru.dorvaro.appforemp.data.remote.model.ref.Entrance
import ru.dorvaro.appforemp.data.remote.model.ref.Ess
import ru.dorvaro.appforemp.data.remote.model.ref.Flat
import ru.dorvaro.appforemp.data.remote.model.ref.Floor
import ru.dorvaro.appforemp.data.remote.model.ref.JobType
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible
import ru.dorvaro.appforemp.data.remote.model.request.Tag

/**
 * Каталог справочников и контакты.
 */
interface CatalogDataSource {

    fun getCntList(): Single<List<Cnt>>

    fun getAddressList(cntId: Int?): Single<List<Address>>

    /**
     * Only houseId is required; entrance is a String and floor an Int, and both may be null.
     */
    fun getFlatList(
        houseId: Int,
        entrance: String?,
        floor: Int?,
    ): Single<List<Flat>>

    /**
     * Unlike getStatusReasonList below, the request id here is nullable, so this lookup can be
     * called without a request.
     */
    fun getStatusList(requestId: Int?): Single<List<RequestStatus>>

    fun getStatusReasonList(statusId: Int): Single<List<RequestStatusReason>>

    fun getEssList(typeIds: String?): Single<List<Ess>>

    /**
     * Takes a house id and a free-text find value, and both may be null.
     */
    fun getEssListSearchNew(
        houseId: Int?,
        find: String?,
    ): Single<List<Ess>>

    fun getEmpList(cntId: Int?): Single<List<Employee>>

    /**
     * Takes the same pair of nullable cntId and requestId arguments as getTagList.
     */
    fun getRespList(
        cntId: Int?,
        requestId: Int?,
    ): Single<List<Responsible>>

    fun getEntranceList(houseId: Int): Single<List<Entrance>>

    fun getFloorList(houseId: Int): Single<List<Floor>>

    fun getRequestTypeList(): Single<List<RequestType>>

    fun getTypeList(): Single<List<JobType>>

    fun getTagList(
        cntId: Int?,
        requestId: Int?,
    ): Single<List<Tag>>

    /**
     * Filters arrive bundled in ContactSearch, so adding a criterion changes that class rather
     * than this signature.
     */
    fun getContacts(params: ContactSearch): Single<List<Contact>>
}
