package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo

/**
 * Remote source for operational info that sends the token given at construction with every call.
 * Each method returns the api Single as is, with no retry, mapping or caching, so errors and an
 * empty list reach the caller unchanged. For the feed, infoId is read from the same OiSearch that
 * also builds the query map.
 */
class OiDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : OiDataSource {

    /**
     * Операционная информация

     * @param oiSearch запросные параметры для поиска
     */
    override fun getOiList(oiSearch: OiSearch): Single<List<OperationalInfo>> = api.getOiList(token, oiSearch.buildRequestMap())

    /**
     * Информация об операционной информации

     * @param infoId идентификатор операционной информации
     */
    override fun getOiDetail(infoId: Int): Single<OperationalInfo> = api.getOiDetail(token, infoId)

    /**
     * Лента диалога операционной информации

     * @param oiSearch запросные параметры для поиска
     */
    override fun getOiFeed(oiSearch: OiSearch): Single<List<FeedItemV2>> = api.getOiFeed(token, oiSearch.infoId, oiSearch.buildRequestMap())

    /**
     * Адреса объектов для записи активной операционной информации

     * @param infoId идентификатор операционной информации
     */
    override fun getOiHouses(infoId: Int): Single<List<ObjectList>> = api.getOiHousesRx(token, infoId)

    /**
     * Редактирование операционной информации

     * @param oi данные об операционной информации
     */
    override fun updateOi(oi: OperationalInfo): Single<UpdateResponse> = api.updateOi(token, oi.infoId, oi)

    /**
     * Добавление операционной информации

     * @param newOi новая операционная информация
     */
    override fun addOi(newOi: OperationalInfo): Single<OperationalInfo> = api.addOi(token, newOi)

}
