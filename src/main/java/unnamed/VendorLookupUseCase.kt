/*
 * Loads one restaurant by id from the RestaurantRepository and wraps each emission in a
 * VendorLookupResponse, after an initial loading status.
 */
package unnamed

import com.jalroza.domain.models.Restaurant
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The store (vendor) an order was placed at.
 */
interface VendorLookupUseCase :
    UseCase<VendorLookupUseCase.VendorLookupRequest, VendorLookupUseCase.VendorLookupResponse> {

    data class VendorLookupRequest(val vendorId: String) : UseCase.Request()

    data class VendorLookupResponse(val vendor: Restaurant) : UseCase.Response()
}

class VendorLookupUseCaseImpl : VendorLookupUseCase, KoinComponent {

    private val repository: RestaurantRepository by inject()

    /**
     * No thread switch here, so statuses arrive on the thread where the repository emits.
     */
    override fun execute(request: VendorLookupUseCase.VendorLookupRequest): Observable<Status<VendorLookupUseCase.VendorLookupResponse>> =
        repository.getRestaurant(request.vendorId).convertToUseCaseResponse { VendorLookupUseCase.VendorLookupResponse(it) }
}
