/*
 * Declares meter search, single-meter update and meter-type lookup. Results come as RxJava
 * Singles, and an update yields an UpdateResponse.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.meter.Meter
import ru.dorvaro.appforemp.data.remote.model.meter.MeterSearch
import ru.dorvaro.appforemp.data.remote.model.ref.MeterType

interface MeterDataSource {

    fun getMeters(searchParams: MeterSearch): Single<List<Meter>>

    fun updateMeter(meter: Meter): Single<UpdateResponse>

    fun getMeterTypes(): Single<List<MeterType>>
}
