/*
 * Room entity for a stored login, keyed by username. It holds the server host, the auth token, and
 * permissions and counters that updateData copies from the user's profile.
 */
package ru.dorvaro.appforemp.data.local.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import ru.dorvaro.appforemp.data.remote.model.profile.Profile

@Entity(tableName = "accounts")
data class Account(@PrimaryKey var username: String,
                   var host: String,
                   var authToken: String,
                   var isCanCloseRequest: Boolean,
                   var phone: String?,
                   var empId: String,
                   var unreadPushCount: Int,
                   var canCommentToExtSystem: Int,
                   var canAccessMaterialPrice: Boolean = false,
                   var showFeedOnboard: Boolean = true) {

    /**
     * Room ignores this shortcut constructor. It sets phone and empId to empty strings, both
     * counts to 0 and the flags to their defaults, for an account known only by its login data.
     */
    @Ignore
    constructor(username: String, host: String, authToken: String) :
            this(username, host, authToken, false, "", "", 0, 0)

    /**
     * Обновляем данные аккаунта из профиля пользователя
     */
    fun updateData(profile: Profile) {
        // Changing username changes the primary key, so a later AccountDao.update matches the row
        // under the new name.
        if (username != profile.username) {
            username = profile.username
        }
        if (isCanCloseRequest != profile.isCanCloseRequest) {
            isCanCloseRequest = profile.isCanCloseRequest
        }
        if (phone != profile.phone) {
            phone = profile.phone
        }
        if (empId != profile.empId) {
            empId = profile.empId
        }
        // notReadPushCount from the profile maps to unreadPushCount; host, authToken and
        // showFeedOnboard are never changed here.
        if (unreadPushCount != profile.notReadPushCount) {
            unreadPushCount = profile.notReadPushCount
        }
        if (canCommentToExtSystem != profile.canCommentToExtSystem) {
            canCommentToExtSystem = profile.canCommentToExtSystem
        }
        if (canAccessMaterialPrice != profile.isCanAccessMaterialPrice) {
            canAccessMaterialPrice = profile.isCanAccessMaterialPrice
        }
    }
}
