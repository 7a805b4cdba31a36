/*
 * Adds the ordering singletons and MenuViewModel to the receiving Koin module; mockedModule calls
 * it. Each single is built once per Koin container, on first request, and shared after that. Most
 * entries are bound under their interface type, so callers must ask for the interface and not for
 * the Impl class.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Ordering: the use cases and view models the ordering screens resolve that ModuleDefinitions lacks.
 */
internal fun Module.orderingDefinitions() {
    single<RestaurantRepository> { RestaurantRepositoryImpl() }
    single<FetchUseCase> { FetchUseCaseImpl() }
    // Bound under its own class, so it is resolved as PaymentSubmitter itself.
    single { PaymentSubmitter() }
    single<PaymentService> { PaymentServiceImpl() }
    single<BasketUseCase> { BasketUseCaseImpl() }
    single<VendorLookupUseCase> { VendorLookupUseCaseImpl() }
    single<SubmitOrderUseCase> { SubmitOrderUseCaseImpl() }
    single<TipUseCase> { TipUseCaseImpl() }
    single<PhoneUseCase> { PhoneUseCaseImpl() }
    single<EmailUseCase> { EmailUseCaseImpl() }
    single<SubmitUseCase> { SubmitUseCaseImpl() }
    single<FavoriteOrdersUseCase> { FavoriteOrdersUseCaseImpl() }
    single<BasketFromFavoriteUseCase> { BasketFromFavoriteUseCaseImpl() }
    single<SaveFavoriteOrderUseCase> { SaveFavoriteOrderUseCaseImpl() }
    single<GetDeliveryAddressesUseCase> { GetDeliveryAddressesUseCaseImpl() }
    single<DeleteDeliveryAddressUseCase> { DeleteDeliveryAddressUseCaseImpl() }
    single<SetDeliveryAddressUseCase> { SetDeliveryAddressUseCaseImpl() }
    single<StoreHoursUseCase> { StoreHoursUseCaseImpl() }
    single<FavoriteRestaurantUseCase> { FavoriteRestaurantUseCaseImpl() }
    single<BasketFromOrderUseCase> { BasketFromOrderUseCaseImpl() }
    // Created per view model owner, rather than shared like the singles.
    viewModel { MenuViewModel() }
}
