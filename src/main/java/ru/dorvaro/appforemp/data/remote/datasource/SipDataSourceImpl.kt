package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import org.json.JSONObject

import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse

/**
 * Built without a token; the api receives only the credentials passed to authSip.
 */
class SipDataSourceImpl(
    private val api: Ds24Api
) : SipDataSource {
    /**
     * Авторизация в системе как sip-номер

     * @param credentials данные об авторизуемом sip
     */
    override fun authSip(credentials: AuthSipCredentials): Single<ApiBaseResponse<JSONObject>> = api.authSip(credentials)

}
