/*
 * Registers services with Koin under their interface types, so a lookup must ask for the
 * interface, plus AnalyticsManager under its own class. Each single is built once, on first use,
 * and then shared.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Account and rewards: the use cases and view models those screens resolve that ModuleDefinitions lacks.
 */
internal fun Module.accountDefinitions() {
    // androidContext() needs the Android context given when Koin started, and throws without it.
    single<AccountService> { AccountServiceImpl(androidContext()) }
    single<UserProfileService> { UserProfileServiceImpl() }
    single<ActionRepository> { ActionRepositoryImpl() }
    single<LimitedTimeOffersRepository> { LimitedTimeOffersRepositoryImpl() }
    single<PurchaseHistoryService> { PurchaseHistoryServiceImpl() }
    single<SignUpUseCase> { SignUpUseCaseImpl() }
    single<ValidateEmailUseCase> { ValidateEmailUseCaseImpl() }
    single<ValidatePasswordUseCase> { ValidatePasswordUseCaseImpl() }
    single<EmailVerificationUseCase> { EmailVerificationUseCaseImpl() }
    single<SubscriptionUseCase> { SubscriptionUseCaseImpl() }
    single<FcmTokenUseCase> { FcmTokenUseCaseImpl() }
    single<InviteUseCase> { InviteUseCaseImpl() }
    single<PasswordResetUseCase> { PasswordResetUseCaseImpl() }
    single { AnalyticsManager() }
    // Unlike the singles above, this makes a new OrderDeleteViewModel for each owner that asks.
    viewModel { OrderDeleteViewModel() }
}
