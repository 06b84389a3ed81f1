/*
 * Declares, as a Retrofit service interface, every HTTP call the app makes to its backend:
 * sign-in, registration, profile, contacts, pushes, requests and their feeds, reference lists,
 * checklists, meters and operational info. Retrofit builds the implementation at runtime,
 * resolving each relative path against the base URL of its Retrofit instance and turning bodies
 * and responses into model objects with its configured converters. Many endpoints are declared
 * twice, once returning a Call and once returning an RxJava Single for the same path and
 * parameters. Every method except the sign-in call takes the token in the "authorization" header,
 * sent exactly as the caller passes it, with no scheme prefix added here.
 */
package ru.dorvaro.appforemp.data.remote.datasource.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials;
import ru.dorvaro.appforemp.data.remote.model.CommentWebHookRequest;
import ru.dorvaro.appforemp.data.remote.model.CurrentRepairResponse;
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2;
import ru.dorvaro.appforemp.data.remote.model.RefuseRequest;
import ru.dorvaro.appforemp.data.remote.model.Registration;
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed;
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus;
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList;
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckListDetails;
import ru.dorvaro.appforemp.data.remote.model.contacts.Contact;
import ru.dorvaro.appforemp.data.remote.model.meter.Meter;
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList;
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo;
import ru.dorvaro.appforemp.data.remote.model.profile.Profile;
import ru.dorvaro.appforemp.data.remote.model.profile.Settings;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.data.remote.model.ref.Address;
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt;
import ru.dorvaro.appforemp.data.remote.model.ref.Employee;
import ru.dorvaro.appforemp.data.remote.model.ref.Entrance;
import ru.dorvaro.appforemp.data.remote.model.ref.Ess;
import ru.dorvaro.appforemp.data.remote.model.ref.Flat;
import ru.dorvaro.appforemp.data.remote.model.ref.Floor;
import ru.dorvaro.appforemp.data.remote.model.ref.JobType;
import ru.dorvaro.appforemp.data.remote.model.ref.MeterType;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType;
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible;
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason;
import ru.dorvaro.appforemp.data.remote.model.request.Request;
import ru.dorvaro.appforemp.data.remote.model.request.Tag;
import ru.dorvaro.appforemp.data.remote.model.request.UnhandledRequest;
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse;

/**
 * Holds no state, so calls are independent of each other. The Single and Completable returns need
 * an RxJava 2 call adapter factory on the Retrofit builder. They are cold: nothing is sent until
 * subscription, and each new subscription sends a new request.
 */
public interface Ds24Api {

    /**
     * The only method without an authorization header, so it can run before any token exists. Its
     * path also lacks the "v2/" prefix. The credentials object is serialized as the request body.
     */
    @POST("api/auth")
    Single<ApiBaseResponse<JSONObject>> authSip(@Body AuthSipCredentials authSipCredentials);

    /**
     * A Call is sent only when execute() or enqueue() is invoked, and only once; retrying needs
     * clone(). The Rx variant below hits the same path with the same header and body.
     */
    @POST("registration")
    Call<Registration> registrationOld(@Header("authorization") String authToken, @Body Registration registration);

    @POST("registration")
    Single<Registration> registrationRx(@Header("authorization") String authToken, @Body Registration registration);

    /**
     * Same endpoint as getProfileRx. The two differ only in how the caller runs the request and
     * receives the parsed Profile.
     */
    @GET("v2/profile/detail")
    Call<Profile> getProfileOld(@Header("authorization") String authToken);

    @GET("v2/profile/detail")
    Single<Profile> getProfileRx(@Header("authorization") String authToken);

    /**
     * The profile update uses POST rather than PUT. It sends the whole Profile as the body, and
     * the server's reply is parsed into UpdateResponse rather than a fresh Profile.
     */
    @POST("v2/profile/update")
    Call<UpdateResponse> updateProfileOld(@Header("authorization") String authToken, @Body Profile profile);

    @POST("v2/profile/update")
    Single<UpdateResponse> updateProfileRx(@Header("authorization") String authToken, @Body Profile profile);

