/*
 * Declares the server's REST calls for Retrofit, which turns each method into an HTTP request
 * against the base URL chosen in ApiFactory and parses the JSON reply with the Gson that
 * ApiFactory builds. Paths have no leading slash, so they are appended to the base URL's path
 * rather than replacing it. Most calls send a Gson JsonObject body with the action query fixed
 * inside the path. A few take the action as a parameter, send multipart form parts, or target an
 * arbitrary URL. Nothing is sent until the returned Call is executed or enqueued, and the shared
 * headers come from HeadersInterceptor.
 */
package network

import com.foodsoul.data.dto.address.Address
import com.foodsoul.data.dto.chat.MessageStatusBody
import com.foodsoul.data.ws.response.AboutResponse
import com.foodsoul.data.ws.response.AddressesResponse
import com.foodsoul.data.ws.response.AuthResponse
import com.foodsoul.data.ws.response.AuthorizationResponse
import com.foodsoul.data.ws.response.BranchDataResponse
import com.foodsoul.data.ws.response.CancelOrderResponse
import com.foodsoul.data.ws.response.ClientBonusesResponse
import com.foodsoul.data.ws.response.ClientResponse
import com.foodsoul.data.ws.response.DocumentsResponse
import com.foodsoul.data.ws.response.FavoriteResponse
import com.foodsoul.data.ws.response.FeedBackResponse
import com.foodsoul.data.ws.response.GeocodingProtocolResponse
import com.foodsoul.data.ws.response.GetChatResponse
import com.foodsoul.data.ws.response.GetPromoOfferResponse
import com.foodsoul.data.ws.response.LocationsResponse
import com.foodsoul.data.ws.response.MessageStatusesResponse
import com.foodsoul.data.ws.response.NewCandidateResponse
import com.foodsoul.data.ws.response.NotificationResponse
import com.foodsoul.data.ws.response.OffersIdsResponse
import com.foodsoul.data.ws.response.OrderFeedBackResponse
import com.foodsoul.data.ws.response.OrderHistoryResponse
import com.foodsoul.data.ws.response.OrderLocationResponse
import com.foodsoul.data.ws.response.SendAddressResponse
import com.foodsoul.data.ws.response.SendFeedBackResponse
import com.foodsoul.data.ws.response.SendOrderResponse
import com.foodsoul.data.ws.response.SendStaticResponse
import com.foodsoul.data.ws.response.SendWebOrderResponse
import com.foodsoul.data.ws.response.SettingsResponse
import com.foodsoul.data.ws.response.SuccessResponse
import com.foodsoul.data.ws.response.TimeResponse
import com.foodsoul.data.ws.response.TranslateResponse
import com.foodsoul.data.ws.response.UnregisterAppResponse
import com.foodsoul.data.ws.response.UpdateFavoriteResponse
import com.foodsoul.data.ws.response.VacanciesResponse
import com.foodsoul.data.ws.response.VersionAppResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import com.google.gson.JsonObject

import retrofit2.Call

import okhttp3.MultipartBody
import okhttp3.RequestBody

import kotlin.jvm.JvmSuppressWildcards

/**
 * Retrofit-интерфейс REST-запросов к серверу.
 */
interface Api {
    //Настройки приложения
    @GET("firm/application?action=about")
    fun getAbout(): Call<DocumentsResponse>

    /**
     * Unregistration is a GET with no body, while the matching registerApp is a POST that carries
     * a JSON body.
     */
    @GET("firm/application_uuid/?action=unregistration")
    fun unregisterApp(): Call<UnregisterAppResponse>

    //Клиент
    @POST("client/?action=info")
    fun getClientInfo(
        @Body jsonObject: JsonObject,
    ): Call<ClientResponse>

