/*
 * Declares the module's bindings on a Koin Module: invoke forwards to registerDefinitions, which
 * adds one BeanDefinition per service interface, each pointing at its matching Definition object
 * and marked Kind.Single. Because no binding is created at start, Koin runs a definition only when
 * its type is first resolved and then keeps that one instance for the container. Every Definition
 * object shown ignores its Scope and builds its implementation with no constructor arguments, so
 * resolving one binding never triggers another and the order of these declarations has no effect
 * on what gets built. ModuleHolder passes this object to module() to produce the exported module.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/**
 * Registers every singleton binding of the module.
 */
public object ModuleDefinitions : (Module) -> Unit {
  /**
   * Lets the object stand in as the declaration block that module() expects, since (Module) ->
   * Unit and Module.() -> Unit are interchangeable in Kotlin; the block receives the module under
   * construction and all of the work happens in registerDefinitions.
   */
  override fun invoke(module: Module) {
    registerDefinitions(module)
  }

  /**
   * Adds the 75 bindings to the given Module in a single pass. Each line builds a BeanDefinition
   * typed on the service interface, assigns the matching Definition object as its factory, sets
   * Kind.Single so Koin caches the first result, and hands it to declareDefinition with
   * Options(false, false). Running this twice on one Module would declare every type twice;
   * ModuleHolder runs it once, through the module() call that invokes the declaration block.
   */
  public fun registerDefinitions(module: Module) {
    // The two nulls leave the definition outside any named scope and without a qualifier, so it is
    // looked up by its type alone, and GetRestaurantsUseCase::class is the only type it answers
    // to, not GetRestaurantsUseCaseImpl. Options(false, false) switches off creation at start and
    // switches off override. Example: the first get of GetRestaurantsUseCase runs
    // GetRestaurantsUseCaseDefinition once, and every later get on the same container returns that
    // same GetRestaurantsUseCaseImpl.
    module.declareDefinition(BeanDefinition<GetRestaurantsUseCase>(null, null, GetRestaurantsUseCase::class).apply { definition = GetRestaurantsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // OffersService is filled by LimitedTimeOffersUseCase, a different class from the
    // LimitedTimeUseCaseImpl behind LimitedTimeUseCase, so the two bindings yield two separate
    // objects; callers must ask for OffersService, since that is the registered type.
    module.declareDefinition(BeanDefinition<OffersService>(null, null, OffersService::class).apply { definition = OffersServiceDefinition; kind = Kind.Single }, Options(false, false))
    // Bound under AppVersionUseCaseContract and built as AppVersionUseCase; a request for
    // AppVersionUseCase itself finds no definition, because only the primary type is registered
    // and no secondary types are added. The same holds for the Contract bindings of the
    // Restaurant, Meta and Action use cases.
    module.declareDefinition(BeanDefinition<AppVersionUseCaseContract>(null, null, AppVersionUseCaseContract::class).apply { definition = AppVersionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchCardsUseCase>(null, null, FetchCardsUseCase::class).apply { definition = FetchCardsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<DeleteCardUseCase>(null, null, DeleteCardUseCase::class).apply { definition = DeleteCardUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchReservationsUseCase>(null, null, FetchReservationsUseCase::class).apply { definition = FetchReservationsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<AllRedemptionsUseCase>(null, null, AllRedemptionsUseCase::class).apply { definition = AllRedemptionsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchUserAccountUseCase>(null, null, FetchUserAccountUseCase::class).apply { definition = FetchUserAccountUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<EnableSuccessScreenUseCase>(null, null, EnableSuccessScreenUseCase::class).apply { definition = EnableSuccessScreenUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<JoinInsiderClubUseCase>(null, null, JoinInsiderClubUseCase::class).apply { definition = JoinInsiderClubUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<EnableScannerScreenShownUseCase>(null, null, EnableScannerScreenShownUseCase::class).apply { definition = EnableScannerScreenShownUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<CancelReservationUseCase>(null, null, CancelReservationUseCase::class).apply { definition = CancelReservationUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<InsertReservationUseCase>(null, null, InsertReservationUseCase::class).apply { definition = InsertReservationUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<EnableScannerResultScreenUseCase>(null, null, EnableScannerResultScreenUseCase::class).apply { definition = EnableScannerResultScreenUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // GetFullRedemptionUseCase is served by a DataRepositoryImpl, a separate singleton from the
    // DataRepository binding, which builds its own.
    module.declareDefinition(BeanDefinition<GetFullRedemptionUseCase>(null, null, GetFullRedemptionUseCase::class).apply { definition = GetFullRedemptionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<MarkReturningUserUseCase>(null, null, MarkReturningUserUseCase::class).apply { definition = MarkReturningUserUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<UserProfileUseCase>(null, null, UserProfileUseCase::class).apply { definition = UserProfileUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // RestaurantUseCaseContract resolves to RestaurantUseCase, while GetRestaurantsUseCase is a
    // separate binding backed by its own GetRestaurantsUseCaseImpl, so the two never share an
    // instance.
    module.declareDefinition(BeanDefinition<RestaurantUseCaseContract>(null, null, RestaurantUseCaseContract::class).apply { definition = RestaurantUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // BalanceService and BalanceRepository are separate singletons; BalanceServiceDefinition
    // builds BalanceServiceImpl with no arguments, so the repository singleton is not passed into
    // it through its constructor.
    module.declareDefinition(BeanDefinition<BalanceService>(null, null, BalanceService::class).apply { definition = BalanceServiceDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<RedemptionService>(null, null, RedemptionService::class).apply { definition = RedemptionServiceDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchDiningUrlUseCase>(null, null, FetchDiningUrlUseCase::class).apply { definition = FetchDiningUrlUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SpotUseCase>(null, null, SpotUseCase::class).apply { definition = SpotUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchBalanceUseCase>(null, null, FetchBalanceUseCase::class).apply { definition = FetchBalanceUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchTransactionsUseCase>(null, null, FetchTransactionsUseCase::class).apply { definition = FetchTransactionsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<CreateBasketUseCase>(null, null, CreateBasketUseCase::class).apply { definition = CreateBasketUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<LimitedTimeUseCase>(null, null, LimitedTimeUseCase::class).apply { definition = LimitedTimeUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // TimeUseCase and InsertTimeStampUseCase are separate bindings with separate implementation
    // classes, so this module links their instances in no way.
    module.declareDefinition(BeanDefinition<TimeUseCase>(null, null, TimeUseCase::class).apply { definition = TimeUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // Builds its own DataRepositoryImpl, not the one behind GetFullRedemptionUseCase, so
    // the two are distinct instances.
    module.declareDefinition(BeanDefinition<DataRepository>(null, null, DataRepository::class).apply { definition = DataRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<BasketService>(null, null, BasketService::class).apply { definition = BasketServiceDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SetHandoffMethodUseCase>(null, null, SetHandoffMethodUseCase::class).apply { definition = SetHandoffMethodUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<AppConfigRepository>(null, null, AppConfigRepository::class).apply { definition = AppConfigRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<CreditCardUseCase>(null, null, CreditCardUseCase::class).apply { definition = CreditCardUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<MarkStoryAsShownUseCase>(null, null, MarkStoryAsShownUseCase::class).apply { definition = MarkStoryAsShownUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<BalanceRepository>(null, null, BalanceRepository::class).apply { definition = BalanceRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SubmitBasketUseCase>(null, null, SubmitBasketUseCase::class).apply { definition = SubmitBasketUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ItemQuantityUseCase>(null, null, ItemQuantityUseCase::class).apply { definition = ItemQuantityUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<DeleteItemUseCase>(null, null, DeleteItemUseCase::class).apply { definition = DeleteItemUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PurchaseUseCase>(null, null, PurchaseUseCase::class).apply { definition = PurchaseUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<BasketValidationUseCase>(null, null, BasketValidationUseCase::class).apply { definition = BasketValidationUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PurchaseRepository>(null, null, PurchaseRepository::class).apply { definition = PurchaseRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PayItemUseCase>(null, null, PayItemUseCase::class).apply { definition = PayItemUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ReservationUseCase>(null, null, ReservationUseCase::class).apply { definition = ReservationUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ReservationsRepository>(null, null, ReservationsRepository::class).apply { definition = ReservationsRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<MerchantInfoUseCase>(null, null, MerchantInfoUseCase::class).apply { definition = MerchantInfoUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FooterUseCase>(null, null, FooterUseCase::class).apply { definition = FooterUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // RetrieveItemUseCase is built as BasketUseCaseImpl, a class that backs no other binding here;
    // BasketService (BasketServiceImpl) and CreateBasketUseCase (CreateBasketUseCaseImpl) are
    // distinct singletons, so these three are separate objects.
    module.declareDefinition(BeanDefinition<RetrieveItemUseCase>(null, null, RetrieveItemUseCase::class).apply { definition = RetrieveItemUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<HomeUseCase>(null, null, HomeUseCase::class).apply { definition = HomeUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ScannerUseCase>(null, null, ScannerUseCase::class).apply { definition = ScannerUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchAppVersionUseCase>(null, null, FetchAppVersionUseCase::class).apply { definition = FetchAppVersionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchPaymentMethodsUseCase>(null, null, FetchPaymentMethodsUseCase::class).apply { definition = FetchPaymentMethodsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<CheckoutUseCase>(null, null, CheckoutUseCase::class).apply { definition = CheckoutUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchMenuUseCase>(null, null, FetchMenuUseCase::class).apply { definition = FetchMenuUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<MerchantRepository>(null, null, MerchantRepository::class).apply { definition = MerchantRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PaymentMethodRepository>(null, null, PaymentMethodRepository::class).apply { definition = PaymentMethodRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<CheckoutPaymentHistoryUseCase>(null, null, CheckoutPaymentHistoryUseCase::class).apply { definition = CheckoutPaymentHistoryUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // QuantityRepository and ItemQuantityUseCase are registered apart; ItemQuantityUseCaseImpl is
    // built with no arguments, so this module does not hand it the repository singleton.
    module.declareDefinition(BeanDefinition<QuantityRepository>(null, null, QuantityRepository::class).apply { definition = QuantityRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<UserUseCase>(null, null, UserUseCase::class).apply { definition = UserUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PromoService>(null, null, PromoService::class).apply { definition = PromoServiceDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<PredictionUseCase>(null, null, PredictionUseCase::class).apply { definition = PredictionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<OffersRepository>(null, null, OffersRepository::class).apply { definition = OffersRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchPurchaseCountUseCase>(null, null, FetchPurchaseCountUseCase::class).apply { definition = FetchPurchaseCountUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<InsertTimeStampUseCase>(null, null, InsertTimeStampUseCase::class).apply { definition = InsertTimeStampUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<FetchCacheStoryUseCase>(null, null, FetchCacheStoryUseCase::class).apply { definition = FetchCacheStoryUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // TimelyOffersUseCase, OffersService, AllOffersUseCase and OffersRepository each resolve to
    // their own implementation class and their own singleton; none of their definitions reads
    // another from the scope.
    module.declareDefinition(BeanDefinition<TimelyOffersUseCase>(null, null, TimelyOffersUseCase::class).apply { definition = TimelyOffersUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<AllTransactionsUseCase>(null, null, AllTransactionsUseCase::class).apply { definition = AllTransactionsUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // PaymentRepository is a different binding from PaymentMethodRepository, each backed by its
    // own Impl class and its own cached instance.
    module.declareDefinition(BeanDefinition<PaymentRepository>(null, null, PaymentRepository::class).apply { definition = PaymentRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<DiningRepository>(null, null, DiningRepository::class).apply { definition = DiningRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SetCustomFieldUseCase>(null, null, SetCustomFieldUseCase::class).apply { definition = SetCustomFieldUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<MetaUseCaseContract>(null, null, MetaUseCaseContract::class).apply { definition = MetaUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ActiveRedemptionUseCase>(null, null, ActiveRedemptionUseCase::class).apply { definition = ActiveRedemptionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // UserRepository, UserUseCase, UserProfileUseCase and FetchUserAccountUseCase each get a
    // separate singleton, and none of their definitions pulls the others from the scope.
    module.declareDefinition(BeanDefinition<UserRepository>(null, null, UserRepository::class).apply { definition = UserRepositoryDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<ActionUseCaseContract>(null, null, ActionUseCaseContract::class).apply { definition = ActionUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SwipeThroughServiceUseCase>(null, null, SwipeThroughServiceUseCase::class).apply { definition = SwipeThroughServiceUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    module.declareDefinition(BeanDefinition<SplitPaymentUseCase>(null, null, SplitPaymentUseCase::class).apply { definition = SplitPaymentUseCaseDefinition; kind = Kind.Single }, Options(false, false))
    // To add a binding, create a Definition object for the interface and append a matching line
    // here. A second line for a type already listed, with the same null scope and qualifier, gives
    // Koin two definitions for one key, and with override set to false Koin rejects that duplicate
    // instead of replacing the first one.
    module.declareDefinition(BeanDefinition<AllOffersUseCase>(null, null, AllOffersUseCase::class).apply { definition = AllOffersUseCaseDefinition; kind = Kind.Single }, Options(false, false))
  }
}
