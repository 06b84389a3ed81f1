/*
 * Declares operations for operational info: listing, detail, house lists, feed, creation and
 * update. Each operation returns an RxJava Single. Creation yields an OperationalInfo, while an
 * update yields an UpdateResponse.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo

interface OiDataSource {

    fun getOiList(oiSearch: OiSearch): Single<List<OperationalInfo>>

    fun getOiHouses(infoId: Int): Single<List<ObjectList>>

    fun getOiDetail(infoId: Int): Single<OperationalInfo>

    /**
     * The feed is queried with the same OiSearch type as getOiList but returns FeedItemV2 entries.
     */
    fun getOiFeed(oiSearch: OiSearch): Single<List<FeedItemV2>>

    /**
     * Returns an OperationalInfo instead of a bare acknowledgement.
     */
    fun addOi(newOi: OperationalInfo): Single<OperationalInfo>

    fun updateOi(oi: OperationalInfo): Single<UpdateResponse>
}
