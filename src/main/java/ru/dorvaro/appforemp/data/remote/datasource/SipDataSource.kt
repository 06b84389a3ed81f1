package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import org.json.JSONObject

import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse

/**
 * Contract for signing in as a sip number; unlike the other sources, the caller supplies the
 * credentials.
 */
interface SipDataSource {
    /**
     * Авторизация в системе как sip-номер

     * @param credentials данные об авторизуемом sip
     */
    fun authSip(credentials: AuthSipCredentials): Single<ApiBaseResponse<JSONObject>>
}
