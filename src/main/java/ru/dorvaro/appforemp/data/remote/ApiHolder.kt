/*
 * Lazily builds the Retrofit services and the data-source wrappers around them, and keeps each one
 * in a field of this process-wide object. A data-source getter returns its cached instance, or
 * else wraps getApi(baseUrl) and, for most sources, a token read from shared preferences. getApi
 * keeps a one-entry map keyed by base URL, so asking for a new URL replaces the map and, through
 * its setter, clears the cached sources. The chat and host services are cached separately, and
 * clearHostApi resets the host service. Every Retrofit instance gets its own OkHttpClient, built
 * with the shared timeout and logging interceptor.
 */
package ru.dorvaro.appforemp.data.remote

import android.app.Application

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.dorvaro.appforemp.BuildConfig

import ru.dorvaro.appforemp.data.remote.datasource.AuthDataSource
import ru.dorvaro.appforemp.data.remote.datasource.AuthDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.CatalogDataSource
import ru.dorvaro.appforemp.data.remote.datasource.CatalogDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.CheckListDataSource
import ru.dorvaro.appforemp.data.remote.datasource.CheckListDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.MeterDataSource
import ru.dorvaro.appforemp.data.remote.datasource.MeterDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.OiDataSource
import ru.dorvaro.appforemp.data.remote.datasource.OiDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.RequestDataSource
import ru.dorvaro.appforemp.data.remote.datasource.RequestDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.SettingsDataSource
import ru.dorvaro.appforemp.data.remote.datasource.SettingsDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.SipDataSource
import ru.dorvaro.appforemp.data.remote.datasource.SipDataSourceImpl
import ru.dorvaro.appforemp.data.remote.datasource.api.ChatApi
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api
import ru.dorvaro.appforemp.data.remote.datasource.api.HostApi
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

object ApiHolder {

    const val authUrl = "https://auth.api.example/"
    const val restUrl = "https://api.example/"
    const val wsUrl = "wss://socket.example/prod/"

    /**
     * Timeout in seconds, used for both the read and the connect timeout of every OkHttpClient
     * this object builds.
     */
    private val baseTimeout = 20L

    // Replacing the API map drops every data source built on the previous one
    private var ds24Apis: Map<String, Ds24Api>? = null
        set(value) {
            clearDsInstances()
            field = value
        }

    private var CHAT_INSTANCE: Map<String, ChatApi>? = null

    private var AUTH_DS_INSTANCE: AuthDataSource? = null
    private var CATALOG_DS_INSTANCE: CatalogDataSource? = null
    private var CHECKLIST_DS_INSTANCE: CheckListDataSource? = null
    private var OI_DS_INSTANCE: OiDataSource? = null
    private var REQUEST_DS_INSTANCE: RequestDataSource? = null
    private var SETTINGS_DS_INSTANCE: SettingsDataSource? = null
    private var meterDsInstance: MeterDataSource? = null
    private var SIP_DS_INSTANCE: SipDataSource? = null

    /**
     * Called only when a data source is first built, so the token passed to that source's
     * constructor is the one stored at that moment.
     */
    private fun getToken(app: Application): String {
        return SharedPreferencesHelper.getBase64Token(app.baseContext)
    }

    /**
     * One interceptor instance is shared by all clients; debug builds log full request and
     * response bodies, other builds log nothing.
     */
    private val loggingInterceptor =
        HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

    private var HOST_INSTANCE: HostApi? = null

    /**
     * Runs from the ds24Apis setter before the new map is stored, so the next data-source getter
     * builds its source against the new Ds24Api.
     */
    private fun clearDsInstances() {
        AUTH_DS_INSTANCE = null
        CATALOG_DS_INSTANCE = null
        CHECKLIST_DS_INSTANCE = null
        OI_DS_INSTANCE = null
        REQUEST_DS_INSTANCE = null
        SETTINGS_DS_INSTANCE = null
        meterDsInstance = null
    }

    /**
     * The cached field is read without locking; only when it is null does the object lock guard
     * building and storing a new instance. While an instance is cached, the baseUrl argument is
     * ignored.
     */
    fun getAuthDataSource(baseUrl: String) =
        AUTH_DS_INSTANCE ?:
        synchronized(this) {
            AuthDataSourceImpl(getApi(baseUrl)).also {
                AUTH_DS_INSTANCE = it
            }
        }

