/*
 * Acts as the app's single entry point for data: account rows kept locally through AccountDao, and
 * the remote calls of the catalog, request, operational info, settings, auth, meter, check list
 * and SIP interfaces it implements. Remote overrides do no work of their own. Each one reads the
 * stored host from shared preferences on every call and asks ApiHolder for the matching data
 * source, so the host saved by initApi decides where later calls go. Login runs through
 * getAuthInfo, whose success handler saves the server returned by the host lookup and then clears
 * the host API; logOut clears the stored host, username and token and deletes the account. SIP
 * calls ignore the stored host and use SIP_BASE_URL.
 */
package ru.dorvaro.appforemp.data

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject
import ru.dorvaro.appforemp.data.local.AccountDao
import ru.dorvaro.appforemp.data.local.AppDatabase
import ru.dorvaro.appforemp.data.local.model.Account
import ru.dorvaro.appforemp.data.remote.ApiHolder
import ru.dorvaro.appforemp.data.remote.datasource.AuthDataSource
import ru.dorvaro.appforemp.data.remote.datasource.CatalogDataSource
import ru.dorvaro.appforemp.data.remote.datasource.CheckListDataSource
import ru.dorvaro.appforemp.data.remote.datasource.MeterDataSource
import ru.dorvaro.appforemp.data.remote.datasource.OiDataSource
import ru.dorvaro.appforemp.data.remote.datasource.RequestDataSource
import ru.dorvaro.appforemp.data.remote.datasource.SettingsDataSource
import ru.dorvaro.appforemp.data.remote.datasource.SipDataSource
import ru.dorvaro.appforemp.data.remote.model.AuthInfoCredentials
import ru.dorvaro.appforemp.data.remote.model.AuthInfoPhone
import ru.dorvaro.appforemp.data.remote.model.AuthInfoResponse
import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials
import ru.dorvaro.appforemp.data.remote.model.CommentWebHookRequest
import ru.dorvaro.appforemp.data.remote.model.CurrentRepairResponse
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListSearch
import ru.dorvaro.appforemp.data.remote.model.contacts.Contact
import ru.dorvaro.appforemp.data.remote.model.contacts.ContactSearch
import ru.dorvaro.appforemp.data.remote.model.meter.Meter
import ru.dorvaro.appforemp.data.remote.model.meter.MeterSearch
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.model.profile.Settings
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.data.remote.model.ref.Address
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt
import ru.dorvaro.appforemp.data.remote.model.ref.Employee
import ru.dorvaro.appforemp.data.remote.model.ref.Entrance
import ru.dorvaro.appforemp.data.remote.model.ref.Ess
import ru.dorvaro.appforemp.data.remote.model.ref.Flat
import ru.dorvaro.appforemp.data.remote.model.ref.Floor
import ru.dorvaro.appforemp.data.remote.model.ref.JobType
import ru.dorvaro.appforemp.data.remote.model.ref.MeterType
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.data.remote.model.request.UnhandledRequest
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

/**
 * Implements eight data source interfaces by delegation, so callers can depend on any one
 * interface while a single object serves them all. It holds the Application to read and write
 * shared preferences, open the database and pass to ApiHolder.
 */
class Repository(private val app: Application): CatalogDataSource, RequestDataSource, OiDataSource, SettingsDataSource, AuthDataSource, MeterDataSource, CheckListDataSource, SipDataSource {

    companion object {
        /**
         * Process-wide cached repository, set by getInstance and never cleared in this class.
         */
        private var instance : Repository? = null

        /**
         * Returns the cached repository when one exists; otherwise builds one inside a lock on the
         * companion and stores it, so later calls get that object back. Once an instance is
         * cached, the Application passed on later calls is ignored.
         */
        fun getInstance(app: Application) = instance ?: synchronized(this) {
            Repository(app).also {
                instance = it
            }
        }

        /**
         * Path segment that initApi appends to every host before storing it and that
         * getInitialCurrentHost strips off again; its length, 10, is exactly what dropLast
         * removes.
         */
        const val HOST_POSTFIX = "piedpiper/"
        /**
         * Base address used only by getSipDataSource, in place of the stored host.
         */
        const val SIP_BASE_URL =" https://sip.service.example/"
    }

    /**
     * Opened from the shared database instance; the account methods below hand back its
     * Completable or Single unchanged, so threading and subscription are left to the caller.
     */
    private val accountDao: AccountDao = AppDatabase.getInstance(app).accountDao()

    /**
     * Reads the stored host, which after initApi already ends with HOST_POSTFIX and after logOut
     * is the empty string that was written there.
     */
    fun getCurrentHost():String {
        return SharedPreferencesHelper.getString(app, "host")
    }

