/*
 * Implements MeterDataSource by delegating to Ds24Api with the constructor token. A MeterSearch is
 * flattened into a request map, while an updated Meter is sent whole.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.meter.Meter
import ru.dorvaro.appforemp.data.remote.model.meter.MeterSearch
import ru.dorvaro.appforemp.data.remote.model.ref.MeterType

class MeterDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : MeterDataSource {

    override fun getMeters(searchParams: MeterSearch): Single<List<Meter>> =
        api.getMetersRx(token, searchParams.buildRequestMap())

    /**
     * The target id is read from meter.meterId, and the same Meter object is also sent in full, so
     * both come from one instance.
     */
    override fun updateMeter(meter: Meter): Single<UpdateResponse> =
        api.updateMeterRx(token, meter.meterId, meter)

    override fun getMeterTypes(): Single<List<MeterType>> =
        api.getMeterTypesRx(token)
}
