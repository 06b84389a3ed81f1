package ru.dorvaro.appforemp.data.remote.datasource

import io.reactivex.Single

import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.model.profile.Settings
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc

/**
 * Settings source that sends the token given at construction on every call and returns each api
 * Single unchanged, so no results are cached between subscriptions.
 */
class SettingsDataSourceImpl(
    private val api: Ds24Api,
    private val token: String
) : SettingsDataSource {

    /**
     * Информация о профиле

     * @return Profile полная информация о профиле
     */
    override fun getProfile(): Single<Profile> = api.getProfileRx(token)

    /**
     * Обновление профиля

     * @param profile данные о профиле
     */
    override fun updateProfile(profile: Profile): Single<UpdateResponse> = api.updateProfileRx(token, profile)


    /**
     * Настройки уведомлений

     * @return PushSetting
     */
    override fun getProfilePushSettings(): Single<List<Settings.PushSetting>> = api.getProfilePushSettingsRx(token)

    /**
     * История рассылки

     * @param start смещение
     * @param count разрез вывода
     */
    override fun getPushList(start: Int, count: Int): Single<List<PushDesc>> = api.getPushList(token, start, count)

    /**
     * Информация о рассылке

     * @param pushId идентификатор рассылки
     */
    override fun getPushDetails(pushId: Int): Single<PushDesc> = api.getPushDetails(token, pushId)
}