    /**
     * Gives back the host as it was before initApi added the postfix: a stored abc/piedpiper/
     * becomes abc/. The last ten characters are dropped whatever they are, and a shorter value,
     * such as the empty string left by logOut, yields an empty string rather than an error.
     */
    fun getInitialCurrentHost():String {
        val host = getCurrentHost()
        return host.dropLast(HOST_POSTFIX.length) // strip the postfix appended in initApi
    }

    fun insertAccount(account: Account): Completable {
        return accountDao.insert(account)
    }

    fun updateAccount(account: Account): Completable {
        return accountDao.update(account)
    }

    fun deleteAccount(account: Account): Completable {
        return accountDao.delete(account)
    }

    fun deleteAccount(username: String): Completable {
        return accountDao.delete(username)
    }

    fun getAllAccounts(): Single<List<Account>> {
        return accountDao.getAll()
    }

    fun getAccount(username: String): Single<Account> {
        return accountDao.getByUsername(username)
    }

    /**
     * The three preference keys are cleared at once when logOut is called, before the returned
     * deletion is subscribed. Once the host is empty, every remote getter below receives an empty
     * host until initApi runs again.
     */
    fun logOut(account: Account): Completable {
        SharedPreferencesHelper.putString(app, "host", "")
        SharedPreferencesHelper.putString(app, "profile_username", "")
        SharedPreferencesHelper.putString(app, "auth_token", "")

        return accountDao.delete(account)
    }

    /**
     * Stores the host with HOST_POSTFIX appended, which is the form getCurrentHost later hands to
     * every data source getter, while ApiHolder.getApi receives the host without it. Example: host
     * abc/ is stored as abc/piedpiper/.
     */
    fun initApi(host: String) {
        SharedPreferencesHelper.putString(app, "host", "$host$HOST_POSTFIX")
        ApiHolder.getApi(host)
    }

    /**
     * Every getter resolves the host anew on each call instead of keeping a data source in this
     * class, so a host saved by initApi applies from the next remote call on.
     */
    private fun getCatalogDataSource(): CatalogDataSource {
        val host = getCurrentHost()
        return ApiHolder.getCatalogDataSource(host, app)
    }

    private fun getCheckListDataSource(): CheckListDataSource {
        val host = getCurrentHost()
        return ApiHolder.getCheckListDataSource(host, app)
    }

    private fun getRequestDataSource(): RequestDataSource {
        val host = getCurrentHost()
        return ApiHolder.getRequestDataSource(host, app)
    }

    private fun getOiDataSource(): OiDataSource {
        val host = getCurrentHost()
        return ApiHolder.getOiDataSource(host, app)
    }

    private fun getSettingsDataSource(): SettingsDataSource {
        val host = getCurrentHost()
        return ApiHolder.getSettingsDataSource(host, app)
    }

    /**
     * Unlike the other getters, passes no Application to ApiHolder.
     */
    private fun getAuthDataSource(): AuthDataSource {
        val host = getCurrentHost()
        return ApiHolder.getAuthDataSource(host)
    }

    private fun getMeterDataSource(): MeterDataSource {
        val host = getCurrentHost()
        return ApiHolder.getMeterDataSource(host, app)
    }

    /**
     * Does not read the stored host, so SIP calls do not depend on initApi having run.
     */
    private fun getSipDataSource(): SipDataSource {
        return ApiHolder.getSipDataSource(SIP_BASE_URL, app)
    }

    /**
     * Catalog lookups: each forwards its arguments, nullable ones included, unchanged to the
     * catalog data source for the current host.
     */
    override fun getCntList(): Single<List<Cnt>> {
        return getCatalogDataSource().getCntList()
    }

    override fun getAddressList(cntId: Int?): Single<List<Address>> {
        return getCatalogDataSource().getAddressList(cntId)
    }

    override fun getEntranceList(houseId: Int): Single<List<Entrance>> {
        return getCatalogDataSource().getEntranceList(houseId)
    }

    override fun getFloorList(houseId: Int): Single<List<Floor>> {
        return getCatalogDataSource().getFloorList(houseId)
    }

    override fun getFlatList(houseId: Int, entrance: String?, floor: Int?): Single<List<Flat>> {
        return getCatalogDataSource().getFlatList(houseId, entrance, floor)
    }

    override fun getTypeList(): Single<List<JobType>> {
        return getCatalogDataSource().getTypeList()
    }

    override fun getEssList(typeIds: String?): Single<List<Ess>> {
        return getCatalogDataSource().getEssList(typeIds)
    }

