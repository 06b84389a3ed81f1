/*
 * Declares how an access code is exchanged for a Registration result, delivered as an RxJava
 * Single.
 */
package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single
import ru.dorvaro.appforemp.data.remote.model.Registration

interface AuthDataSource {
    fun registration(accessCode: String): Single<Registration>
}
