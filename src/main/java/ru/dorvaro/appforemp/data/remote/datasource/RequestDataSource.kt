package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import org.json.JSONObject

import ru.dorvaro.appforemp.data.remote.model.CommentWebHookRequest
import ru.dorvaro.appforemp.data.remote.model.CurrentRepairResponse
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.model.request.UnhandledRequest
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse

/**
 * Contract for request operations on the server. Every method returns a cold RxJava Single, so
 * nothing is sent until it is subscribed, and each new subscription sends the call again. Paged
 * feeds take start as an offset and count as a page size: start 20 with count 10 asks for the
 * third page of ten. What zero or negative values do is left to the server.
 */
interface RequestDataSource {
    /**
     * Количество необработанных заявок

     * @return UnhandledRequest модель с данными соданных/закрытых заявок
     */
    fun getUnhandledRequestsCount(): Single<UnhandledRequest>

    /**
     * Перевод всех необработанных заявок в обработанные

     * @return UnhandledRequest модель с данными соданных/закрытых заявок
     */
    fun applyAllUnhandledRequests(): Single<UnhandledRequest>

    /**
     * Причины отказа от заявки

     * @return RefuseReason список причин отказа
     */
    fun getRefuseReasonList(isEmergency: Boolean): Single<List<RefuseReason>>

    /**
     * Отказ от заявки

     * @param refuseId идентификатор причины отказа
     */
    fun refuseRequest(requestId: Int, refuseId: Int): Single<ApiBaseResponse<JSONObject>>

    /**
     * Заявки

     * @param requestSearch запросные параметры для поиска
     */
    fun getRequests(requestSearch: RequestSearch): Single<List<Request>>

    /**
     * Добавление заявки

     * @param request добавляемая заявка
     */
    fun addRequest(request: Request): Single<Request>

    /**
     * Данные о заявке

     * @param requestId идентификатор заявки
     */
    fun getRequestDetail(requestId: Int): Single<Request>

    /**
     * История диалога заявки

     * @param requestId идентификатор заявки
     * @param start смещение
     * @param count разрез вывода
     */
    fun getRequestFeed(requestId: Int, start: Int, count: Int): Single<List<FeedItemV2>>

    /**
     * Изменения видимости сообщения заявки

     * @param requestId идентификатор заявки
     * @param feedId идентификатор сообщения
     * @param request данные о смене видимости сообщения
     */
    fun changeFeedUserVisibility(requestId: Int, feedId: Int, request: CommentWebHookRequest): Single<CommentWebHookRequest>

    /**
     * Обновление данных заявки

     * @param request обновляемая заявка
     */
    fun updateRequest(request: Request): Single<UpdateResponse>

    /**
     * Перевод заявки в работу

     * @param requestId идентификатор заявки
     */
    fun toCurrentRepair(requestId: Int): Single<CurrentRepairResponse>
}