    override fun getEmpList(cntId: Int?): Single<List<Employee>> {
        return getCatalogDataSource().getEmpList(cntId)
    }

    override fun getRespList(cntId: Int?, requestId: Int?): Single<List<Responsible>> {
        return getCatalogDataSource().getRespList(cntId, requestId)
    }

    override fun getEssListSearchNew(houseId: Int?, find: String?): Single<List<Ess>> {
        return getCatalogDataSource().getEssListSearchNew(houseId, find)
    }

    override fun getStatusList(requestId: Int?): Single<List<RequestStatus>> {
        return getCatalogDataSource().getStatusList(requestId)
    }

    override fun getStatusReasonList(statusId: Int): Single<List<RequestStatusReason>> {
        return getCatalogDataSource().getStatusReasonList(statusId)
    }

    override fun getRequestTypeList(): Single<List<RequestType>> {
        return getCatalogDataSource().getRequestTypeList()
    }

    override fun getTagList(cntId: Int?, requestId: Int?): Single<List<Tag>> {
        return getCatalogDataSource().getTagList(cntId, requestId)
    }

    override fun getContacts(params: ContactSearch): Single<List<Contact>> {
        return getCatalogDataSource().getContacts(params)
    }

    /**
     * Check list calls go to the check list data source; the Completable ones, such as start,
     * status change and finish, report only success or failure.
     */
    override fun getCheckLists(checkListSearch: CheckListSearch): Single<List<CheckList>> {
        return getCheckListDataSource().getCheckLists(checkListSearch)
    }

    override fun getCheckListDetails(checkId: Int): Single<CheckListDetails> {
        return getCheckListDataSource().getCheckListDetails(checkId)
    }

    override fun getCheckListAddresses(checkId: Int): Single<List<CLAddress>> {
        return getCheckListDataSource().getCheckListAddresses(checkId)
    }

    override fun getCheckListWorks(checkId: Int): Single<List<CLWork>> {
        return getCheckListDataSource().getCheckListWorks(checkId)
    }

    override fun startCheckListWork(checkId: Int): Completable {
        return getCheckListDataSource().startCheckListWork(checkId)
    }

    override fun getCheckListWorkDetails(checkWorkId: Int): Single<CLWorkDetails> {
        return getCheckListDataSource().getCheckListWorkDetails(checkWorkId)
    }

    override fun getCheckListWorkFeed(checkWorkId: Int): Single<List<CLWorkFeed>> {
        return getCheckListDataSource().getCheckListWorkFeed(checkWorkId)
    }

    override fun changeCheckListWorkStatus(
        checkWorkId: Int,
        status: CLWorkStatus
    ): Completable {
        return getCheckListDataSource().changeCheckListWorkStatus(checkWorkId, status)
    }

    override fun finishCheckList(checkId: Int): Completable {
        return getCheckListDataSource().finishCheckList(checkId)
    }

    override fun addCLWorkCommentImg(
        checkWorkId: Int,
        data: CLWorkCommentImg
    ): Completable {
        return getCheckListDataSource().addCLWorkCommentImg(checkWorkId, data)
    }

    /**
     * Request calls (search, detail, feed, create, update, refusal) are forwarded as they are to
     * the request data source for the current host.
     */
    override fun getRequests(requestSearch: RequestSearch): Single<List<Request>> {
        return getRequestDataSource().getRequests(requestSearch)
    }

    override fun getRequestDetail(requestId: Int): Single<Request> {
        return getRequestDataSource().getRequestDetail(requestId)
    }

    /**
     * start and count pass through without checks, so range handling is left to the data source.
     */
    override fun getRequestFeed(
        requestId: Int,
        start: Int,
        count: Int
    ): Single<List<FeedItemV2>> {
        return getRequestDataSource().getRequestFeed(requestId, start, count)
    }

    override fun changeFeedUserVisibility(
        requestId: Int,
        feedId: Int,
        request: CommentWebHookRequest
    ): Single<CommentWebHookRequest> {
        return getRequestDataSource().changeFeedUserVisibility(requestId, feedId, request)
    }

    override fun addRequest(request: Request): Single<Request> {
        return getRequestDataSource().addRequest(request)
    }

    override fun updateRequest(request: Request): Single<UpdateResponse> {
        return getRequestDataSource().updateRequest(request)
    }

    override fun toCurrentRepair(requestId: Int): Single<CurrentRepairResponse> {
        return getRequestDataSource().toCurrentRepair(requestId)
    }

    override fun getUnhandledRequestsCount(): Single<UnhandledRequest> {
        return getRequestDataSource().getUnhandledRequestsCount()
    }