    /**
     * Returns the push settings as a bare list of Settings.PushSetting, the nested type, rather
     * than a whole Settings object.
     */
    @GET("v2/profile/settings_push")
    Call<List<Settings.PushSetting>> getProfilePushSettingsOld(@Header("authorization") String authToken);

    @GET("v2/profile/settings_push")
    Single<List<Settings.PushSetting>> getProfilePushSettingsRx(@Header("authorization") String authToken);

    /**
     * With encoded = true, Retrofit inserts map keys and values into the URL as given, without
     * percent-encoding. Callers must pre-encode values holding spaces, "&", "=" or non-ASCII text.
     * A null key or value makes Retrofit throw IllegalArgumentException while building the
     * request.
     */
    @GET("v2/contact")
    Call<List<Contact>> getContactsOld(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> params);

    @GET("v2/contact")
    Single<List<Contact>> getContactsRx(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Paging is driven by start and count. If either Integer is null, Retrofit leaves that
     * parameter out of the URL, so the server's defaults apply.
     */
    @GET("v2/push")
    Single<List<PushDesc>> getPushList(@Header("authorization") String authToken, @Query("start") Integer start,
                                       @Query("count") Integer count);

    /**
     * The push id fills the {push_id} segment. A null id makes Retrofit throw instead of sending
     * the request.
     */
    @GET("v2/push/{push_id}")
    Single<PushDesc> getPushDetails(@Header("authorization") String authToken, @Path("push_id") Integer pushId);

    /**
     * Creates a request by POSTing the Request model. The server's reply is parsed back into a
     * Request.
     */
    @POST("v2/request")
    Call<Request> addRequestOld(@Header("authorization") String authToken, @Body Request body);

    @POST("v2/request")
    Single<Request> addRequestRx(@Header("authorization") String authToken, @Body Request body);

    /**
     * Uses the same path as getRequestDetail but with PUT, and sends the whole Request model as
     * the body. The reply is parsed into UpdateResponse.
     */
    @PUT("v2/request/{request_id}")
    Single<UpdateResponse> updateRequest(@Header("authorization") String authToken,
                                         @Path("request_id") Integer requestId,
                                         @Body Request body);

    /**
     * A null cntId drops cnt_id from the query entirely, rather than sending an empty value.
     */
    @GET("v2/ref/address_list")
    Call<List<Address>> getAddressListOld(@Header("authorization") String authToken, @Query("cnt_id") Integer cntId);

    @GET("v2/ref/address_list")
    Single<List<Address>> getAddressListRx(@Header("authorization") String authToken, @Query("cnt_id") Integer cntId);

    @GET("v2/ref/cnt_list")
    Call<List<Cnt>> getCntListOld(@Header("authorization") String authToken);

    @GET("v2/ref/cnt_list")
    Single<List<Cnt>> getCntListRx(@Header("authorization") String authToken);

    @GET("v2/ref/emp_list")
    Call<List<Employee>> getEmpListOld(@Header("authorization") String authToken, @Query("cnt_id") Integer cntId);

    @GET("v2/ref/emp_list")
    Single<List<Employee>> getEmpListRx(@Header("authorization") String authToken, @Query("cnt_id") Integer cntId);

    /**
     * Lists entrances for one house. The result can feed the entrance filter of the flat list
     * below.
     */
    @GET("v2/ref/entrance_list")
    Call<List<Entrance>> getEntranceListOld(@Header("authorization") String authToken, @Query("house_id") Integer houseId);

    @GET("v2/ref/entrance_list")
    Single<List<Entrance>> getEntranceListRx(@Header("authorization") String authToken, @Query("house_id") Integer houseId);

    /**
     * type_ids is a single String, so the caller formats any list of ids itself. Unlike the
     * map-based queries, Retrofit percent-encodes it as one value.
     */
    @GET("v2/ref/ess_list")
    Call<List<Ess>> getEssListOld(@Header("authorization") String authToken, @Query("type_ids") String typeIds);

    @GET("v2/ref/ess_list")
    Single<List<Ess>> getEssListRx(@Header("authorization") String authToken, @Query("type_ids") String typeIds);

    /**
     * The free-text "find" value is percent-encoded by Retrofit, so callers pass it raw.
     */
    @GET("v2/ref/ess_list_search")
    Call<List<Ess>> getEssListSearchOld(@Header("authorization") String authToken,
                                        @Query("house_id") Integer houseId, @Query("find") String find);

    @GET("v2/ref/ess_list_search")
    Single<List<Ess>> getEssListSearchRx(@Header("authorization") String authToken,
                                         @Query("house_id") Integer houseId, @Query("find") String find);

    /**
     * All three filters are optional in practice, because Retrofit omits any that are null.
     * entrance is sent as text while floor is an Integer.
     */
    @GET("v2/ref/flat_list")
    Call<List<Flat>> getFlatListOld(@Header("authorization") String authToken,
                                    @Query("house_id") Integer houseId,
                                    @Query("entrance") String entrance,
                                    @Query("floor") Integer floor);

    @GET("v2/ref/flat_list")
    Single<List<Flat>> getFlatListRx(@Header("authorization") String authToken,
                                     @Query("house_id") Integer houseId,
                                     @Query("entrance") String entrance,
                                     @Query("floor") Integer floor);

    @GET("v2/ref/floor_list")
    Call<List<Floor>> getFloorListOld(@Header("authorization") String authToken, @Query("house_id") Integer houseId);

    @GET("v2/ref/floor_list")
    Single<List<Floor>> getFloorListRx(@Header("authorization") String authToken, @Query("house_id") Integer houseId);

    /**
     * is_emergency is passed as an Integer as given; this interface does not interpret its values.
     */
    @GET("v2/ref/request_refuse_reason_list")
    Single<List<RefuseReason>> getRefuseReasonList(@Header("authorization") String authToken, @Query("is_emergency") Integer isEmergency);

    /**
     * The path ends with a slash, so the list is fetched from ".../v2/request/" while addRequest
     * posts to ".../v2/request". Filters come from an already-encoded query map.
     */
    @GET("v2/request/")
    Single<List<Request>> getRequests(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> params);

    @GET("v2/request/{request_id}")
    Single<Request> getRequestDetail(@Header("authorization") String authToken, @Path("request_id") Integer requestId);

    /**
     * The same start/count paging as the push list, applied to one request's feed items.
     */
    @GET("v2/request/{request_id}/feed")
    Single<List<FeedItemV2>> getRequestFeed(@Header("authorization") String authToken, @Path("request_id") Integer requestId,
                                            @Query("start") Integer start, @Query("count") Integer count);

    /**
     * Both cnt_id and request_id may be null independently, and Retrofit drops each null one from
     * the URL.
     */
    @GET("v2/request/tag_list")
    Call<List<Tag>> getRequestTagListOld(@Header("authorization") String authToken,
                                         @Query("cnt_id") Integer cntId,
                                         @Query("request_id") Integer requestId);

    @GET("v2/request/tag_list")
    Single<List<Tag>> getRequestTagListRx(@Header("authorization") String authToken,
                                          @Query("cnt_id") Integer cntId,
                                          @Query("request_id") Integer requestId);

    @GET("v2/ref/req_type_list")
    Call<List<RequestType>> getRequestTypeListOld(@Header("authorization") String authToken);

    @GET("v2/ref/req_type_list")
    Single<List<RequestType>> getRequestTypeListRx(@Header("authorization") String authToken);

    @GET("v2/ref/resp_list")
    Call<List<Responsible>> getRespListOld(@Header("authorization") String authToken,
                                           @Query("cnt_id") Integer cntId,
                                           @Query("request_id") Integer requestId);

    @GET("v2/ref/resp_list")
    Single<List<Responsible>> getRespListRx(@Header("authorization") String authToken,
                                            @Query("cnt_id") Integer cntId,
                                            @Query("request_id") Integer requestId);

    /**
     * Takes a request id, so the returned status list can depend on that request.
     */
    @GET("v2/ref/status_list")
    Call<List<RequestStatus>> getStatusListOld(@Header("authorization") String authToken, @Query("request_id") Integer requestId);

    @GET("v2/ref/status_list")
    Single<List<RequestStatus>> getStatusListRx(@Header("authorization") String authToken, @Query("request_id") Integer requestId);

    /**
     * Reason lists are keyed by status id, typically one taken from the status list above.
     */
    @GET("v2/ref/status_reason_list")
    Call<List<RequestStatusReason>> getStatusReasonListOld(@Header("authorization") String authToken,
                                                           @Query("status_id") Integer statusId);

    @GET("v2/ref/status_reason_list")
    Single<List<RequestStatusReason>> getStatusReasonListRx(@Header("authorization") String authToken,
                                                            @Query("status_id") Integer statusId);

    @GET("v2/ref/type_list")
    Call<List<JobType>> getTypeListOld(@Header("authorization") String authToken);

    @GET("v2/ref/type_list")
    Single<List<JobType>> getTypeListRx(@Header("authorization") String authToken);

    /**
     * Checklist filters are passed through an encoded query map, with the same pre-encoding and
     * non-null rules as the contact list.
     */
    @GET("v2/checklist")
    Single<List<CheckList>> getCheckLists(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> queryMap);

    @GET("v2/checklist/{check_id}")
    Single<CheckListDetails> getCheckListDetails(@Header("authorization") String authToken, @Path("check_id") Integer checkId);

    @GET("v2/checklist/{check_id}/house")
    Single<List<CLAddress>> getCheckListAddresses(@Header("authorization") String authToken, @Path("check_id") Integer checkId);

    @GET("v2/checklist/{check_id}/work")
    Single<List<CLWork>> getCheckListWorks(@Header("authorization") String authToken, @Path("check_id") Integer checkId);

    /**
     * The same path serves a GET for details here and a POST for a status change below.
     */
    @GET("v2/checklist/work/{check_work_id}")
    Single<CLWorkDetails> getCheckListWorkDetails(@Header("authorization") String authToken, @Path("check_work_id") Integer checkWorkId);

    /**
     * A Completable ignores any response body. It completes on a 2xx status and otherwise signals
     * an error carrying the HTTP response.
     */
    @POST("v2/checklist/work/{check_work_id}")
    Completable changeCheckListWorkStatus(@Header("authorization") String authToken,
                                          @Path("check_work_id") Integer checkWorkId,
                                          @Body CLWorkStatus clWorkStatus);

    @GET("v2/checklist/work/{check_work_id}/feed")
    Single<List<CLWorkFeed>> getCheckListWorkFeed(@Header("authorization") String authToken, @Path("check_work_id") Integer checkWorkId);

    /**
     * Posts one CLWorkCommentImg to the work's feed, the same path that getCheckListWorkFeed
     * reads.
     */
    @POST("v2/checklist/work/{check_work_id}/feed")
    Completable addCLWorkCommentImg(@Header("authorization") String authToken,
                                    @Path("check_work_id") Integer checkWorkId,
                                    @Body CLWorkCommentImg body);

    /**
     * Start and finish send no body: the checklist id in the path is the whole input, and only
     * success or failure is reported.
     */
    @POST("v2/checklist/{check_id}/start")
    Completable startCheckListWork(@Header("authorization") String authToken, @Path("check_id") Integer checkId);

    @POST("v2/checklist/{check_id}/finish")
    Completable finishCheckList(@Header("authorization") String authToken, @Path("check_id") Integer checkId);

    @GET("v2/meter/term_list")
    Call<List<MeterType>> getMeterTypesOld(@Header("authorization") String authToken);

    @GET("v2/meter/term_list")
    Single<List<MeterType>> getMeterTypesRx(@Header("authorization") String authToken);

    /**
     * Despite lacking the "Old" suffix, this returns a Call, the counterpart of getMetersRx.
     */
    @GET("v2/meter")
    Call<List<Meter>> getMeters(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> params);

    @GET("v2/meter")
    Single<List<Meter>> getMetersRx(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Meter updates use PUT with the full Meter as body. A null meterId fails before any request
     * is sent.
     */
    @PUT("v2/meter/{meter_id}")
    Call<UpdateResponse> updateMeterOld(@Header("authorization") String authToken,
                                        @Path("meter_id") Integer meterId,
                                        @Body Meter meter);

    @PUT("v2/meter/{meter_id}")
    Single<UpdateResponse> updateMeterRx(@Header("authorization") String authToken,
                                         @Path("meter_id") Integer meterId,
                                         @Body Meter meter);

    /**
     * A GET that returns the UnhandledRequest model. The POST below to ".../apply" returns the
     * same model type.
     */
    @GET("v2/request/custom/new")
    Single<UnhandledRequest> getUnhandledRequestsCount(@Header("authorization") String authToken);

    @POST("v2/request/custom/new/apply")
    Single<UnhandledRequest> applyAllUnhandledRequests(@Header("authorization") String authToken);

    /**
     * A POST with only the path id and no body. The reply is parsed into CurrentRepairResponse.
     */
    @POST("v2/request/{request_id}/tocurrentrepair")
    Single<CurrentRepairResponse> toCurrentRepair(@Header("authorization") String authToken,
                                                  @Path("request_id") Integer requestId);

    /**
     * Sends a RefuseRequest body. As with the sign-in call, the reply is wrapped in
     * ApiBaseResponse with a JSONObject payload.
     */
    @POST("v2/request/{request_id}/refuse")
    Single<ApiBaseResponse<JSONObject>> refuseRequest(@Header("authorization") String authToken,
                                                      @Path("request_id") Integer requestId,
                                                      @Body RefuseRequest refuseRequest);

    /**
     * Two path values are filled in, the request id and the feed item id, and both must be
     * non-null. The same CommentWebHookRequest type is both the sent body and the parsed reply.
     */
    @POST("v2/request/{request_id}/feed/{id}")
    Single<CommentWebHookRequest> changeFeedUserVisibility(@Header("authorization") String authToken,
                                                           @Path("request_id") Integer requestId,
                                                           @Path("id") Integer feedId,
                                                           @Body CommentWebHookRequest requestWebHook);

    /**
     * Operational info uses one path for two jobs: GET here lists entries filtered by an encoded
     * query map, and addOi POSTs a new entry.
     */
    @GET("v2/oi")
    Single<List<OperationalInfo>> getOiList(@Header("authorization") String authToken, @QueryMap(encoded = true) Map<String, Object> queryMap);


    @GET("v2/oi/{info_id}")
    Single<OperationalInfo> getOiDetail(@Header("authorization") String authToken, @Path("info_id") Integer infoId);

    /**
     * Replaces the entry at {info_id} with the supplied OperationalInfo via PUT. The reply is
     * parsed into UpdateResponse.
     */
    @PUT("v2/oi/{info_id}")
    Single<UpdateResponse> updateOi(@Header("authorization") String authToken,
                                    @Path("info_id") Integer infoId,
                                    @Body OperationalInfo operationalInfo);

    /**
     * Lists the ObjectList records tied to one operational-info entry. getOiHousesRx is the Single
     * form of the same call.
     */
    @GET("v2/oi/{info_id}/houses")
    Call<List<ObjectList>> getOiHousesOld(@Header("authorization") String authToken, @Path("info_id") Integer infoId);

    @GET("v2/oi/{info_id}/houses")
    Single<List<ObjectList>> getOiHousesRx(@Header("authorization") String authToken, @Path("info_id") Integer infoId);

    @POST("v2/oi")
    Single<OperationalInfo> addOi(@Header("authorization") String authToken, @Body OperationalInfo operationalInfo);

    /**
     * Unlike the request feed, paging or other filters for this feed travel in an encoded query
     * map rather than in typed start/count parameters.
     */
    @GET("v2/oi/{info_id}/feed")
    Single<List<FeedItemV2>> getOiFeed(@Header("authorization") String authToken, @Path("info_id") Integer infoId,
                                       @QueryMap(encoded = true) Map<String, Object> queryMap);
}