    /**
     * The action argument becomes the action query parameter, giving client/?action=<value>.
     * signIn uses the same path, so only this value and the reply type tell the two apart. The
     * Content-Type parameter defaults to application/json, so Kotlin callers may omit it; a value
     * they pass replaces the header for that one request, and the same holds for every other call
     * with this parameter.
     */
    @POST("client/")
    fun updateClient(
        @Query("action") action: String,
        @Body jsonObject: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<ClientResponse>

    /**
     * The parameter name order says nothing about the payload: whatever JsonObject the caller
     * builds is sent as-is, and the reply is parsed as SuccessResponse.
     */
    @POST("client/?action=download")
    fun clientDownload(
        @Body order: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<SuccessResponse>

    /**
     * This is a POST without a body. Retrofit then sends an empty request body, because OkHttp
     * requires one for POST, so the request carries only the URL and the interceptor's headers.
     * The same applies to deleteClient, initCartReminder and deleteReminder.
     */
    @POST("client/?action=sign_out")
    fun signOut(): Call<ClientResponse>

    /**
     * This shares client/ with updateClient, so the caller's action string decides which operation
     * the server runs, and the reply is read as AuthResponse.
     */
    @POST("client/")
    fun signIn(
        @Query("action") action: String,
        @Body jsonObject: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<AuthResponse>

    /**
     * Like signOut, this sends an empty body, so nothing in the request itself names the client
     * apart from the headers added by HeadersInterceptor.
     */
    @POST("client/?action=delete")
    fun deleteClient(): Call<SuccessResponse>

    //Адрес
    @POST("client/addresses/")
    fun getAddresses(
        @Body jsonObject: JsonObject,
    ): Call<AddressesResponse>

    @Headers("Content-Type: application/json")
    @POST("client/address/")
    fun createAddress(
        @Query("action") action: String,
        @Body address: Address,
    ): Call<SendAddressResponse>

    //удаляем
    @POST("client/address/?action=delete")
    fun deleteAddress(
        @Body jsonObject: JsonObject,
    ): Call<SendAddressResponse>

    //адреса филиалов
    @POST("firm/locations/")
    fun getLocations(
        @Body jsonObject: JsonObject,
    ): Call<LocationsResponse>

    /**
     * This is a plain GET with no parameters; only the interceptor's headers vary between calls.
     */
    @GET("firm/geocoding/?action=protocol")
    fun getGeocodingProtocol(): Call<GeocodingProtocolResponse>

    //Версии приложения
    @POST("firm/application/?action=version")
    fun getAppVersion(
        @Body order: JsonObject,
    ): Call<VersionAppResponse>

    /**
     * Registration sends the caller's JSON body and parses the reply as SendStaticResponse.
     */
    @POST("firm/application_uuid/?action=registration")
    fun registerApp(
        @Body order: JsonObject,
    ): Call<SendStaticResponse>

    /**
     * This is a body-less POST as in signOut; deleteReminder below has the same shape.
     */
    @POST("firm/notification_cart/?action=reminder_init")
    fun initCartReminder(): Call<SuccessResponse>

    @POST("firm/notification_cart/?action=reminder_delete")
    fun deleteReminder(): Call<SuccessResponse>

    @POST("firm/notifications/")
    fun getNotifications(
        @Body jsonObject: JsonObject,
    ): Call<NotificationResponse>

    /**
     * This and translate use application/ rather than firm/application/, so they resolve to a
     * different endpoint under the same base URL.
     */
    @POST("application/?action=time_synchronization")
    fun syncTime(
        @Body jsonObject: JsonObject,
    ): Call<TimeResponse>

    //настройки приложения
    @POST("firm/application/?action=settings")
    fun getSettings(
        @Body order: JsonObject,
    ): Call<SettingsResponse>

    /**
     * The reply is parsed as TranslateResponse, whatever the body asks for.
     */
    @POST("application/?action=translate")
    fun translate(
        @Body jsonObject: JsonObject,
    ): Call<TranslateResponse>

    /**
     * Text messages go as JSON, whereas images use the multipart sendChatImage below.
     */
    @POST("firm/chat/?action=send_message")
    fun sendChatMessage(
        @Body jsonObject: JsonObject,
    ): Call<SuccessResponse>

    @Multipart
    @POST("firm/chat/?action=send_image")
    fun sendChatImage(
        @Part("name") name: RequestBody,
        @Part image: MultipartBody.Part,
    ): Call<SuccessResponse>

    /**
     * This hits the same endpoint as sendFeedback, but sends text, status and order id as separate
     * form parts so that a photo can be attached. The caller must build each RequestBody.
     */
    @Multipart
    @POST("firm/feedback/?action=new")
    fun sendFeedbackWithPhoto(
        @Part("text") text: RequestBody,
        @Part("status") status: RequestBody,
        @Part("order_id") orderId: RequestBody,
        @Part photo: MultipartBody.Part,
    ): Call<SendFeedBackResponse>

    /**
     * This is the JSON variant of sendFeedbackWithPhoto, used when there is no photo.
     */
    @POST("firm/feedback/?action=new")
    fun sendFeedback(
        @Body jsonObject: JsonObject,
    ): Call<SendFeedBackResponse>

    // Акции

    @POST("firm/special_offers/?action=get_promo_code")
    fun getPromoOffer(
        @Body promoJson: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<GetPromoOfferResponse>

    /**
     * The action argument picks the special-offer operation, and every variant's reply is parsed
     * as OffersIdsResponse.
     */
    @POST("firm/special_offers/")
    fun checkSpecialOfferAction(
        @Query("action") action: String,
        @Body jsonObject: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<OffersIdsResponse>

    /**
     * The order JSON is sent exactly as built by the caller, with Content-Type defaulting to
     * application/json.
     */
    @POST("firm/order/?action=new")
    fun sendOrder(
        @Body order: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<SendOrderResponse>

    //Заказы
    @POST("client/history_order/?action=cancel")
    fun cancelOrder(
        @Body jsonObject: JsonObject,
    ): Call<CancelOrderResponse>

    /**
     * This posts to the same path, with the same body and reply types, as getOrderHistoryList, so
     * the two calls are identical on the wire.
     */
    @POST("client/history_orders/")
    fun getOrderHistory(
        @Body jsonObject: JsonObject,
    ): Call<OrderHistoryResponse>

    /**
     * This is a GET with the action in the path and no body.
     */
    @GET("firm/feedback/?action=orders")
    fun getFeedbackOrders(): Call<OrderFeedBackResponse>

    /**
     * This uses the application/ path like syncTime, not client/ as signIn does.
     */
    @POST("application/?action=authorization")
    fun authorize(
        @Body jsonObject: JsonObject,
    ): Call<AuthorizationResponse>

    @POST("client/history_orders/")
    fun getOrderHistoryList(
        @Body jsonObject: JsonObject,
    ): Call<OrderHistoryResponse>

    /**
     * The body is expected to identify the order; the reply is parsed as OrderLocationResponse.
     */
    @POST("client/history_order/?action=location")
    fun getOrderLocation(
        @Body jsonObject: JsonObject,
    ): Call<OrderLocationResponse>

    //Бонусы
    @POST("client/?action=bonuses")
    fun getBonuses(
        @Body jsonObject: JsonObject,
    ): Call<ClientBonusesResponse>

    //Заведения
    @POST("firm/branch/")
    fun getBranch(
        @Body jsonObject: JsonObject,
    ): Call<BranchDataResponse>

    //отзывы
    @POST("firm/feedback/")
    fun getFeedback(
        @Body jsonObject: JsonObject,
    ): Call<FeedBackResponse>

    // Избранные
    @GET("client/favorite_items")
    fun getFavoriteItems(): Call<FavoriteResponse>

    /**
     * The JSON body is sent to the update action, with Content-Type defaulting to
     * application/json.
     */
    @POST("client/favorite_items/?action=update")
    fun updateFavoriteItems(
        @Body jsonObject: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<UpdateFavoriteResponse>

    /**
     * This path has no trailing slash, unlike most here, so the request URL ends exactly in
     * firm/vacancies.
     */
    @POST("firm/vacancies")
    fun getVacancies(
        @Body jsonObject: JsonObject,
    ): Call<VacanciesResponse>

    // Оплата
    @POST("payment/")
    fun sendWebOrder(
        @Query("action") action: String,
        @Body order: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<SendWebOrderResponse>

    /**
     * This shares firm/feedback/ with the feedback calls but uses the complaint action, and the
     * reply is read as SuccessResponse.
     */
    @POST("firm/feedback/?action=complaint")
    fun sendComplaint(
        @Body jsonObject: JsonObject,
    ): Call<SuccessResponse>

    /**
     * Every form field is its own RequestBody part, so the caller must supply a body even for
     * fields it leaves empty. Names such as phone[format_id] and phone[number] are sent verbatim
     * as part names. The photo part carries its own name, as in sendChatImage.
     */
    @Multipart
    @POST("firm/vacancies/?action=new_candidate")
    fun sendVacancyCandidate(
        @Part("vacancy_id") vacancyId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("phone[format_id]") formatId: RequestBody,
        @Part("phone[number]") number: RequestBody,
        @Part("email") email: RequestBody,
        @Part("message") message: RequestBody,
        @Part("messenger_telegram") messengerTelegram: RequestBody,
        @Part("messenger_whatsapp") messengerWhatsapp: RequestBody,
        @Part("messenger_viber") messengerViber: RequestBody,
        @Part("messenger_facebook") messengerFacebook: RequestBody,
        @Part("date_of_birth") dateOfBirth: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("education") education: RequestBody,
        @Part photo: MultipartBody.Part,
    ): Call<NewCandidateResponse>

    /**
     * This sends a typed MessageStatusBody, serialized by the Gson from ApiFactory.createGson.
     */
    @POST("firm/chat/?action=message_statuses")
    fun getMessageStatuses(
        @Body statusIds: MessageStatusBody,
    ): Call<MessageStatusesResponse>

    /**
     * This differs from getAbout, which is a GET on firm/application with the about action and
     * returns DocumentsResponse.
     */
    @POST("firm/about/")
    fun getAboutInfo(
        @Body jsonObject: JsonObject,
    ): Call<AboutResponse>

    /**
     * This path has no trailing slash, so the URL ends in firm/chat with no action query.
     */
    @POST("firm/chat")
    fun getChat(
        @Body jsonObject: JsonObject,
    ): Call<GetChatResponse>

    /**
     * This posts to payment/ without an action query, unlike sendWebOrder, which adds one, and
     * parses the reply with the same SendWebOrderResponse type.
     */
    @POST("payment/")
    fun checkTransaction(
        @Body body: JsonObject,
        @Header("Content-Type") header: String = "application/json",
    ): Call<SendWebOrderResponse>

    /**
     * Произвольные запросы по полному URL.
     */
    @GET
    fun getUrl(
        @Url url: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>,
    ): Call<Any>

    @POST
    fun postUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body jsonObject: Map<String, @JvmSuppressWildcards Any>,
    ): Call<Any>
}