    override fun applyAllUnhandledRequests(): Single<UnhandledRequest> {
        return getRequestDataSource().applyAllUnhandledRequests()
    }

    override fun getRefuseReasonList(isEmergency: Boolean): Single<List<RefuseReason>> {
        return getRequestDataSource().getRefuseReasonList(isEmergency)
    }

    /**
     * Returns the raw ApiBaseResponse wrapping a JSONObject rather than a typed model, so callers
     * read the result fields themselves.
     */
    override fun refuseRequest(
        requestId: Int,
        refuseId: Int
    ): Single<ApiBaseResponse<JSONObject>> {
        return getRequestDataSource().refuseRequest(requestId, refuseId)
    }

    /**
     * Operational info calls go unchanged to the OI data source for the current host.
     */
    override fun getOiList(oiSearch: OiSearch): Single<List<OperationalInfo>> {
        return getOiDataSource().getOiList(oiSearch)
    }

    override fun getOiDetail(infoId: Int): Single<OperationalInfo> {
        return getOiDataSource().getOiDetail(infoId)
    }

    override fun getOiFeed(oiSearch: OiSearch): Single<List<FeedItemV2>> {
        return getOiDataSource().getOiFeed(oiSearch)
    }

    override fun getOiHouses(infoId: Int): Single<List<ObjectList>> {
        return getOiDataSource().getOiHouses(infoId)
    }

    override fun updateOi(oi: OperationalInfo): Single<UpdateResponse> {
        return getOiDataSource().updateOi(oi)
    }

    override fun addOi(newOi: OperationalInfo): Single<OperationalInfo> {
        return getOiDataSource().addOi(newOi)
    }

    /**
     * Profile, push settings and push history come from the settings data source; getPushList
     * takes the same start and count pair as getRequestFeed.
     */
    override fun getProfile(): Single<Profile> {
        return getSettingsDataSource().getProfile()
    }

    override fun updateProfile(profile: Profile): Single<UpdateResponse> {
        return getSettingsDataSource().updateProfile(profile)
    }

    override fun getProfilePushSettings(): Single<List<Settings.PushSetting>> {
        return getSettingsDataSource().getProfilePushSettings()
    }

    override fun getPushList(start: Int, count: Int): Single<List<PushDesc>> {
        return getSettingsDataSource().getPushList(start, count)
    }

    override fun getPushDetails(pushId: Int): Single<PushDesc> {
        return getSettingsDataSource().getPushDetails(pushId)
    }

    /**
     * Logs in by credentials through ApiHolder's host API instead of the stored host. On success,
     * when the response names a server, that server is saved through initApi and then the host API
     * is cleared, in that order; when server is null nothing is saved and the host API is kept.
     * The handler runs as a side effect of each successful subscription, and errors pass through
     * untouched.
     */
    fun getAuthInfo(authInfo: AuthInfoCredentials): Single<AuthInfoResponse> {
        return ApiHolder.getHostApi()
            .getAuthInfo(authInfo)
            .doOnSuccess {
                it.server?.let {server ->
                    initApi(server)
                    ApiHolder.clearHostApi() //clear host api after use
                }
            }
    }

    /**
     * Same flow as the credentials overload, for a phone-based lookup; both overloads must stay in
     * step if the host handling changes.
     */
    fun getAuthInfo(authInfo: AuthInfoPhone): Single<AuthInfoResponse> {
        return ApiHolder.getHostApi()
            .getAuthInfo(authInfo)
            .doOnSuccess {
                it.server?.let {server ->
                    initApi(server)
                    ApiHolder.clearHostApi()
                }
            }
    }

    /**
     * Registration goes through the auth data source built on the stored host, so it uses whatever
     * host initApi last saved.
     */
    override fun registration(accessCode: String): Single<Registration> {
        return getAuthDataSource().registration(accessCode)
    }

    /**
     * Meter search, update and type list go to the meter data source for the current host.
     */
    override fun getMeters(searchParams: MeterSearch): Single<List<Meter>> {
        return getMeterDataSource().getMeters(searchParams)
    }

    override fun updateMeter(meter: Meter): Single<UpdateResponse> {
        return getMeterDataSource().updateMeter(meter)
    }

    override fun getMeterTypes(): Single<List<MeterType>> {
        return getMeterDataSource().getMeterTypes()
    }

    /**
     * SIP authentication uses the data source built on SIP_BASE_URL and returns the raw JSON
     * response wrapper.
     */
    override fun authSip(credentials: AuthSipCredentials): Single<ApiBaseResponse<JSONObject>> {
        return getSipDataSource().authSip(credentials)
    }

}
