/*
 * Retrofit GET of meta.json, returned as an Observable of the whole HTTP Response.
 */
package unnamed

import com.jalroza.data.api.models.MetaResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface MetaService {
    @GET("meta.json")
    fun getMeta(): Observable<Response<MetaResponse>>
}
