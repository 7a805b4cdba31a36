/*
 * Declares the Retrofit endpoints for ordering: baskets, restaurants and menus, user favourites
 * and addresses, billing, order submission and loyalty rewards. Retrofit builds the
 * implementation. Paths are relative to the base URL set where the interface is built, each {name}
 * segment is filled from the matching @Path argument, and @Query arguments are appended to the
 * URL. Every call except deleteFavoriteRestaurant returns an RxJava Observable of a retrofit
 * Response. For those calls a non-2xx reply arrives as a Response to check with isSuccessful
 * rather than as a stream error, while network failures still end the stream with an error.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.ApplyCoupontoBasketRequest
import com.jalroza.data.api.models.ordering.requests.ApplyRewardsToBasketRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketfromFaveRequest
import com.jalroza.data.api.models.ordering.requests.CreateBasketfromPreviousOrderRequest
import com.jalroza.data.api.models.ordering.requests.CreateUserFaveRequest
import com.jalroza.data.api.models.ordering.requests.MultipleProductsToBasketRequest
import com.jalroza.data.api.models.ordering.requests.RetrieveGiftCardBalanceRequest
import com.jalroza.data.api.models.ordering.requests.SetBasketCustomFieldValueRailsRequest
import com.jalroza.data.api.models.ordering.requests.SetBasketDispatchAddressRequest
import com.jalroza.data.api.models.ordering.requests.SetBasketHandoffMethodRequest
import com.jalroza.data.api.models.ordering.requests.SetTimeWantedRailsRequest
import com.jalroza.data.api.models.ordering.requests.SetTipAmountRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithMultiplePaymentsRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithSinglePaymentRailsRequest
import com.jalroza.data.api.models.ordering.requests.UpdateUserContactNumberRequest
import com.jalroza.data.api.models.ordering.requests.UserDeliveryAddressesResponse
import com.jalroza.data.api.models.ordering.responses.BasketResponse
import com.jalroza.data.api.models.ordering.responses.BatchAddResponse
import com.jalroza.data.api.models.ordering.responses.BillingAccounts
import com.jalroza.data.api.models.ordering.responses.CalendarResponse
import com.jalroza.data.api.models.ordering.responses.FavoriteOrdersResponse
import com.jalroza.data.api.models.ordering.responses.FavoriteRestaurantListResponse
import com.jalroza.data.api.models.ordering.responses.FavoriteRestaurantResponse
import com.jalroza.data.api.models.ordering.responses.LoyaltySchemeResponse
import com.jalroza.data.api.models.ordering.responses.MenuResponse
import com.jalroza.data.api.models.ordering.responses.Order
import com.jalroza.data.api.models.ordering.responses.OrdersReponse
import com.jalroza.data.api.models.ordering.responses.ProductModifiersResponse
import com.jalroza.data.api.models.ordering.responses.RestaurantDetails
import com.jalroza.data.api.models.ordering.responses.RestaurantsListResponse
import com.jalroza.data.api.models.ordering.responses.RetrieveGiftCardResponse
import com.jalroza.data.api.models.ordering.responses.RewardsResponse
import com.jalroza.data.api.models.ordering.responses.ValidateBasketResponse
import com.jalroza.data.api.models.user.requests.UpdateUserDetailsRequest
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderingApi {

    /**
     * The body type here is not marked nullable, but body() of a retrofit Response is still null
     * on a non-2xx reply.
     */
    @GET("baskets/{basketid}")
    fun getBasket(@Path("basketid") basketId: String): Observable<Response<BasketResponse>>

    @POST("baskets/createfromorder")
    fun createBasketFromOrder(@Body basketRequest: CreateBasketfromPreviousOrderRequest): Observable<Response<BasketResponse?>>

    /**
     * The auth token travels in the query string here, while the users/{authtoken} endpoints carry
     * it as a path segment.
     */
    @POST("baskets/createfromfave")
    fun createBasketFromFave(
        @Query("authtoken") authToken: String,
        @Body basketRequest: CreateBasketfromFaveRequest
    ): Observable<Response<BasketResponse?>>

    @POST("baskets/create")
    fun createBasket(@Body basketRequest: CreateBasketRequest):
            Observable<Response<BasketResponse?>>

    /**
     * The Boolean is written into the URL as true or false.
     */
    @GET("restaurants")
    fun getRestaurants(@Query("includePrivate") includePrivate: Boolean):
            Observable<Response<RestaurantsListResponse?>>

    @GET("restaurants/{restaurant_id}")
    fun getRestaurant(@Path("restaurant_id") restaurantId: String):
            Observable<Response<RestaurantDetails?>>

    @GET("restaurants/{restaurant_id}/menu")
    fun getRestaurantMenu(@Path("restaurant_id") restaurantId: String):
            Observable<Response<MenuResponse?>>

    /**
     * The restaurant id is an Int here, unlike the String ids of the two calls above. from and to
     * are sent exactly as given, so the caller must supply the format the server expects.
     */
    @GET("restaurants/{restaurant_id}/calendars")
    fun getCalendars(
        @Path("restaurant_id") restaurantId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): Observable<Response<CalendarResponse?>>

    @GET("users/{authtoken}/faves")
    fun getFaves(
        @Path("authtoken") authToken: String
    ): Observable<Response<FavoriteOrdersResponse?>>

    /**
     * The body type is not marked nullable, unlike getFaves, even though both parse the same
     * response model.
     */
    @POST("users/{authtoken}/faves")
    fun createFave(
        @Path("authtoken") authToken: String,
        @Body request: CreateUserFaveRequest
    ): Observable<Response<FavoriteOrdersResponse>>

    @POST("users/{authtoken}/favelocations/{restaurant_id}")
    fun addFavoriteRestaurant(
        @Path("restaurant_id") restaurantId: Long,
        @Path("authtoken") authToken: String,
        @Query("isdefault") isDefault: Boolean
    ): Observable<Response<FavoriteRestaurantResponse>>

    /**
     * As a Completable this call has no body to read: it completes on a 2xx reply and signals an
     * HttpException otherwise.
     */
    @DELETE("users/{authtoken}/favelocations/{restaurant_id}")
    fun deleteFavoriteRestaurant(
        @Path("restaurant_id") restaurantId: Long,
        @Path("authtoken") authToken: String
    ): Completable

    @GET("users/{authtoken}/favelocations")
    fun getFavoriteRestaurants(
        @Path("authtoken") authToken: String
    ): Observable<Response<FavoriteRestaurantListResponse?>>

    @GET("users/{authtoken}/recentorders")
    fun getRecentOrders(
        @Path("authtoken") authToken: String
    ): Observable<Response<OrdersReponse?>>

    /**
     * Callers that leave out checkupsell send true.
     */
    @POST("baskets/{basketId}/validate")
    fun validateBasket(
        @Path("basketId") basketId: String,
        @Query("checkupsell") checkupsell: Boolean = true
    ): Observable<Response<ValidateBasketResponse?>>

    @GET("baskets/{basketId}/billingschemes")
    fun getBillingSchemes(@Path("basketId") basketId: String): Observable<Response<BillingAccounts?>>

    /**
     * Void means that no body is parsed, so only the status of the Response tells whether the
     * account was deleted.
     */
    @DELETE("users/{authtoken}/billingaccounts/{billingAccountId}")
    fun deleteBillingAccount(
        @Path("authtoken") authToken: String,
        @Path("billingAccountId") billingAccountId: Int
    ): Observable<Response<Void?>>

    @GET("products/{productId}/modifiers")
    fun getProductModifiers(@Path("productId") productId: Long): Observable<Response<ProductModifiersResponse?>>

    /**
     * This takes the same body and returns the same response type as updateBatchProducts below,
     * and differs only in using POST instead of PUT.
     */
    @POST("baskets/{basketId}/products/batch")
    fun addBatchProducts(
        @Path("basketId") basketId: String,
        @Body basketProducst: MultipleProductsToBasketRequest
    ): Observable<Response<BatchAddResponse?>>

    @PUT("baskets/{basketId}/products/batch")
    fun updateBatchProducts(
        @Path("basketId") basketId: String,
        @Body basketProducst: MultipleProductsToBasketRequest
    ): Observable<Response<BatchAddResponse?>>

    /**
     * This uses the same DELETE path as removeBasketProductBatch below. The two differ only in the
     * model the reply is parsed into, so the caller picks the shape it needs.
     */
    @DELETE("baskets/{basketId}/products/{basketProductId}")
    fun removeBasketProduct(
        @Path("basketId") basketId: String,
        @Path("basketProductId") basketProductId: Long
    ): Observable<Response<BasketResponse?>>

    @DELETE("baskets/{basketId}/products/{basketProductId}")
    fun removeBasketProductBatch(
        @Path("basketId") basketId: String,
        @Path("basketProductId") basketProductId: Long
    ): Observable<Response<BatchAddResponse?>>

    /**
     * This and the basket setters that follow send a PUT that changes one part of the basket and
     * parse the reply as a BasketResponse.
     */
    @PUT("baskets/{basketId}/dispatchaddress")
    fun setDispatchAddress(
        @Path("basketId") basketId: String,
        @Body request: SetBasketDispatchAddressRequest
    ): Observable<Response<BasketResponse?>>

    @PUT("baskets/{basketId}/timewanted")
    fun setTimeWanted(
        @Path("basketId") basketId: String,
        @Body request: SetTimeWantedRailsRequest
    ): Observable<Response<BasketResponse?>>

    /**
     * This clears the wanted time that setTimeWanted stores, using the same path with DELETE.
     */
    @DELETE("baskets/{basketId}/timewanted")
    fun removeTimeWanted(@Path("basketId") basketId: String): Observable<Response<BasketResponse?>>

    @PUT("baskets/{basketId}/deliverymode")
    fun setHandoffMethod(
        @Path("basketId") basketId: String,
        @Body handOffMethod: SetBasketHandoffMethodRequest
    ): Observable<Response<BasketResponse?>>

    /**
     * Any means the reply body is parsed with no specific model.
     */
    @PUT("baskets/{basketId}/customfields")
    fun setCustomFieldValues(
        @Path("basketId") basketId: String,
        @Body fieldValues: SetBasketCustomFieldValueRailsRequest
    ): Observable<Response<Any?>>

    @PUT("baskets/{basketId}/tip")
    fun setTipAmount(
        @Path("basketId") basketId: String,
        @Body tipAmount: SetTipAmountRequest
    ): Observable<Response<BasketResponse?>>

    @PUT("baskets/{basketId}/coupon")
    fun applyCoupon(
        @Path("basketId") basketId: String,
        @Body coupon: ApplyCoupontoBasketRequest
    ): Observable<Response<BasketResponse?>>

    /**
     * This clears the coupon that applyCoupon sets, using the same path with DELETE.
     */
    @DELETE("baskets/{basketId}/coupon")
    fun removeCoupon(@Path("basketId") basketId: String): Observable<Response<BasketResponse?>>

    @GET("users/{authtoken}/userdeliveryaddresses")
    fun getDeliveryAddresses(
        @Path("authtoken") authToken: String
    ): Observable<Response<UserDeliveryAddressesResponse?>>

    /**
     * The annotation and the fun keyword share one line, and the function name follows on the next
     * line.
     */
    @DELETE("users/{authtoken}/userdeliveryaddresses/{addressId}") fun
            deleteDeliveryAddress(
        @Path("authtoken") authToken: String,
        @Path("addressId") addressId: Int
    ): Observable<Response<Any?>>

    /**
     * This returns the resulting Order. submitOrderMultiplePayments is the same call for a request
     * with several payments.
     */
    @POST("baskets/{basketId}/submit")
    fun submitOrderSinglePayment(
        @Path("basketId") basketId: String,
        @Body orderRequest: SubmitOrderwithSinglePaymentRailsRequest
    ): Observable<Response<Order?>>

    @PUT("users/{authtoken}")
    fun updateUserDetails(
        @Path("authtoken") authToken: String,
        @Body request: UpdateUserDetailsRequest
    ): Observable<Response<Any?>>

    @POST("baskets/{basketId}/submit/multiplepayments")
    fun submitOrderMultiplePayments(
        @Path("basketId") basketId: String,
        @Body orderRequest: SubmitOrderwithMultiplePaymentsRequest
    ): Observable<Response<Order?>>

    /**
     * This is keyed by the order guid rather than a basket id.
     */
    @POST("orders/{orderGuid}/cancel")
    fun cancelOrder(
        @Path("orderGuid") orderGuid: String
    ): Observable<Response<Order?>>

    /**
     * This is scoped to both a basket and one of its billing schemes. Both ids are sent as path
     * segments, and the request body carries the remaining card data.
     */
    @POST("baskets/{basketId}/billingschemes/{billingSchemeId}/retrievebalance")
    fun retrieveGiftCardBalance(
        @Path("basketId") basketId: String,
        @Path("billingSchemeId") billingSchemeId: String,
        @Body request: RetrieveGiftCardBalanceRequest
    ): Observable<Response<RetrieveGiftCardResponse?>>

    @PUT("users/{authtoken}/contactdetails")
    fun updateContactDetails(
        @Path("authtoken") authToken: String,
        @Body userContactRequest: UpdateUserContactNumberRequest
    ): Observable<Response<Any?>>

    /**
     * All three flags and the auth token are sent as query parameters.
     */
    @GET("baskets/{basketId}/loyaltyschemes")
    fun getLoyaltySchemes(
        @Path("basketId") basketId: String,
        @Query("checkbalance") checkbalance: Boolean,
        @Query("authtoken") authtoken: String,
        @Query("checkrewards") checkRewards: Boolean
    ): Observable<Response<LoyaltySchemeResponse?>>

    /**
     * The membership id is sent as a Long query parameter next to the auth token.
     */
    @GET("baskets/{basketId}/loyaltyrewards/qualifying")
    fun getQualifyingRewards(
        @Path("basketId") basketId: String,
        @Query("authtoken") authtoken: String,
        @Query("membershipid") membershipid: Long
    ): Observable<Response<RewardsResponse?>>

    /**
     * Rewards are applied by reference through a request body. removeLoyaltyReward below removes
     * one reward by its numeric id in the path.
     */
    @PUT("baskets/{basketId}/loyaltyrewards/byref")
    fun applyRewardsByRef(
        @Path("basketId") basketId: String,
        @Body rewards: ApplyRewardsToBasketRequest
    ):
            Observable<Response<BasketResponse?>>

    @DELETE("baskets/{basketId}/loyaltyrewards/{rewardId}")
    fun removeLoyaltyReward(
        @Path("basketId") basketId: String,
        @Path("rewardId") rewardId: Long
    ):
            Observable<Response<BasketResponse?>>
}
