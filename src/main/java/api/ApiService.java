/*
 * Declares the Retrofit HTTP endpoints the app calls. All but one are POSTs to the relative path
 * mobileservice, where the server operation is named by a method value. That value is either a
 * form field the caller passes or fixed in the path's query string. Inputs travel as form-encoded
 * fields, a caller-built JsonObject body, or multipart parts. Results arrive as an RxJava
 * Observable or Single, a Retrofit Call, or through a trailing coroutine Continuation. Many calls
 * also send the same Action, ScreenId, ScreenType, EntityId and SubAction fields, and a nested
 * helper substitutes fixed defaults for selected arguments, chosen by a bit mask, before
 * delegating here.
 */
package api;

import announcement.AnnouncementItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.taltator.flitrack.vts.models.BranchItem;
import com.taltator.flitrack.vts.models.CompanyItem;
import com.taltator.flitrack.vts.models.DashboardItem;
import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flitrack.vts.models.DigitalPortDetailItemNew;
import com.taltator.flitrack.vts.models.DigitalPortSummaryItem;
import com.taltator.flitrack.vts.models.DriverBean;
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;
import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel;
import com.taltator.flitrack.vts.models.ExpiryVehicleItem;
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;
import com.taltator.flitrack.vts.models.FuelEventDetailItem;
import com.taltator.flitrack.vts.models.FuelGraphData;
import com.taltator.flitrack.vts.models.FuelSummaryData;
import com.taltator.flitrack.vts.models.GeofenceDataBean;
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel;
import com.taltator.flitrack.vts.models.GroupItem;
import com.taltator.flitrack.vts.models.HistoryBean;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.MachineItems;
import com.taltator.flitrack.vts.models.ObjectStatusItem;
import com.taltator.flitrack.vts.models.ParkingObjectBean;
import com.taltator.flitrack.vts.models.PatrolManReportExceptionFilterItem;
import com.taltator.flitrack.vts.models.PatrolManReportItem;
import com.taltator.flitrack.vts.models.PoiBean;
import com.taltator.flitrack.vts.models.ProjectFilterItem;
import com.taltator.flitrack.vts.models.RailwayEmployeeDetailItem;
import com.taltator.flitrack.vts.models.RailwayEmployeeSummaryItem;
import com.taltator.flitrack.vts.models.RegionData;
import com.taltator.flitrack.vts.models.ShareLocationItem;
import com.taltator.flitrack.vts.models.StatusCommandBean;
import com.taltator.flitrack.vts.models.StopReportDetailItem;
import com.taltator.flitrack.vts.models.StoppageSummaryItem;
import com.taltator.flitrack.vts.models.TemperatureDetailItem;
import com.taltator.flitrack.vts.models.TemperatureDetailSummaryItem;
import com.taltator.flitrack.vts.models.TemperatureSummaryItem;
import com.taltator.flitrack.vts.models.TimeZoneBean;
import com.taltator.flitrack.vts.models.TooltipItem;
import com.taltator.flitrack.vts.models.TravelSummaryItem;
import com.taltator.flitrack.vts.models.TripListItem;
import com.taltator.flitrack.vts.models.TripSummaryItem;
import com.taltator.flitrack.vts.models.TripWisePlaybackItem;
import com.taltator.flitrack.vts.models.VehicleItem;
import com.taltator.flitrack.vts.models.VehicleServiceBean;
import com.taltator.flitrack.vts.models.WayPointItem;
import com.taltator.flitrack.vts.models.WorkHourDetailItem;
import com.taltator.flitrack.vts.models.WorkHourSummaryItem;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

/**
 * The interface holds no state. Retrofit generates the implementation, and the base URL,
 * converters and call adapters come from the Retrofit instance that creates it. Observable and
 * Single results work only if an RxJava call adapter is registered there. Form field names are
 * sent exactly as written in each annotation, and the spelling varies between methods (UserId,
 * userId, userid, user_id). Copy the key from the method being changed rather than from a
 * neighbour.
 */
public interface ApiService {

    /**
     * The request is built and sent only when the Observable is subscribed, and each new
     * subscription sends a fresh POST. The boolean temperature goes out as the text true or false,
     * and EntityId as decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> getVehicleStatusData(@Field("method") String method, @Field("UserId") String UserId, @Field("status") String status, @Field("temperature") boolean temperature,
                                    @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            ,@Field("EntityId") int EntityId,@Field("SubAction") String subAction);

    /**
     * Sends the same form fields as getVehicleStatusData but returns a Call. Nothing goes over the
     * network until execute or enqueue is invoked. A Call can run only once, so a retry needs
     * clone().
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleStatusCall(@Field("method") String method, @Field("UserId") String UserId, @Field("status") String status, @Field("temperature") boolean temperature,
                                    @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            ,@Field("EntityId") int EntityId,@Field("SubAction") String subAction);

    /**
     * Only the method value and reseller_id are sent. The server decides from method which
     * operation runs, so the caller must pass the matching operation name.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerDetail(@Field("method") String method, @Field("reseller_id") String reseller_id);

    /**
     * Uses the key userId here, while getUserResellerData sends the same id as user_id. The two
     * are not interchangeable without the server accepting both.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getUserResellerDataCall(@Field("method") String method, @Field("userId") String userId
            , @Field("reseller_id") String reseller_id);

    /**
     * Has exactly the same fields and result type as getResellerDetail. The two calls differ only
     * in the method string the caller supplies.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerData(@Field("method") String method, @Field("reseller_id") String reseller_id);


    /**
     * Both flags are converted to the strings true or false. Passing false still sends the field;
     * it does not omit it.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> saveGeofenceSetting(@Field("method") String method, @Field("UserId") String UserId, @Field("ShowGeofence") boolean isShowGeofence, @Field("ShowLabel") boolean showLabel);

    /**
     * Sends the user id under user_id, unlike getUserResellerDataCall, and adds the five
     * screen-context fields before returning a cold Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> getUserResellerData(@Field("method") String method, @Field("user_id") String UserId, @Field("reseller_id") String reseller_id
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            ,@Field("EntityId") int EntityId,@Field("SubAction") String subAction);


    /**
     * Each boolean is sent as its own field, so the caller sets both tooltip flags in one request
     * even when only one has changed.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> saveBatteryTooltipSetting(@Field("method") String method, @Field("UserId") String userId, @Field("BatteryPercentageTooltip") boolean batteryPercentageTooltip
            ,@Field("BatteryVoltageTooltip") boolean batteryVoltageTooltip);

    /**
     * The operation is fixed in the query string, so the JsonObject body must carry every other
     * input. The registered converter must be able to serialise a Gson JsonObject, and the reply's
     * payload is read as a raw JsonObject.
     */
    @POST("mobileservice?method=sendCommand")
    Observable<ApiResponse<JsonObject>> sendCommand(@Body JsonObject payload);

