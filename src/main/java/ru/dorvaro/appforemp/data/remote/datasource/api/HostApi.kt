/*
 * Retrofit endpoints for user login and registration, each emitting one AuthInfoResponse through
 * an RxJava Single.
 */
package ru.dorvaro.appforemp.data.remote.datasource.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.dorvaro.appforemp.data.remote.model.AuthInfoCredentials
import ru.dorvaro.appforemp.data.remote.model.AuthInfoPhone
import ru.dorvaro.appforemp.data.remote.model.AuthInfoResponse

interface HostApi {

    @POST("api/user/auth")
    fun getAuthInfo(@Body authInfoCredentials: AuthInfoCredentials): Single<AuthInfoResponse>

    /**
     * Reuses the login call's name; passing an AuthInfoPhone selects this registration endpoint
     * instead.
     */
    @POST("api/user/reg")
    fun getAuthInfo(@Body authInfoPhone: AuthInfoPhone): Single<AuthInfoResponse>

}
