/*
 * Implements RequestDataSource by passing every call to Ds24Api, with the token given at
 * construction as the first argument. Apart from api and token it keeps no state, and each method
 * returns the api's Single unchanged, so threading and errors are handled where the caller
 * subscribes. A few methods reshape their input first: search fields become a map, a refuse id is
 * wrapped in a body object, and an update takes its path id from the request.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import org.json.JSONObject

import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.CommentWebHookRequest
import ru.dorvaro.appforemp.data.remote.model.CurrentRepairResponse
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.RefuseRequest
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.model.request.UnhandledRequest
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse

class RequestDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : RequestDataSource {

    override fun getUnhandledRequestsCount(): Single<UnhandledRequest> = api.getUnhandledRequestsCount(token)

    override fun applyAllUnhandledRequests(): Single<UnhandledRequest> = api.applyAllUnhandledRequests(token)

    /**
     * True sends 1; false sends null rather than 0.
     */
    override fun getRefuseReasonList(isEmergency: Boolean): Single<List<RefuseReason>> = api.getRefuseReasonList(token, if (isEmergency) 1 else null)

    /**
     * Only the reason id goes into the RefuseRequest body; the request id travels as a separate
     * argument.
     */
    override fun refuseRequest(requestId: Int, refuseId: Int): Single<ApiBaseResponse<JSONObject>> = api.refuseRequest(token, requestId, RefuseRequest(refuseId))

    override fun getRequests(requestSearch: RequestSearch): Single<List<Request>> = api.getRequests(token, requestSearch.buildRequestMap())

    override fun addRequest(request: Request): Single<Request> = api.addRequestRx(token, request)

    override fun getRequestDetail(requestId: Int): Single<Request> = api.getRequestDetail(token, requestId)

    /**
     * Start and count pass through unchanged as the paging window.
     */
    override fun getRequestFeed(requestId: Int, start: Int, count: Int): Single<List<FeedItemV2>> = api.getRequestFeed(token, requestId, start, count)

    override fun changeFeedUserVisibility(requestId: Int, feedId: Int, request: CommentWebHookRequest): Single<CommentWebHookRequest> = api.changeFeedUserVisibility(token, requestId, feedId, request)

    /**
     * The target id comes from request.requestId, so the request must already carry its id.
     */
    override fun updateRequest(request: Request): Single<UpdateResponse> = api.updateRequest(token, request.requestId, request)

    override fun toCurrentRepair(requestId: Int): Single<CurrentRepairResponse> = api.toCurrentRepair(token, requestId)

}