    /**
     * Same shape as sendCommand. Only the operation named in the query differs, and the caller
     * builds the body keys.
     */
    @POST("mobileservice?method=forgotPassword")
    Observable<ApiResponse<JsonObject>> forgotPassword(@Body JsonObject payload);

    @POST("mobileservice?method=uploadMiniImage")
    @Multipart
    Object uploadMiniImage(@Part("vehicle_id") int vehicle_id, @Part("company_id") int company_id, @Part("document_type_id") int document_type_id,
             @Part("upload_file_name") RequestBody upload_file_name, @Part("path") RequestBody path,
             @Part("userdate_format") RequestBody userdate_format, @Part("issue_date") RequestBody issue_date,
             @Part("expiry_date") RequestBody expiry_date, @Part("document_name") RequestBody document_name,
             @Part("project_id") RequestBody project_id, @Part MultipartBody.Part file, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Body-only request like sendCommand. The parking details live entirely in the caller-built
     * JsonObject.
     */
    @POST("mobileservice?method=setParking")
    Observable<ApiResponse<JsonObject>> setParking(@Body JsonObject payload);


    /**
     * Every filter, including EntityId, is a String here. A null value drops that field from the
     * form body, whereas an empty string sends the key with an empty value.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingItem>>> getLiveTrackingData(@Field("method") String method, @Field("UserId") String userId,
                                                           @Field("company") String company_id, @Field("group") String group_id,
                                                           @Field("vehicle") String vehicle_id, @Field("branch") String branch,
                                                           @Field("Action") String action, @Field("ScreenId") String ScreenId,
                                                           @Field("ScreenType") String ScreenType, @Field("EntityId") String EntityId,
                                                           @Field("SubAction") String SubAction);


    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<VehicleItem>>> getVehicles(@Field("method") String method, @Field("user_id") String user_id, @Field("company_id") String company_id
            , @Field("group_id") String group_id, @Field("branch_id") String branch_id);


    /**
     * Sends the same keys as getLiveTrackingData, but the reply is parsed as DashboardResponse and
     * delivered through a Call instead of a typed list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getLiveTrackingDataCall(@Field("method") String method, @Field("UserId") String UserId, @Field("company") String company_id
            , @Field("group") String group_id, @Field("vehicle") String vehicle_id, @Field("branch") String branch
            , @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") String EntityId
            , @Field("SubAction") String SubAction);


    /**
     * A Call-based fetch keyed by userId, with EntityId as an int, so it is always sent as a
     * number.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getUserData(@Field("method") String method, @Field("userId") String userid, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);



    /**
     * The operation name sits in the query string, so no method field is passed. Retrofit treats
     * the trailing Continuation as a suspend function: the Object return is the suspension result,
     * and the parsed body is resumed through the continuation. In that mode a non-2xx HTTP status
     * surfaces as an exception rather than a value. status and temperature are the arguments that
     * getDashboardDataDefault can replace.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    Object getDashboardData( @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction
            ,@Field("status") String status, @Field("temperature") boolean temperature, Continuation<? super ApiResponse<ArrayList<DashboardItem>>> continuation );




    /**
     * Posts to the same getDashboardData operation as getDashboardData but parses the body into
     * ObjectStatusItem and also sends AppName.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    Object getObjectStatusData(@Field("status") String status, @Field("temperature") boolean temperature, @Field("AppName") String appName,
             @Field("Action") String action, @Field("ScreenId") String screenId, @Field("ScreenType") String screenType, @Field("EntityId") int entityId, @Field("SubAction") String sub_action, Continuation<? super ApiResponse<ArrayList<ObjectStatusItem>>> continuation );



    /**
     * Sends the user id under lowercase userid. is_last_location is the seventh argument, which
     * getToolTipDataFindVehicleDefault can force to false.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TooltipItem>>> getToolTipDataFindVehicle(@Field("method") String method, @Field("userid") String userid
            , @Field("vehicleId") String vehicleId, @Field("AppName") String appName, @Field("call_from") String callFrom
            , @Field("mobile_info") String mobile_info, @Field("is_last_location") boolean is_last_location);



    /**
     * Only the user id and screen-context fields are sent. Which vehicles come back is decided
     * server-side.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingVehicleFind>>> getLiveTrackingVehicleFind(@Field("method") String method, @Field("UserId") String userId
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction);


    /**
     * The only GET here. Every argument becomes a query parameter, and the relative path json is
     * resolved against the base URL of the Retrofit instance that builds the service. The response
     * is parsed straight into WayPointItem with no ApiResponse wrapper, so callers cannot check
     * the wrapper's status fields.
     */
    @GET("json")
    Observable<WayPointItem> getDirections(@Query("origin") String origin, @Query("destination") String destination,
                               @Query("sensor") String sensor, @Query("mode") String mode,
                               @Query("alternatives") String alternatives, @Query("key") String key);

    /**
     * Sends status and temperature alongside the screen fields. Each result row is a
     * FindNearbyVehicleModel rather than a LiveTrackingItem.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<FindNearbyVehicleModel>>> getFindNearbyVehicles(@Field("method") String method, @Field("UserId") String userId,
                                                                 @Field("status") String status, @Field("temperature") boolean temperature
            , @Field("Action") String Action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String SubAction);


    /**
     * FromDate and ToDate are long here, sent as their decimal text, while most other reports take
     * preformatted date strings. The caller must produce whatever numeric form the server expects.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<MachineItems>>> getMachineData(@Field("method") String method, @Field("UserId") String UserId, @Field("FromDate") long FromDate, @Field("ToDate") long ToDate
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);


    /**
     * Dates, ProjectId and ObjectId are passed as strings exactly as the caller formats them.
     * Nothing here parses or validates them.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureSummaryItem>>> getTemperatureSummary(@Field("method") String method, @Field("UserId") String UserId, @Field("FromDate") String FromDate
            , @Field("ToDate") String ToDate, @Field("ProjectId") String ProjectId, @Field("ObjectId") String ObjectId, @Field("Action") String action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);




    /**
     * PortId is an int, so a port is always sent even when zero. The detail rows are for one
     * object and port over the date range.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureDetailItem>>> getTemperatureDetail(@Field("method") String method, @Field("UserId") String UserId, @Field("ObjectId") String ObjectId, @Field("PortId") int PortId
            , @Field("FromDate") String FromDate, @Field("ToDate") String ToDate, @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction);


    /**
     * Adds data_interval_temp as an int and places SubAction last, after it. Argument order
     * matters only for callers, since each value is matched by its field key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureDetailSummaryItem>>> getTemperatureDetailSummary(@Field("method") String method, @Field("UserId") String UserId, @Field("ObjectId") String ObjectId
            , @Field("PortId") int PortId, @Field("FromDate") String FromDate, @Field("ToDate") String ToDate
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("EntityId") int EntityId, @Field("data_interval_temp") int data_interval_temp, @Field("SubAction") String subAction);

    /**
     * Returns a Single, which emits one response or one error and then completes. UserId is an int
     * here, unlike the string user ids in most other calls.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<DigitalPortSummaryItem>>> getDigitalPortSummary(@Field("method") String method, @Field("UserId") int userId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("vehicleId") String vehicleId, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction,@Field("ProjectId") String ProjectId);

    /**
     * The vehicle key is vehicle_id here but vehicleId in getDigitalPortSummary. PropertyId
     * narrows the detail to one port property.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<DigitalPortDetailItemNew>>> getDigitalPortDetail(@Field("method") String method, @Field("UserId") int userId, @Field("vehicle_id") String vehicleId
            , @Field("PropertyId") String PropertyId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction,@Field("ProjectId") String ProjectId);


    /**
     * SubAction comes before EntityId in this parameter list, the reverse of most calls. A
     * positional mix-up is caught by the compiler because one is a String and the other an int.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GeofenceTripSummaryModel>>> getGeofenceTripSummary(@Field("method") String method, @Field("user_id") String user_id
            , @Field("from_date") String from_date, @Field("to_date") String to_date, @Field("vehicle_id") String vehicle_id
            , @Field("Action") String Action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("SubAction") String subAction, @Field("EntityId") int EntityId);


    /**
     * The form key For is filled from forStr because for is a reserved word in Java and cannot
     * name the parameter.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<HistoryBean>>> getHistory(@Field("method") String method, @Field("UserId") String userId
            , @Field("VehicleId") String vehicleId, @Field("For") String forStr);


    /**
     * Mixes key styles, userId and CompanyId with branchId, and the server matches them exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GroupItem>>> getGroups(@Field("method") String method,@Field("userId") String userId
            ,@Field("CompanyId") String companyId, @Field("branchId") String branchId);


    /**
     * Lists the companies visible to the user, optionally scoped by reseller_id, which is omitted
     * if null.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<CompanyItem>>> getCompanies(@Field("method") String method, @Field("userId") String userId
            , @Field("reseller_id") String resellerId );


    /**
     * Branch lookup for one company. A null CompanyId leaves the key out of the request entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<BranchItem>>> getBranches(@Field("method") String method, @Field("UserId") String userId
            , @Field("CompanyId") String companyId);


    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<PatrolManReportExceptionFilterItem>> getPatrolManExceptionFilter(@Field("method") String method);



    /**
     * Numeric filters such as speed, trip count and actual km travel as strings. An empty string
     * sends an empty value, while null omits the filter key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<PatrolManReportItem>>> getPatrolManReport(@Field("method") String method,@Field("UserId") String userId,
                                                              @Field("ExceptionalFilterValue")String exceptionalFilterValue,
                                                              @Field("FromDate")String fromDate,
                                                              @Field("company_id")String companyId,
                                                              @Field("branch_id")String branchId,
                                                              @Field("speed")String speed,
                                                              @Field("no_of_trip")String noOfTrip,
                                                              @Field("actual_km")String actualKm,
                                                              @Field("Action")String Action
            , @Field("ScreenId")String ScreenId,@Field("ScreenType")String ScreenType
            , @Field("SubAction")String SubAction, @Field("EntityId")int EntityId);


    /**
     * VehicleId and EntityId are ints, so both are always present in the body.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<RailwayEmployeeDetailItem>>> getRailwayEmployeeDetail(@Field("method") String method, @Field("UserId") String userId,
                                                                     @Field("VehicleId") int vehicleId, @Field("FromDate") String FromDate
            , @Field("ToDate") String ToDate, @Field("Action") String Action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("SubAction") String SubAction, @Field("EntityId") int EntityId);



    /**
     * Same filter style as the detail call, but scoped by company_id and branch_id instead of a
     * single vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<RailwayEmployeeSummaryItem>>> getRailwayEmployeeSummary(@Field("method") String method, @Field("UserId") String userId, @Field("FromDate") String FromDate
            , @Field("ToDate") String toDate, @Field("company_id") String company_id, @Field("branch_id") String branchId
            , @Field("Action") String Action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("SubAction") String subAction, @Field("EntityId") int EntityId);


    /**
     * The operation is named in the query string and every filter is read from the caller's
     * JsonObject body.
     */
    @POST("mobileservice?method=getExpiredVehicle")
    Observable<ApiResponse<ArrayList<ExpiryVehicleItem>>> getExpiredVehicle(@Body JsonObject payload);



    /**
     * Only the method and UserId are sent, and the reply is a list of services.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<VehicleServiceBean>>> getVehicleServices(@Field("method") String method, @Field("UserId") String userId);


    /**
     * Company, branch, group and vehicle ids are strings that the caller may set to null to drop
     * them from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TripSummaryItem>>> getTripSummary(@Field("method") String method, @Field("userId") String userId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("companyId") String companyId, @Field("branchId") String branchId
            , @Field("groupId") String groupId, @Field("vehicleId") String vehicleId, @Field("Action") String Action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("EntityId") int EntityId, @Field("SubAction") String subAction);

    /**
     * Takes one vehicle as an int vehicle_id, so it is always sent, plus the date range and screen
     * fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TripListItem>>> getTripList(@Field("method") String method, @Field("userId") String userId , @Field("vehicle_id") int vehicleId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);



    /**
     * Uses exactly the same keys and parameter order as getTripSummary. Only the result row type,
     * TravelSummaryItem, differs.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TravelSummaryItem>>> getTravelSummary(@Field("method") String method, @Field("userId") String userId , @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("companyId") String companyId, @Field("branchId") String branchId
            , @Field("groupId") String groupId, @Field("vehicleId") String vehicleId, @Field("Action") String Action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("EntityId") int EntityId, @Field("SubAction") String subAction);


    /**
     * No filters beyond the user and screen context. The full geofence list for the user comes
     * back.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GeofenceDataBean>>> getGeofences(@Field("method") String method, @Field("UserId") String userId, @Field("Action") String Action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction);


    /**
     * Latitude, longitude and range are boxed types, so any of them passed as null is left out of
     * the request instead of being sent as zero.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<PoiBean>>> getNearbyPoi(@Field("method") String method, @Field("UserId") String userId,
                                                       @Field("Latitude") Double latitude, @Field("Longitude") Double longitude
            , @Field("Range") Integer range);

    /**
     * Sends only the method value and returns a cold Observable of time zones, while
     * getTimeZoneList returns a Single.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TimeZoneBean>>> getTimeZones(@Field("method") String method);

    /**
     * Same fields as getTimeZones, returned through Single instead of Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<TimeZoneBean>>> getTimeZoneList(@Field("method") String method);

    /**
     * The payload is a single StatusCommandBean, not a list, for the given VehicleId.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<StatusCommandBean>> getStatusCommand(@Field("method") String method, @Field("UserId") String userId,
                                                             @Field("VehicleId") String VehicleId, @Field("mobile_info") String mobile_info);


    /**
     * The Default flag is sent as true or false, and UserId is an int.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<DriverBean>>> getDrivers(@Field("method") String method, @Field("UserId") int UserId, @Field("Default") boolean isDefault);

    /**
     * Sends fcm_key with the user and screen fields. EntityId is a String here.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<ParkingObjectBean>>> getParkingObjects(@Field("method") String method, @Field("UserId") String userId, @Field("fcm_key") String fcm_key
            , @Field("Action") String Action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("SubAction") String SubAction, @Field("EntityId") String EntityId);


    /**
     * Both vehicleId and range are ints, so both are always sent. Results reuse the
     * LiveTrackingItem shape from getLiveTrackingData.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingItem>>> getNearbyVehicles(@Field("method") String method, @Field("UserId") String userId
            , @Field("vehicleId") int vehicleId, @Field("range") int range);

    /**
     * VehicleId comes first and is an int, while UserId is a String. Dates are preformatted
     * strings.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<FuelGraphData>>> getFuelGraphData(@Field("method") String method, @Field("VehicleId") int VehicleId
            , @Field("UserId") String UserId, @Field("FromDate") String fromDate, @Field("ToDate") String toDate
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String SubAction);


    /**
     * getUserCustomization and saveUserCustomization both send and receive JsonObject and differ only in
     * the operation named in the query.
     */
    @POST("mobileservice?method=getUserCustomization")
    Object getUserCustomization(@Body JsonObject payload, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Like getUserCustomization, a suspend call whose body and reply are raw JsonObject values.
     */
    @POST("mobileservice?method=saveUserCustomization")
    Object saveUserCustomization(@Body JsonObject payload, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * The payload shape is decided by the caller, and the reply payload is a single
     * ShareLocationItem.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    Object sendLocationOfMultipleVehicle(@Body JsonObject payload, Continuation<? super ApiResponse<ShareLocationItem>> continuation);


    /**
     * No user id field is sent. The request carries MobileIMEI, AppName and FCMKEY together with
     * the screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> updateFcmKey(@Field("method") String method
            , @Field("MobileIMEI") String MobileIMEI, @Field("AppName") String AppName, @Field("FCMKEY") String fcmKey
            , @Field("Action") String Action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("EntityId") int EntityId, @Field("SubAction") String SubAction);


    /**
     * Sends the same four core fields as getVehicleStatusCall but none of the five screen-context
     * fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleStatus(@Field("method") String method, @Field("UserId") String userId, @Field("status") String status, @Field("temperature") boolean temperature);

    /**
     * A Call-based user-level fetch over fromDate and toDate, with the reply as DashboardResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getUserDateRangeData(@Field("method") String method, @Field("UserId") String userId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);

    /**
     * Both passwords and the user name travel as plain form fields in the body. EntityId is a
     * String here.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> changePassword(@Field("method") String method, @Field("user_id") String user_id, @Field("user_name") String user_name
            , @Field("old_password") String old_password, @Field("new_password") String new_password, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") String EntityId, @Field("SubAction") String SubAction, @Field("device_id") String device_id);


    /**
     * Returns a Single, so the single DashboardResponse arrives once or the Single fails.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<DashboardResponse> getVehicleInfo( @Field("method") String method, @Field("userid") String userId, @Field("vehicleId") String vehicleId, @Field("AppName") String AppName);


    /**
     * A generic update: field names which user attribute to change and value carries its new text,
     * so one endpoint serves several settings.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> updateUserField(@Field("method") String method, @Field("userid") String userId
            , @Field("field") String field, @Field("value") String value, @Field("Action") String action, @Field("ScreenId") String screenId
            , @Field("ScreenType") String screenType, @Field("EntityId") String entityId, @Field("SubAction") String subAction);



    /**
     * Datetime is a long sent as decimal text, and Information is the free text stored against the
     * vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> saveVehicleInformation(@Field("method") String method, @Field("UserId") String userId
            , @Field("VehicleId") int vehicleId, @Field("Datetime") long datetime, @Field("Information") String information);


    /**
     * Only the user and an int VehicleId are sent; no date range and no screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleData(@Field("method") String method, @Field("UserId") String userId
            , @Field("VehicleId") int vehicleId);

    /**
     * Vehicle-level data over a date range, returned as DashboardResponse through a Call.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleDateRangeData(@Field("method") String method, @Field("userId") String userId
            , @Field("vehicleId") int vehicleId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);


    /**
     * Has the same keys and parameter order as getVehicleDateRangeData. Which result the server
     * returns depends only on the method value the caller passes.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleDateRangeDetail(@Field("method") String method, @Field("userId") String userId
            , @Field("vehicleId") int vehicleId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);


    /**
     * The company id is an int, so it is always present, and method selects the company operation.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getCompanyData(@Field("method") String method, @Field("company_id") int company_id);



    /**
     * DataFor is a caller-chosen string that tells the server which data set to return.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDataFor(@Field("method") String method, @Field("userId") String userId
            , @Field("DataFor") String DataFor, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction);


    /**
     * The device model id is sent as a string and may be omitted by passing null.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDeviceModelData( @Field("method") String method, @Field("device_model_id") String deviceModelId);


    /**
     * installation_date is a boxed Long, so null drops it from the form while any number is sent.
     * port_data, deleted_document_ids and update_document_data are sent as prebuilt strings. The
     * reply payload is typed as Object, so Gson parses it without a target class.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object updateVehicle(@Field("method") String method, @Field("vehicle_number") String vehicle_number, @Field("vehicle_name") String vehicle_name
    , @Field("resellerId") String reseller_id, @Field("userId") String user_id, @Field("gpsDeviceId") String gps_id
            , @Field("companyId") String companyId, @Field("locationId") String location_id, @Field("deviceName") String device_name
            , @Field("simNumber") String sim_number, @Field("imeiNo") String imei_no, @Field("deviceModelId") String device_model_id
            , @Field("vehicleId") String vehicleId, @Field("userName") String user_name, @Field("port_data") String port_data_str
            , @Field("TimeZone") String timeZone, @Field("installation_date") Long installationDate, @Field("Action") String action,
             @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") String EntityId, @Field("SubAction") String subAction,
             @Field("deleted_document_ids") String deleted_document_ids, @Field("update_document_data") String update_document_data,
             @Field("GpsModelId") String gpsModelId, @Field("isGpsModelChange") boolean isGpsModelChange
            ,Continuation<? super ApiResponse<Object>> continuation);


    /**
     * Unlike updateVehicle, companyId, branchId and the model ids are ints and always sent.
     * installation_date stays a boxed Long that can be omitted with null. The reply payload is
     * read as a JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object addVehicle(@Field("method") String method, @Field("resellerId") String resellerId, @Field("companyId") int companyId
            , @Field("companyName") String companyName, @Field("branchId") int branchId, @Field("branchName") String branchName
            , @Field("SelectedUserId") int selectedUserId, @Field("LoginId") String loginId, @Field("Pwd") String pwd
            , @Field("MobileNumber") String mobileNumber, @Field("ThemeId") int themeId, @Field("UserGroupId") int userGroupId
            , @Field("VehicleNumber") String vehicleNumber, @Field("vehicle_name") String vehicle_name, @Field("VehicleModelId") int vehicleModelId
            , @Field("SimNumber") String simNumber, @Field("ImeiNo") String imeiNo, @Field("DeviceModelId") int deviceModelId
            , @Field("UserName") String userName, @Field("ExpiryDate") String expiryDate, @Field("portdata") String portData
            , @Field("TimeZone") String timeZone, @Field("installation_date") Long installationDate, @Field("Action") String action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction
            ,Continuation<? super ApiResponse<JsonObject>> continuation);


    /**
     * callFrom is sent alongside the usual filters. All id filters are strings, so null drops them
     * individually.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getStoppageSummary(@Field("method") String method
            , @Field("userId") String userId, @Field("fromDate") String fromDate, @Field("toDate") String toDate
            , @Field("vehicleId") String vehicleId, @Field("companyId") String companyId, @Field("groupId") String groupId
            , @Field("callFrom") String callFrom, @Field("branchId") String branchId, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction
            ,Continuation<? super ApiResponse<ArrayList<StoppageSummaryItem>>> continuation);

    /**
     * One int vehicleId with a date range. The reply rows are delivered through the continuation
     * as a list of StopReportDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getStopReportDetail(@Field("method") String method, @Field("userId") String userId 
            , @Field("vehicleId") int vehicleId, @Field("fromDate") String fromDate
            , @Field("toDate") String toDate, @Field("Action") String action, @Field("ScreenId") String ScreenId
            , @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId, @Field("SubAction") String subAction
            ,Continuation<? super ApiResponse<ArrayList<StopReportDetailItem>>> continuation);

    /**
     * Body-only suspend call: the operation is named in the query string and all filters are in
     * the caller's JsonObject.
     */
    @POST("mobileservice?method=getWorkHourSummary")
    Object getWorkHourSummary(@Body JsonObject payload, Continuation<? super ApiResponse<ArrayList<WorkHourSummaryItem>>> continuation);


    /**
     * Same shape as getWorkHourSummary, with detail rows as the result.
     */
    @POST("mobileservice?method=getWorkHourDetail")
    Object getWorkHourDetail(@Body JsonObject payload, Continuation<? super ApiResponse<ArrayList<WorkHourDetailItem>>> continuation);


    /**
     * vehicleId is a String here, so the caller formats whatever vehicle selection the server
     * accepts.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleListDateRangeData(@Field("method") String method, @Field("userId") String userId 
            ,@Field("fromDate") String fromDate, @Field("toDate") String toDate, @Field("vehicleId") String vehicleId
            , @Field("Action") String action, @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType
            , @Field("EntityId") int EntityId, @Field("SubAction") String subAction);

    /**
     * The operation is fixed in the query string. The parameter order puts ScreenType before
     * SubAction and ScreenId, and getFuelEventDetailDataDefault depends on exactly that order for
     * its mask bits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    Object getFuelEventDetailData( @Field("user_id") int user_id,@Field("vehicle_id") String vehicle_id
            ,@Field("from_date") String fromDate,@Field("to_date") String toDate
            ,@Field("Action")String Action, @Field("ScreenType") String ScreenType
            ,@Field("SubAction") String SubAction, @Field("ScreenId") String ScreenId
            ,@Field("EntityId") int EntityId,@Field("projectId") String ProjectId
            ,Continuation<? super ApiResponse<ArrayList<FuelEventDetailItem>>> continuation
    );


    /**
     * Same fields as the detail report, but SubAction precedes ScreenType and vehicle_id comes
     * after the dates. The reply is a single FuelSummaryData object rather than a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    Object getFuelEventSummaryData( @Field("user_id") int user_id,@Field("from_date") String fromDate
            ,@Field("to_date") String toDate,@Field("vehicle_id") String vehicle_id
            ,@Field("Action") String action,@Field("SubAction") String subAction
            ,@Field("ScreenType") String ScreenType,@Field("ScreenId") String ScreenId
            ,@Field("EntityId") int EntityId,@Field("projectId") String ProjectId
            ,Continuation<? super ApiResponse<FuelSummaryData>> continuation

    );


    /**
     * pid takes the place of vehicle_id, and the reply again parses into FuelSummaryData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailSummaryReport")
    Object getFuelEventSummaryDetailsData( @Field("user_id") int user_id,@Field("from_date") String fromDate
            ,@Field("to_date") String toDate,@Field("pid") String pid,
             @Field("Action") String action,@Field("SubAction") String subAction,
             @Field("ScreenType") String ScreenType,@Field("ScreenId") String ScreenId,
             @Field("EntityId") int EntityId,@Field("projectId") String ProjectId,
             Continuation<? super ApiResponse<FuelSummaryData>> continuation);

    /**
     * Records acceptance with a long DateTime. The reply payload type is a wildcard, so callers
     * read only the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addTermsAndCondition")
    Object addTermsAndCondition(@Field("UserName") String UserName,@Field("MobileIMEI") String MobileIMEI
            ,@Field("DateTime") long DateTime
            ,Continuation<? super ApiResponse<?>> continuation
    );


    /**
     * Sends ids and the two long timestamps as numbers. advance_tracking is a string the caller
     * chooses, and the reply is one TripWisePlaybackItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    Observable<ApiResponse<TripWisePlaybackItem>> getReplay(@Field("user_id") int user_id, @Field("vehicle_id") int vehicle_id
            , @Field("project_id") int project_id, @Field("from_date_time") long from_date_time, @Field("to_date_time") long to_date_time, @Field("advance_tracking") String advance_tracking);

    /**
     * Sends only the method and user_id, returning the project list used as a filter.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<ProjectFilterItem>>> getProjectFilter( @Field("method") String method, @Field("user_id") String userId);


    /**
     * Body-only suspend call; the reply is a list of AnnouncementItem.
     */
    @POST("mobileservice?method=getAnnouncementData")
    Object getAnnouncementData(@Body JsonObject payload, Continuation<? super ApiResponse<ArrayList<AnnouncementItem>>> continuation);


    /**
     * The OTP and any identifiers travel in the caller's JsonObject, and the reply is read as a
     * raw JsonObject.
     */
    @POST("mobileservice?method=authenticateOTP")
    Object authenticateOtp(@Body JsonObject payload, Continuation<? super ApiResponse<JsonObject>> continuation);


    /**
     * The reply payload is parsed as a plain String rather than an object.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    Object getMobileNotificationPrivacyPolicyUrl(@Body JsonObject payload, Continuation<? super ApiResponse<String>> continuation);


    /**
     * Sends the credentials, FCM key, device and app details, and several flags as form fields.
     * is_access_token_required is the last field, the one doLoginNewDefault can force to true. The
     * reply is a list of LoginDetail delivered through the continuation.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object doLoginNew( @Field("method") String method, @Field("UserName") String userName
            , @Field("Password") String password, @Field("FCMKEY") String fcmKey, @Field("MobileIMEI") String imei
            , @Field("version") String version, @Field("package") String Package, @Field("devicetype") String devicetype
            , @Field("insert_fcm") boolean insert_fcm, @Field("islicence") boolean islicence, @Field("Action") String action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction, @Field("project_id") String ProjectId
            ,@Field("mobile_info") String mobile_info, @Field("first_time_login") boolean first_time_login
            , @Field("is_access_token_required") boolean is_access_token_required,Continuation<? super ApiResponse<ArrayList<LoginDetail>>> continuation);


    /**
     * The result is a list of JsonObject, parsed through the Continuation's type argument.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object validateActivationKey(@Field("method") String method,
              @Field("activationkey") String activationkey,
              Continuation<? super ApiResponse<ArrayList<JsonObject>>> continuation);


    /**
     * Returns raw JsonObject rows, so callers pick the fields they need by key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getUserScreenData( @Field("method") String method, @Field("user_id") String user_id, @Field("Action") String action
            , @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId
            , @Field("SubAction") String subAction
            ,Continuation<? super ApiResponse<ArrayList<JsonObject>>> continuation);


    /**
     * Both company_id and branch_id are ints, so both are always sent with the reseller id.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerCompanyBranchData(@Field("method") String method, @Field("reseller_id") String resellerId
            , @Field("company_id") int companyId, @Field("branch_id") int branchId);

    /**
     * based_on is a caller-chosen string sent with the date and scope filters.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getEstimatedFuelSummary( @Field("method") String method, @Field("user_id") String user_id
            , @Field("from_date") String from_date, @Field("to_date") String to_date
            , @Field("company_id") String company_id, @Field("branch_id") String branch_id
            , @Field("based_on") String based_on, @Field("vehicleId") String vehicleId
            ,Continuation<? super ApiResponse<ArrayList<EstimatedFuelSummaryModel>>> continuation);


    /**
     * One int vehicle_id and a date range, with detail rows as the result.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getEstimatedFuelDetail( @Field("method") String method, @Field("user_id") String user_id
            , @Field("vehicle_id") int vehicle_id, @Field("from_date") String from_date
            , @Field("to_date") String to_date
            ,Continuation<? super ApiResponse<ArrayList<EstimatedFuelDetailModel>>> continuation);


    /**
     * Body-only suspend call; the region list comes back as RegionData items.
     */
    @POST("mobileservice?method=getRegion")
    Object getRegion(@Body JsonObject apiPayload,
              Continuation<? super ApiResponse<ArrayList<RegionData>>> continuation);


    /**
     * Unlike the other body-only calls this one returns a cold Observable, and it yields
     * DefaultItem rows.
     */
    @POST("mobileservice?method=getDocumentType")
    Observable<ApiResponse<ArrayList<DefaultItem>>> getDocumentType(@Body JsonObject payload);

    // Bridges that fill in default arguments before delegating to the interface methods.
    final class ApiServiceDefaultImpls {
        /**
         * Reads only bit 18 of n, the value 262144, which marks the nineteenth argument after
         * apiService, bl2, the is_access_token_required flag. Every other argument is passed
         * through unchanged.
         */
        public static Object doLoginNewDefault(ApiService apiService, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, boolean z, boolean z2, String str9, String str10, String str11, int i, String str12, String str13, String str14, boolean bl, boolean bl2, Continuation continuation, int n, Object object) {
            // A non-null final argument aborts before any request is built, so callers must pass
            // null there.
            if (object != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doLoginNew");

            // With n = 262144 the flag is sent as true whatever bl2 holds; with n = 0 the caller's
            // bl2 is sent. The raw continuation is cast unchecked, so its real type argument must
            // match the LoginDetail list.
            return apiService.doLoginNew(str, str2, str3, str4,
                    str5, str6, str7, str8,
                    z, z2, str9, str10, str11, i,
                    str12, str13, str14, bl,
                    (262144 & n) != 0 ? true : bl2
                    , (Continuation<? super ApiResponse<ArrayList<LoginDetail>>>) continuation);
        }

        /**
         * Bit 5 (32) selects the status argument and bit 6 (64) the temperature argument, counting
         * parameters from zero after apiService.
         */
        public static Object getDashboardDataDefault(ApiService apiService, String action, String screenId, String screenType, int entityId, String subAction, String status, boolean temperature, Continuation continuation, int mask, Object marker) {
            // As in the other helpers, a non-null marker throws before delegating.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashboardData");

            // With mask = 96 both bits are set, so status is passed as null and Retrofit omits
            // that field, while temperature is sent as false. With mask = 0 both caller values go
            // through.
            return apiService.getDashboardData(action, screenId, screenType, entityId, subAction,
                    (mask & 32) != 0 ? null : status,
                    (mask & 64) != 0 ? false : temperature,
                    (Continuation<? super ApiResponse<ArrayList<DashboardItem>>>) continuation);
        }

        /**
         * Bits 6 to 9 (64, 128, 256, 512) cover subAction, screenId, entityId and projectId,
         * matching their positions in getFuelEventDetailData after apiService.
         */
        public static Object getFuelEventDetailDataDefault(ApiService apiService, int userId, String vehicleId, String fromDate, String toDate, String action, String screenType, String subAction, String screenId, int entityId, String projectId, Continuation continuation,int mask, Object marker) {
            // Throws for a non-null marker; otherwise it substitutes and delegates.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventDetailData");

            // With mask = 640 (128 + 512), screenId becomes "1448" and projectId "16", while
            // subAction and entityId keep the caller's values.
            return apiService.getFuelEventDetailData(userId, vehicleId, fromDate, toDate, action, screenType,
                    (mask & 64) != 0 ? "" : subAction,
                    (mask & 128) != 0 ? "1448" : screenId,
                    (mask & 256) != 0 ? 0 : entityId,
                    (mask & 512) != 0 ? "16" : projectId,
                    (Continuation<? super ApiResponse<ArrayList<FuelEventDetailItem>>>) continuation);
        }

        /**
         * Only bits 7, 8 and 9 are read here. subAction is at position 5 in this order, so no mask
         * bit replaces it.
         */
        public static Object getFuelEventSummaryDataDefault(ApiService apiService, int userId, String fromDate, String toDate, String vehicleId, String action, String subAction, String screenType,
                        String screenId, int entityId, String projectId, Continuation continuation,
                        int mask, Object marker) {
            // Rejects a non-null marker before making the call.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventSummaryData");

            // With mask = 384 (128 + 256), screenId is sent as "1447" and entityId as 0, and
            // projectId keeps the caller's value.
            return apiService.getFuelEventSummaryData(userId, fromDate, toDate, vehicleId, action, subAction, screenType, (mask & 128) != 0 ? "1447" : screenId, (mask & 256) != 0 ? 0 : entityId, (mask & 512) != 0 ? "16" : projectId, (Continuation<? super ApiResponse<FuelSummaryData>>) continuation);
        }

        /**
         * Uses the same bit positions as getFuelEventSummaryDataDefault, but with its own default
         * screen id.
         */
        public static Object getFuelEventSummaryDetailsDataDefault(ApiService apiService, int userId, String fromDate, String toDate, String pid, String action, String subAction, String screenType, String screenId, int entityId, String projectId, Continuation continuation, int mask, Object marker) {
            // A non-null marker stops the call with an exception.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventSummaryDetailsData");

            // With mask = 896 (128 + 256 + 512), screenId is "2740", entityId 0 and projectId
            // "16". subAction and screenType are never replaced.
            return apiService.getFuelEventSummaryDetailsData(userId, fromDate, toDate, pid, action, subAction,
                    screenType,
                    (mask & 128) != 0 ? "2740" : screenId,
                    (mask & 256) != 0 ? 0 : entityId,
                    (mask & 512) != 0 ? "16" : projectId
                    , (Continuation<? super ApiResponse<FuelSummaryData>>) continuation);
        }

        /**
         * Bit 6 (64) is is_last_location, the seventh parameter. When set, the flag is sent as
         * false. Unlike the other bridges, this one returns Observable and takes no continuation, so the
         * mask and the null marker are its last two arguments.
         */
        public static Observable getToolTipDataFindVehicleDefault(ApiService apiService,
                                      String method, String userId, String vehicleId,
                                      String appName, String callFrom, String mobileInfo,
                                      boolean isLastLocation, int mask,
                                      Object marker) {
            // Throws on a non-null marker, the same guard as the suspend helpers.
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getToolTipDataFindVehicle");

            // The first six arguments pass through unchanged. With mask = 64 the call sends
            // is_last_location as false even if isLastLocation is true.
            return apiService.getToolTipDataFindVehicle(
                    method, userId, vehicleId, appName, callFrom, mobileInfo,
                    (mask & 64) != 0 ? false : isLastLocation);
        }
    }
}
