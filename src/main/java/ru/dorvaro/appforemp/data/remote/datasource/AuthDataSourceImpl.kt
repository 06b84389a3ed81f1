/*
 * Implements registration as a single call to Ds24Api. The access code is passed through
 * Base64Helper.Encode before it is sent, and a freshly built Registration is sent with it as the
 * request payload.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.utils.helper.Base64Helper

class AuthDataSourceImpl(private val api: Ds24Api) : AuthDataSource {

    override fun registration(accessCode: String): Single<Registration> {
        // A new Registration is built on every call, so calls do not share it, and pushToken is
        // assigned before the object leaves this method.
        val reg = Registration().apply { pushToken = "" }
        return api.registrationRx(Base64Helper.Encode(accessCode), reg)
    }
}
