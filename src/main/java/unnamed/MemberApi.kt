/*
 * Declares the member endpoints as Retrofit calls returning RxJava Observables, plus two
 * Observable helpers for their failures. Most member calls put the session's auth token in the
 * path, while the promo check sends it as a query parameter and sign-up, field checks,
 * verification and reset take only a body. withFieldFailures maps a 422 field refusal to its
 * ValidationFailure, and bodyOrHttpError unwraps Response-typed calls into their body or an
 * HttpException.
 */
package unnamed

import com.jalroza.data.api.models.member.ActiveRedemptionRequest
import com.jalroza.data.api.models.member.ActiveRedemptionResponse
import com.jalroza.data.api.models.member.BalanceResponse
import com.jalroza.data.api.models.member.EmailRequest
import com.jalroza.data.api.models.member.FieldCheckResponse
import com.jalroza.data.api.models.member.InviteRequest
import com.jalroza.data.api.models.member.InviteResponse
import com.jalroza.data.api.models.member.HistoryResponse
import com.jalroza.data.api.models.member.MemberProfileResponse
import com.jalroza.data.api.models.member.OffersResponse
import com.jalroza.data.api.models.member.PasswordRequest
import com.jalroza.data.api.models.member.PromoResponse
import com.jalroza.data.api.models.member.SessionResponse
import com.jalroza.data.api.models.member.SignUpRequest
import com.jalroza.data.api.models.member.SubscriptionsRequest
import io.reactivex.Observable
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's account and loyalty calls of the backend that OrderingApi lacks: sign-up and its
 * field checks, profile, e-mail verification, password reset, invites, push subscriptions, the promo check, balance,
 * active redemptions and limited-time offers. A refused call fails with an HttpException. The
 * services over it observe its answers on the main thread, where their view models set LiveData.
 */
interface MemberApi {

    /**
     * Creates the member and answers with a session.
     */
    @POST("members")
    fun signUp(@Body request: SignUpRequest): Observable<SessionResponse>

    /**
     * A refusal comes back as 422 naming the field; chain withFieldFailures to turn it into
     * ValidationFailure.InvalidEmail.
     */
    @POST("members/validate/email")
    fun validateEmail(@Body request: EmailRequest): Observable<FieldCheckResponse>

    /**
     * A 422 naming password maps, through withFieldFailures, to PasswordMinimumLength.
     */
    @POST("members/validate/password")
    fun validatePassword(@Body request: PasswordRequest): Observable<FieldCheckResponse>

    /** Sends the verification mail to the member with this address and returns the profile. */
    @POST("members/verification")
    fun requestVerification(@Body request: EmailRequest): Observable<MemberProfileResponse>

    /** Sends the password-reset mail to the member with this address. */
    @POST("members/password/reset")
    fun resetPassword(@Body request: EmailRequest): Observable<ResponseBody>

    /**
     * The token fills a path segment, which Retrofit URL-encodes.
     */
    @POST("members/{authtoken}/invites")
    fun sendInvite(@Path("authtoken") authToken: String, @Body request: InviteRequest): Observable<InviteResponse>

    /** The session's member, or the one of this id (its member id or its external sign-in's id). */
    @GET("members/{authtoken}")
    fun getProfile(@Path("authtoken") authToken: String, @Query("memberid") memberId: String?): Observable<MemberProfileResponse>

    /**
     * Asks for the verification mail again for the session's member and answers with the profile.
     */
    @POST("members/{authtoken}/verification")
    fun resendVerification(@Path("authtoken") authToken: String): Observable<MemberProfileResponse>

    /**
     * Sends the new subscription choices and answers with the updated profile.
     */
    @PUT("members/{authtoken}/subscriptions")
    fun updateSubscriptions(
        @Path("authtoken") authToken: String,
        @Body request: SubscriptionsRequest
    ): Observable<MemberProfileResponse>

    /**
     * Unlike the member calls, both the token and the user id go in the query string.
     */
    @GET("loyalty/promo")
    fun getPromo(@Query("authtoken") authToken: String, @Query("userid") userId: String): Observable<PromoResponse>

    @GET("members/{authtoken}/balance")
    fun getBalance(@Path("authtoken") authToken: String): Observable<BalanceResponse>

    /**
     * Posts a redemption for the session's member and answers with the active redemption.
     */
    @POST("members/{authtoken}/redemptions")
    fun startRedemption(
        @Path("authtoken") authToken: String,
        @Body request: ActiveRedemptionRequest
    ): Observable<ActiveRedemptionResponse>

    /**
     * Needs no token; LimitedTimeOffersRepositoryImpl maps its offers to image URL and title.
     */
    @GET("offers")
    fun getOffers(): Observable<OffersResponse>

    @GET("members/{authtoken}/history")
    fun getHistory(@Path("authtoken") authToken: String): Observable<HistoryResponse>
}

/**
 * A refused field check (422 naming "email" or "password") becomes the ValidationFailure of that
 * field; any other failure passes unchanged.
 */
fun <T> Observable<T>.withFieldFailures(): Observable<T> = onErrorResumeNext { e: Throwable ->
    val response = (e as? HttpException)?.response()
    // string() reads and closes the error body, so it can be read only once; the text is kept for
    // the rebuilt exception below.
    val text = response?.errorBody()?.string()
    // A body that is not JSON gives null rather than throwing, and JSON without a field key gives
    // an empty string.
    val field = text?.let { runCatching { JSONObject(it).optString("field") }.getOrNull() }
    // Any other HTTP failure is rebuilt from the saved text and the raw response, because the
    // original body was consumed above. Callers reading errorBody() still get the same text.
    Observable.error(
        when {
            // Non-HTTP errors, such as network failures, pass through as they are.
            response == null || e !is HttpException -> e
            // For example, a 422 with {"field":"email"} becomes InvalidEmail, while a 422 naming
            // another field, or a 400 naming email, is rebuilt as an HttpException.
            e.code() == 422 && field == "email" -> ValidationFailure.InvalidEmail
            e.code() == 422 && field == "password" -> ValidationFailure.PasswordMinimumLength
            else -> HttpException(Response.error<T>(ResponseBody.create(response.errorBody()?.contentType(), text.orEmpty()), response.raw()))
        }
    )
}

/**
 * The body of a successful answer of the given Retrofit interfaces, which wrap it in a Response; a
 * refused one fails with its HttpException.
 */
fun <T> Observable<Response<T>>.bodyOrHttpError(): Observable<T> =
    map { if (it.isSuccessful && it.body() != null) it.body()!! else throw HttpException(it) }