    fun getCatalogDataSource(baseUrl: String, app: Application) =
        CATALOG_DS_INSTANCE ?:
        synchronized(this) {
            // The token comes from getToken at this point and is handed to the constructor, unlike
            // the auth source, which gets only the API.
            CatalogDataSourceImpl(getApi(baseUrl), getToken(app))
                .also {
                CATALOG_DS_INSTANCE = it
            }
        }

    /**
     * Like the other data sources, this instance is dropped by clearDsInstances when the base URL
     * changes.
     */
    fun getCheckListDataSource(baseUrl: String, app: Application) =
        CHECKLIST_DS_INSTANCE ?:
        synchronized(this) {
            CheckListDataSourceImpl(getApi(baseUrl), getToken(app)).also {
                CHECKLIST_DS_INSTANCE = it
            }
        }

    fun getOiDataSource(baseUrl: String, app: Application) =
        OI_DS_INSTANCE ?:
        synchronized(this) {
            OiDataSourceImpl(getApi(baseUrl), getToken(app)).also {
                OI_DS_INSTANCE = it
            }
        }

    fun getRequestDataSource(baseUrl: String, app: Application) =
        REQUEST_DS_INSTANCE ?:
        synchronized(this) {
            RequestDataSourceImpl(getApi(baseUrl), getToken(app)).also {
                REQUEST_DS_INSTANCE = it
            }
        }

    fun getSettingsDataSource(baseUrl: String, app: Application) =
        SETTINGS_DS_INSTANCE ?:
        synchronized(this) {
            SettingsDataSourceImpl(getApi(baseUrl), getToken(app))
                .also {
                    SETTINGS_DS_INSTANCE = it
                }
        }

    fun getMeterDataSource(baseUrl: String, app: Application) =
        meterDsInstance ?:
        synchronized(this) {
            MeterDataSourceImpl(getApi(baseUrl), getToken(app))
                .also {
                    meterDsInstance = it
                }
        }

    fun getSipDataSource(baseUrl: String, app: Application) =
        SIP_DS_INSTANCE ?:
        synchronized(this) {
            // Built from the API alone, with no token, although the app parameter is accepted.
            SipDataSourceImpl(getApi(baseUrl))
                .also {
                    SIP_DS_INSTANCE = it
                }
        }


    /**
     * ds24Apis is only ever given a one-entry map, so first() returns the URL last built by
     * getApi, or the call yields null before any getApi call.
     */
    fun getCurrentHost() = ds24Apis?.keys?.first()

    @JvmStatic
    fun getApi(baseUrl: String) =
        ds24Apis?.get(baseUrl) ?: run {
            synchronized(this) {
                initApi(baseUrl).apply {
                    // Inside apply, this is the new Ds24Api, and this assignment goes through the
                    // setter that clears the cached data sources; on the first call there is
                    // nothing to clear.
                    ds24Apis = mapOf(baseUrl to this)
                }
            }
        }

    private fun initApi(baseUrl: String): Ds24Api {
        return Retrofit.Builder().client(initOkHttpClient()).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(Ds24Api::class.java)
    }


    //region ChatApi
    @JvmStatic
    fun getChatApi(baseUrl: String = wsUrl) =
        CHAT_INSTANCE?.get(baseUrl) ?: run {
            synchronized(this) {
                initChatApi(baseUrl).apply {
                    // Same one-entry map scheme as getApi, but this field has no setter, so
                    // replacing it clears nothing else.
                    CHAT_INSTANCE = mapOf(baseUrl to this)
                }
            }
        }

    private fun initChatApi(baseUrl: String): ChatApi {
        // Only the Gson converter is registered here, with no RxJava2 call adapter, unlike the
        // Ds24Api and HostApi builders.
        return Retrofit.Builder().client(initOkHttpClient()).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ChatApi::class.java)
    }
    //endregion ChatApi

    //region HostApi
    fun getHostApi() =
        HOST_INSTANCE ?:
        synchronized(this) {
            // The host service is built once and kept until clearHostApi runs, whatever base URL
            // the data sources use.
            initHostApi().also {
                HOST_INSTANCE = it
            }
        }

    private fun initHostApi(): HostApi {
        // Always targets authUrl rather than a caller-supplied URL.
        return Retrofit.Builder().client(initOkHttpClient()).baseUrl(authUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(HostApi::class.java)
    }

    fun clearHostApi() {
        // Clearing the field makes the next getHostApi call build a new service with a new
        // OkHttpClient.
        HOST_INSTANCE = null
    }
    //endregion HostApi

    private fun initOkHttpClient() = OkHttpClient.Builder()
        .readTimeout(baseTimeout, TimeUnit.SECONDS)
        .connectTimeout(baseTimeout, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()
}
