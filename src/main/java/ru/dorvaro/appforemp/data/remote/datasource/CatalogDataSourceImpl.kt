/*
 * Implements CatalogDataSource by handing each call to Ds24Api, with the token given at
 * construction as the first argument. Nothing here caches, maps, retries or switches threads. The
 * Single returned is the API's own, so its errors and scheduling reach the caller unchanged. The
 * token is a private val and cannot change, so a different token needs a new instance.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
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
 * The token is shared by every method of the instance and sent on every request.
 */
class CatalogDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : CatalogDataSource {

    override fun getCntList(): Single<List<Cnt>> = api.getCntListRx(token)

    override fun getAddressList(cntId: Int?): Single<List<Address>> = api.getAddressListRx(token, cntId)

    /**
     * houseId, entrance and floor are forwarded in the order they are declared, and a null filter
     * is passed through as null.
     */
    override fun getFlatList(houseId: Int, entrance: String?, floor: Int?): Single<List<Flat>> =
        api.getFlatListRx(token, houseId, entrance, floor)

    override fun getStatusList(requestId: Int?): Single<List<RequestStatus>> = api.getStatusListRx(token, requestId)

    override fun getStatusReasonList(statusId: Int): Single<List<RequestStatusReason>> =
        api.getStatusReasonListRx(token, statusId)

    /**
     * typeIds is forwarded as a single String, not split or parsed here.
     */
    override fun getEssList(typeIds: String?): Single<List<Ess>> = api.getEssListRx(token, typeIds)

    /**
     * Routes to getEssListSearchRx, so the method name here and the API method name differ.
     */
    override fun getEssListSearchNew(houseId: Int?, find: String?): Single<List<Ess>> =
        api.getEssListSearchRx(token, houseId, find)

    override fun getEmpList(cntId: Int?): Single<List<Employee>> = api.getEmpListRx(token, cntId)

    override fun getRespList(cntId: Int?, requestId: Int?): Single<List<Responsible>> =
        api.getRespListRx(token, cntId, requestId)

    override fun getEntranceList(houseId: Int): Single<List<Entrance>> = api.getEntranceListRx(token, houseId)

    override fun getFloorList(houseId: Int): Single<List<Floor>> = api.getFloorListRx(token, houseId)

    override fun getRequestTypeList(): Single<List<RequestType>> = api.getRequestTypeListRx(token)

    /**
     * getTypeList returns the JobType list from getTypeListRx.
     */
    override fun getTypeList(): Single<List<JobType>> = api.getTypeListRx(token)

    /**
     * Routes to getRequestTagListRx, so the method name here and the API method name differ.
     */
    override fun getTagList(cntId: Int?, requestId: Int?): Single<List<Tag>> =
        api.getRequestTagListRx(token, cntId, requestId)

    /**
     * ContactSearch.buildRequestMap turns the search object into a map, and that map is the only
     * filter input the API call receives.
     */
    override fun getContacts(params: ContactSearch): Single<List<Contact>> =
        api.getContactsRx(token, params.buildRequestMap())
}
