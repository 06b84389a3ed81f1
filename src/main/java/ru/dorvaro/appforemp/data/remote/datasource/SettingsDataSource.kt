package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.model.profile.Settings
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc

/**
 * Contract for profile, notification settings and broadcast history. The paging arguments of
 * getPushList work as offset and page size, as in the request feed.
 */
interface SettingsDataSource {
    /**
     * Информация о профиле

     * @return Profile полная информация о профиле
     */
    fun getProfile(): Single<Profile>

    /**
     * Обновление профиля

     * @param profile данные о профиле
     */
    fun updateProfile(profile: Profile): Single<UpdateResponse>


    /**
     * Настройки уведомлений

     * @return PushSetting
     */
    fun getProfilePushSettings(): Single<List<Settings.PushSetting>>

    /**
     * История рассылки

     * @param start смещение
     * @param count разрез вывода
     */
    fun getPushList(start: Int, count: Int): Single<List<PushDesc>>

    /**
     * Информация о рассылке

     * @param pushId идентификатор рассылки
     */
    fun getPushDetails(pushId: Int): Single<PushDesc>
}
