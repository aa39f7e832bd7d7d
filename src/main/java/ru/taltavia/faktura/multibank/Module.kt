/*
 * Declares the Koin module that wires the app's storages, interactors and view models into one
 * dependency container. Most interface bindings read an existing storage object from a property
 * such as `instance`, so Koin hands that object out rather than building a new one. The remaining
 * bindings construct interactors and view models, and each `get()` argument is filled by looking
 * up a definition for the constructor parameter's declared type. `single` definitions are created
 * lazily on first lookup and then cached for the container's lifetime, while `viewModel`
 * definitions are created per Android ViewModelStore owner and dropped with it. Lookup happens at
 * creation time, so the order of declarations here doesn't matter, but every type a constructor
 * asks for must be registered in some loaded module or resolution fails at runtime.
 */
package ru.taltavia.faktura.multibank

import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module

import ru.taltavia.faktura.multibank.api.tapandpay.IAndroidPayViewModel
import ru.taltavia.faktura.multibank.executor.IClearDataInteractor
import ru.taltavia.faktura.multibank.executor.IGetTokenForInvestInteractor
import ru.taltavia.faktura.multibank.map.IDiscountMapFragmentViewModel
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IAliasInteractor
import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IAuthBarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IBonusBalanceInteractor
import ru.taltavia.faktura.multibank.storage.IBonusTotalInteractor
import ru.taltavia.faktura.multibank.storage.ICanRevokeInteractor
import ru.taltavia.faktura.multibank.storage.ICardInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.IDefaultPayeeBank
import ru.taltavia.faktura.multibank.storage.IDocToSignListInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IDocumentToSignInteractor
import ru.taltavia.faktura.multibank.storage.IEventInvestIntractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IFingerprintOnDisplayInteractor
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSbpayAccountManagementFormInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSbpayFormInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IGetMyFinancesPageInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.ILoginResponseInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeBankListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor
import ru.taltavia.faktura.multibank.storage.IMe2MeRequestFormInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeSetDefAccFormInteractor
import ru.taltavia.faktura.multibank.storage.INavigationBarVisibilityInterator
import ru.taltavia.faktura.multibank.storage.INewToolbarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.INotesInteractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor
import ru.taltavia.faktura.multibank.storage.IPfmOperationInteractor
import ru.taltavia.faktura.multibank.storage.IPhoneTransferSaveInteractor
import ru.taltavia.faktura.multibank.storage.IProductInfoInteractor
import ru.taltavia.faktura.multibank.storage.IProductShowcaseInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor
import ru.taltavia.faktura.multibank.storage.IRevokeInfoInteractor
import ru.taltavia.faktura.multibank.storage.IRightScenarioRateInteractor
import ru.taltavia.faktura.multibank.storage.ISavedCardPanForInsertInteractor
import ru.taltavia.faktura.multibank.storage.ISavedPhoneOrCardPanInteractor
import ru.taltavia.faktura.multibank.storage.ISearchPaymentsResultInteractor
import ru.taltavia.faktura.multibank.storage.ISearchResultListInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankListInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor
import ru.taltavia.faktura.multibank.storage.IStoriesListInteractor
import ru.taltavia.faktura.multibank.storage.LoginSwitchedToPushInteractor
import ru.taltavia.faktura.multibank.ui.activity.IBaseActivityViewModel
import ru.taltavia.faktura.multibank.ui.activity.IMainActivityViewModel
import ru.taltavia.faktura.multibank.ui.dialog.IStatesDialogViewModel
import ru.taltavia.faktura.multibank.ui.fragment.IFreeDocTypeViewModel
import ru.taltavia.faktura.multibank.ui.fragment.abstract_finances_fragment.IAbstractFinancesViewModel
import ru.taltavia.faktura.multibank.ui.fragment.bonuses_fragment.IBonusesViewModel
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.ICardDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.IConfirmedPaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiInteractor
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireInteractor
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_fragment.IFpsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_sbpay_fragment.IFpsSbpayFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.IFpsSettingsFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.IFpsCustomizationFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment.IFpsInstallBankFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment.IMe2MeSetDefAccountFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment.IFpsSbpayAccountManagementFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment.GreetingsFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.loan_early_repayment_doc_fragment.ILoanEarlyRepaymentDocFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.login_fragment.ILoginFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.IMainPageViewModel
import ru.taltavia.faktura.multibank.ui.fragment.me2me_fragment.IMe2MeRequestFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.IPartnersFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.NotificationsInteractor
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.NotificationsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.payment_fragment.IPaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.pfm_operation_detail_fragment.IPfmOperationDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ILoanDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.profile_fragment.IProfileFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.revoke_reason_fragment.IRevokeReasonViewModel
import ru.taltavia.faktura.multibank.ui.fragment.search_bank_fragment.ISearchBankViewModel
import ru.taltavia.faktura.multibank.ui.fragment.search_fragment.ISearchFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.IDocumentsForSignFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.sign_document_fragment.ISignDocumentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.success_sign_document_fragment.ISignDocumentSuccessFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.IStoriesFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.IStoryFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.subscriptions.IChargeSubscriptionViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.alias_fragment.IAliasFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.inta_settings_fragment.IIntraSettingsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_inner_fragment.ITransferInnerViewModel
import ru.taltavia.faktura.multibank.ui.fragment.vcard_issue_doc_fragment.IVCardIssueDocFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.IWebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.self_employed.ISelfEmployedWebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.text_buffer_analytic.ITextBufferAnalyticViewModel
import ru.taltavia.faktura.multibank.util.IdentifierForLogs
import ru.taltavia.faktura.multibank.api.tapandpay.AndroidPayViewModel
import ru.taltavia.faktura.multibank.executor.ClearDataInteractor
import ru.taltavia.faktura.multibank.executor.GetTokenForInvestInteractor
import ru.taltavia.faktura.multibank.map.DiscountMapFragmentViewModel
import ru.taltavia.faktura.multibank.storage.AccountListStorage
import ru.taltavia.faktura.multibank.storage.AliasStorage
import ru.taltavia.faktura.multibank.storage.AndroidPayStorage
import ru.taltavia.faktura.multibank.storage.AuthBarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.BonusBalanceStorage
import ru.taltavia.faktura.multibank.storage.BonusTotalStorage
import ru.taltavia.faktura.multibank.storage.CanRevokeStorage
import ru.taltavia.faktura.multibank.storage.CardStorage
import ru.taltavia.faktura.multibank.storage.CurrentScreenTagStorage
import ru.taltavia.faktura.multibank.storage.DataManagerStorage
import ru.taltavia.faktura.multibank.storage.DataTempStorage
import ru.taltavia.faktura.multibank.storage.DocToSignListStorage
import ru.taltavia.faktura.multibank.storage.DocViewStorage
import ru.taltavia.faktura.multibank.storage.DocumentToSignStorage
import ru.taltavia.faktura.multibank.storage.EventInvestStorage
import ru.taltavia.faktura.multibank.storage.EventUpdateFinanceStorage
import ru.taltavia.faktura.multibank.storage.FingerprintOnDisplayStorage
import ru.taltavia.faktura.multibank.storage.FpsAccountListStorage
import ru.taltavia.faktura.multibank.storage.FpsDefaultAccountStorage
import ru.taltavia.faktura.multibank.storage.FpsPhoneNumberStorage
import ru.taltavia.faktura.multibank.storage.FpsSbpayAccountManagementFormStorage
import ru.taltavia.faktura.multibank.storage.FpsSbpayFormStorage
import ru.taltavia.faktura.multibank.storage.FpsSettingsAccountListStorage
import ru.taltavia.faktura.multibank.storage.GetMyFinancesPageStorage
import ru.taltavia.faktura.multibank.storage.HaveUnreadNotificationsStorage
import ru.taltavia.faktura.multibank.storage.IdentifierForLogsStorage
import ru.taltavia.faktura.multibank.storage.IntraAccountListStorage
import ru.taltavia.faktura.multibank.storage.IntraDefaultAccountStorage
import ru.taltavia.faktura.multibank.storage.LoggedInStorage
import ru.taltavia.faktura.multibank.storage.LoginResponseInteractor
import ru.taltavia.faktura.multibank.storage.Me2MeBankListStorage
import ru.taltavia.faktura.multibank.storage.Me2MeMemberIdStorage
import ru.taltavia.faktura.multibank.storage.Me2MeRequestFormStorage
import ru.taltavia.faktura.multibank.storage.Me2MeSetDefAccountStorage
import ru.taltavia.faktura.multibank.storage.NavigationBarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.NewToolbarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.NotesStorage
import ru.taltavia.faktura.multibank.storage.NotificationsStorage
import ru.taltavia.faktura.multibank.storage.NpdLoginInfoStorage
import ru.taltavia.faktura.multibank.storage.PaymentForServicesStorage
import ru.taltavia.faktura.multibank.storage.PfmOperationStorage
import ru.taltavia.faktura.multibank.storage.PhoneTransferSaveStorage
import ru.taltavia.faktura.multibank.storage.ProductInfoStorage
import ru.taltavia.faktura.multibank.storage.ProductShowcaseStorage
import ru.taltavia.faktura.multibank.storage.PromoActionsStorage
import ru.taltavia.faktura.multibank.storage.RevokeInfoStorage
import ru.taltavia.faktura.multibank.storage.RightScenarioRateStorage
import ru.taltavia.faktura.multibank.storage.SavedCardPanForInsertStorage
import ru.taltavia.faktura.multibank.storage.SavedPhoneOrCardPanStorage
import ru.taltavia.faktura.multibank.storage.SearchPaymentsResultStorage
import ru.taltavia.faktura.multibank.storage.SearchResultStorage
import ru.taltavia.faktura.multibank.storage.SelectedBankListStorage
import ru.taltavia.faktura.multibank.storage.SelectedBankNameStorage
import ru.taltavia.faktura.multibank.storage.StoriesListStorage
import ru.taltavia.faktura.multibank.ui.activity.BaseActivityViewModel
import ru.taltavia.faktura.multibank.ui.activity.MainActivityViewModel
import ru.taltavia.faktura.multibank.ui.dialog.StatesDialogViewModel
import ru.taltavia.faktura.multibank.ui.fragment.FreeDocTypeViewModel
import ru.taltavia.faktura.multibank.ui.fragment.abstract_finances_fragment.AbstractFinancesViewModel
import ru.taltavia.faktura.multibank.ui.fragment.bonuses_fragment.BonusesViewModel
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.CardDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_fragment.FpsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_sbpay_fragment.FpsSbpayFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.FpsSettingsFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.FpsCustomizationFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment.FpsInstallBankFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment.Me2MeSetDefAccountFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment.FpsSbpayAccountManagementFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.loan_early_repayment_doc_fragment.LoanEarlyRepaymentDocFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.login_fragment.LoginFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.MainPageViewModel
import ru.taltavia.faktura.multibank.ui.fragment.me2me_fragment.Me2MeRequestFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.PartnersFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.payment_fragment.PaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.pfm_operation_detail_fragment.PfmOperationDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.LoanDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.profile_fragment.ProfileFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.revoke_reason_fragment.RevokeReasonViewModel
import ru.taltavia.faktura.multibank.ui.fragment.search_bank_fragment.SearchBankViewModel
import ru.taltavia.faktura.multibank.ui.fragment.search_fragment.SearchFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.DocumentsForSignFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.sign_document_fragment.SignDocumentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.success_sign_document_fragment.SignDocumentSuccessFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoriesFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoryFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.subscriptions.ChargeSubscriptionViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.alias_fragment.AliasFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.inta_settings_fragment.IntraSettingsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_inner_fragment.TransferInnerViewModel
import ru.taltavia.faktura.multibank.ui.fragment.vcard_issue_doc_fragment.VCardIssueDocFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.self_employed.SelfEmployedWebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.text_buffer_analytic.TextBufferAnalyticViewModel

/** Dependency injection module построенный Koin (сервис локатор) */
val appModule = module {
	//Основной модуль который содержит все зависимости приложения

	//ModuleDefinition модуль инжектабельный объект поиск которого производится одноименным блоком
	single { this@module }
	//IBankListInteractor интерфейс поиск которого производится одноименным блоком
	single<IBankListInteractor> { BankListStorage.instance }
	// The same `BankListStorage.instance` is exposed a second time, now as IDefaultPayeeBank. In
	// this Koin DSL a definition is registered only under the type given in angle brackets, so
	// this separate line is what makes the object reachable by that interface. Both lookups return
	// whatever the property yields, so if it holds one object, changes made through one interface
	// are seen through the other.
	single<IDefaultPayeeBank> { BankListStorage.instance }
	// Storage bindings like this one only read an existing object inside the lambda. Koin runs the
	// lambda once, on the first request for IBankInteractor, and then keeps returning that cached
	// reference. It never re-reads `BankStorage.instance`.
	single<IBankInteractor> { BankStorage.instance }
	single<IBonusBalanceInteractor> { BonusBalanceStorage.instance }
	single<IBonusTotalInteractor> { BonusTotalStorage.instance }
	single<ICardInteractor> { CardStorage.instance }
	single<IProductInfoInteractor> { ProductInfoStorage.instance }
	// Any class asking for IPfmOperationInteractor gets the object cached here. No new storage is
	// created per consumer, so every consumer sees the same data.
	single<IPfmOperationInteractor> { PfmOperationStorage.instance }
	single<IDocViewInteractor> { DocViewStorage.instance }
	single<IRevokeInfoInteractor> { RevokeInfoStorage.instance }
	single<ICanRevokeInteractor> { CanRevokeStorage.instance }
	// Unlike the storage lines, this builds a new NavigationBarVisibilityInteractor. Its two
	// dependencies are looked up by parameter type when it is first requested, and because it is a
	// `single` every consumer shares that one built object.
	single<INavigationBarVisibilityInterator> { NavigationBarVisibilityInteractor(get(), get()) }
	single<ISearchResultListInteractor> { SearchResultStorage.instance }
	single<IStoriesListInteractor> { StoriesListStorage.instance }
	// Built the same way as the navigation bar interactor. It is a separate definition, so it is a
	// separate object, even if its two constructor parameters resolve to the same singletons.
	single<INewToolbarVisibilityInteractor> { NewToolbarVisibilityInteractor(get(), get()) }
	// The same pattern again. If either constructor parameter type has no definition anywhere, the
	// first request for IAuthBarVisibilityInteractor throws instead of returning null.
	single<IAuthBarVisibilityInteractor> { AuthBarVisibilityInteractor(get(), get()) }
	single<ICurrentScreenTagInteractor> { CurrentScreenTagStorage.instance }
	single<ILoggedInteractor> { LoggedInStorage.instance }
	single<IGetMyFinancesPageInteractor> { GetMyFinancesPageStorage.instance }
	single<IFpsPhoneNumberInteractor> { FpsPhoneNumberStorage.instance }
	single<IFpsDefaultAccountInteractor> { FpsDefaultAccountStorage.instance }
	single<IFpsAccountListInteractor> { FpsAccountListStorage.instance }
	single<IHaveUnreadNotificationsInteractor> { HaveUnreadNotificationsStorage.instance }
	single<IAccountListInteractor> { AccountListStorage.instance }
	single<IFpsSettingsAccountListInteractor> { FpsSettingsAccountListStorage.instance }
	// Constructs LoginResponseInteractor with a single dependency resolved by its parameter type.
	// The instance is then cached, so later lookups skip construction.
	single<ILoginResponseInteractor> { LoginResponseInteractor(get()) }
	// Registered under the concrete type LoginSwitchedToPushInteractor rather than an interface,
	// so consumers must declare exactly that type. The object comes from a named property on
	// DataTempStorage instead of an `instance` property.
	single<LoginSwitchedToPushInteractor> { DataTempStorage.loginSwitchedToPushInteractor }
	// Exposes the `dataInteractor` property of NpdLoginInfoStorage as INpdLoginInfoInteractor.
	// Koin caches it after the first read, like the other storage bindings.
	single<INpdLoginInfoInteractor> { NpdLoginInfoStorage.dataInteractor }
	single<IRightScenarioRateInteractor> { RightScenarioRateStorage.instance }
	single<ISelectedBankNameInteractor> { SelectedBankNameStorage.instance }
	single<IIntraDefaultAccountInteractor> { IntraDefaultAccountStorage.instance }
	single<IIntraAccountListInteractor> { IntraAccountListStorage.instance }
	single<ISearchPaymentsResultInteractor> { SearchPaymentsResultStorage.instance }
	single<IDocToSignListInteractor> { DocToSignListStorage.instance }
	single<IDocumentToSignInteractor> { DocumentToSignStorage.instance }
	// Bound under the interface name exactly as spelled, IEventInvestIntractor. A constructor
	// parameter must use that same type to be matched.
	single<IEventInvestIntractor> { EventInvestStorage.instance }
	single<IPromoItemInteractor> { PromoActionsStorage.instance }
	single<IAliasInteractor> { AliasStorage.instance }
	single<IMe2MeRequestFormInteractor> { Me2MeRequestFormStorage.instance }
	single<IMe2MeSetDefAccFormInteractor> { Me2MeSetDefAccountStorage.instance }
	single<ISelectedBankListInteractor> { SelectedBankListStorage.instance }
	single<IMe2MeBankListInteractor> { Me2MeBankListStorage.instance }
	// Like the line above, the interface name is used as declared. Lookup matches on the type
	// itself, not on a similar name.
	single<IMe2MeMemberIdIntractor> { Me2MeMemberIdStorage.instance }
	single<IEventUpdateFinanceInteractor> { EventUpdateFinanceStorage.instance }
	single<ISavedPhoneOrCardPanInteractor> { SavedPhoneOrCardPanStorage.instance }
	single<ISavedCardPanForInsertInteractor> { SavedCardPanForInsertStorage.instance }
	single<IFpsSbpayFormInteractor> { FpsSbpayFormStorage.instance }
	// FpsSbpayAccountManagementFormStorage.instance is cached on first request. Later lookups of
	// IFpsSbpayAccountManagementFormInteractor return that reference.
	single<IFpsSbpayAccountManagementFormInteractor>{FpsSbpayAccountManagementFormStorage.instance}
	// ClearDataInteractor takes three dependencies, and Koin resolves each one by its parameter
	// type before calling the constructor. Those dependencies come from `single` definitions, so
	// it receives the same cached objects that every other consumer of those types gets.
	single<IClearDataInteractor> { ClearDataInteractor(get(), get(), get()) }
	// Builds GetTokenForInvestInteractor once, from one dependency looked up by type.
	single<IGetTokenForInvestInteractor> { GetTokenForInvestInteractor(get()) }

	// View models registered with `single` are held by Koin, not by a ViewModelStore. There is one
	// instance for the container's lifetime, shared by every screen that asks for the interface,
	// and it is kept across screen recreation instead of being rebuilt.
	single<ISearchBankViewModel> { SearchBankViewModel(get(), get()) }
	// FpsViewModel gets six constructor arguments, each matched by its declared parameter type. If
	// two parameters share a type, both receive the same cached object.
	single<IFpsViewModel> { FpsViewModel(get(), get(), get(), get(), get(), get()) }
	single<IPfmOperationDetailViewModel> { PfmOperationDetailViewModel(get(), get(), get(), get()) }
	single<IStatesDialogViewModel> { StatesDialogViewModel(get(), get(), get(), get()) }
	// On the first request for ICardDetailViewModel, Koin resolves each argument in turn, creating
	// any dependency singleton not yet built. It then runs the constructor once. A second request
	// returns the cached view model without resolving anything again.
	single<ICardDetailViewModel> { CardDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	single<ITransferInnerViewModel> { TransferInnerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	single<IBonusesViewModel> { BonusesViewModel(get(), get(), get(), get()) }
	// Adding a parameter to AbstractFinancesViewModel's constructor needs one more `get()` here,
	// or the call won't compile. Reordering parameters needs no change, because each `get()`
	// infers its type from its position.
	single<IAbstractFinancesViewModel> { AbstractFinancesViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
	// MainPageViewModel has a long argument list, all resolved by type. A missing definition for
	// any of these types makes the first request fail, even if the other arguments resolve.
	single<IMainPageViewModel> { MainPageViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	single<IRevokeReasonViewModel> { RevokeReasonViewModel(get(), get(), get(), get()) }
	// The multi-line layout only splits the call over several lines. It is the same `single`
	// binding, with each `get()` resolved by parameter type.
	single<ILoanEarlyRepaymentDocFragmentViewModel> {
		LoanEarlyRepaymentDocFragmentViewModel(
			get(),
			get(),
			get(),
			get(),
			get(),
			get()
		)
	}
	// VCardIssueDocFragmentViewModel gets five arguments, each filled by a type lookup. It is
	// cached as one shared instance.
	single<IVCardIssueDocFragmentViewModel> {
		VCardIssueDocFragmentViewModel(
			get(),
			get(),
			get(),
			get(),
			get()
		)
	}
	// MainActivityViewModel is a `single`, so it outlives any activity instance that uses it. The
	// same object is handed out again after the activity is recreated.
	single<IMainActivityViewModel> { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	single<ISearchFragmentViewModel> { SearchFragmentViewModel(get(), get(), get(), get(), get()) }
	single<IStoriesFragmentViewModel> { StoriesFragmentViewModel(get(), get(), get()) }
	// BaseActivityViewModel is resolved from three dependencies. It is a separate definition from
	// IMainActivityViewModel, so the two are distinct objects.
	single<IBaseActivityViewModel> { BaseActivityViewModel(get(), get(), get()) }
	// With `viewModel`, each ViewModelStore owner gets its own GreetingsFragmentViewModel. It is
	// kept across configuration changes and cleared when the owner is finished. No interface is
	// given, so the definition is registered under the concrete class and must be requested by
	// that class.
	viewModel { GreetingsFragmentViewModel(get(), get(), get(), get(), get()) }
	// DiscountMapFragmentViewModel is built once from two dependencies resolved by type.
	single<IDiscountMapFragmentViewModel> { DiscountMapFragmentViewModel(get(), get()) }
	// A fresh RbiQuestionnaireFragmentViewModel is built per owner. The singletons it depends on
	// live longer than it does, so a view model created after the previous one is cleared receives
	// the same cached dependencies.
	viewModel { RbiQuestionnaireFragmentViewModel(get(), get(), get(), get()) }
	// StoryFragmentViewModel is a separate definition from IStoriesFragmentViewModel, and each is
	// cached independently.
	single<IStoryFragmentViewModel> { StoryFragmentViewModel(get(), get(), get()) }
	single<IPartnersFragmentViewModel> { PartnersFragmentViewModel(get(), get()) }
	// LoginFragmentViewModel is shared app-wide as a `single`. Any state it holds stays available
	// to later screens that resolve ILoginFragmentViewModel.
	single<ILoginFragmentViewModel> { LoginFragmentViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	// SelfEmployedWebViewFragmentViewModel is built from three type lookups and cached.
	single<ISelfEmployedWebViewFragmentViewModel> { SelfEmployedWebViewFragmentViewModel(get(), get(), get()) }
	// PaymentFragmentViewModel's nine arguments are resolved on first use only.
	single<IPaymentFragmentViewModel> { PaymentFragmentViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	single<IConfirmedPaymentFragmentViewModel> { ConfirmedPaymentFragmentViewModel(get(), get(), get()) }
	single<IWebViewFragmentViewModel> { WebViewFragmentViewModel(get(), get(), get(), get()) }
	// ProfileFragmentViewModel has the longest argument list in this module. Each `get()` must
	// match a registered type, and each dependency that is itself a view model `single` is created
	// first if needed.
	single<IProfileFragmentViewModel> { ProfileFragmentViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	// DocumentsForSignFragmentViewModel gets five arguments, each resolved by type and then
	// cached.
	single<IDocumentsForSignFragmentViewModel> { DocumentsForSignFragmentViewModel(get(), get(), get(), get(), get()) }
	// SignDocumentFragmentViewModel is a separate definition from the documents-list view model,
	// so each holds its own instance.
	single<ISignDocumentFragmentViewModel> { SignDocumentFragmentViewModel(get(), get(), get(), get()) }
	single<ISignDocumentSuccessFragmentViewModel> { SignDocumentSuccessFragmentViewModel(get(), get()) }
	single<IAliasFragmentViewModel> { AliasFragmentViewModel(get(), get(), get(), get()) }
	// Me2MeRequestFragmentViewModel is built once from four dependencies resolved by type.
	single<IMe2MeRequestFragmentViewModel> { Me2MeRequestFragmentViewModel(get(), get(), get(), get()) }
	// Me2MeSetDefAccountFragmentViewModel gets five arguments and is cached like the other view
	// model singles.
	single<IMe2MeSetDefAccountFragmentViewModel> { Me2MeSetDefAccountFragmentViewModel(get(), get(), get(), get(), get()) }

	// FpsSettingsFragmentViewModel resolves six dependencies the first time it is requested.
	single<IFpsSettingsFragmentViewModel> { FpsSettingsFragmentViewModel(get(), get(), get(), get(), get(), get()) }


	// FpsInstallBankFragmentViewModel is built from three type lookups.
	single<IFpsInstallBankFragmentViewModel> { FpsInstallBankFragmentViewModel(get(), get(), get()) }
	// FpsCustomizationFragmentViewModel is built the same way and cached as its own instance.
	single<IFpsCustomizationFragmentViewModel> { FpsCustomizationFragmentViewModel(get(), get(), get()) }
	single<IIntraSettingsViewModel> { IntraSettingsViewModel(get(), get(), get(), get()) }
	// This storage binding comes after many view model definitions. Its position has no effect,
	// because definitions are looked up only when an instance is created, and by then the whole
	// module has been loaded.
	single<IPhoneTransferSaveInteractor> { PhoneTransferSaveStorage.instance }
	single<INotesInteractor> { NotesStorage.instance }
	// ChargeSubscriptionViewModel is built once from four dependencies.
	single<IChargeSubscriptionViewModel> { ChargeSubscriptionViewModel(get(), get(), get(), get()) }
	single<IProductShowcaseInteractor> { ProductShowcaseStorage.instance }
	single<IPaymentForServicesInteractor> { PaymentForServicesStorage.instance }
	single<IFingerprintOnDisplayInteractor> { FingerprintOnDisplayStorage.instance }
	// AndroidPayStorage.instance is cached on first request and shared by all consumers of
	// IAndroidPayInteractor.
	single<IAndroidPayInteractor> { AndroidPayStorage.instance }
	// AndroidPayViewModel gets four constructor arguments, each resolved by type. It is shared
	// app-wide.
	single<IAndroidPayViewModel> { AndroidPayViewModel(get(), get(), get(), get()) }
	// LoanDetailViewModel's eight arguments are resolved the first time ILoanDetailViewModel is
	// requested.
	single<ILoanDetailViewModel> { LoanDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
	single<IFpsSbpayFragmentViewModel> { FpsSbpayFragmentViewModel(get(), get(), get(), get()) }
	// FpsSbpayAccountManagementFragmentViewModel gets four dependencies, written one per line. It
	// is still a `single`.
	single<IFpsSbpayAccountManagementFragmentViewModel> {
		FpsSbpayAccountManagementFragmentViewModel(
			get(),
			get(),
			get(),
			get()
		)
	}
	// NotificationsViewModel uses `viewModel`, so each owner gets a new instance that is cleared
	// with that owner. Its five dependencies are resolved again for each new instance, but any
	// singletons among them are the same cached objects each time.
	viewModel {
		NotificationsViewModel(
			get(),
			get(),
			get(),
			get(),
			get()
		)
	}
	// FreeDocTypeViewModel is built from one dependency resolved by type.
	single<IFreeDocTypeViewModel> { FreeDocTypeViewModel(get()) }
	// RbiStartingFragmentViewModel is registered per owner under its concrete class, with one
	// dependency.
	viewModel { RbiStartingFragmentViewModel(get()) }
	// No type argument is given, so this definition is registered under RbiInteractor itself. A
	// request for an interface it might implement will not find it.
	single { RbiInteractor(get(), get()) }
	// RbiQuestionnaireInteractor is also registered under its concrete class and built once from
	// one dependency.
	single { RbiQuestionnaireInteractor(get()) }
	// IdentifierForLogsStorage.instance is exposed under the type IdentifierForLogs, so
	// constructors must ask for exactly that type.
	single<IdentifierForLogs> { IdentifierForLogsStorage.instance }
	// NotificationsStorage.instance is exposed as NotificationsInteractor and cached after the
	// first read.
	single<NotificationsInteractor> { NotificationsStorage.instance }
	// TextBufferAnalyticViewModel is built once from three dependencies resolved by type.
	single<ITextBufferAnalyticViewModel> { TextBufferAnalyticViewModel(get(), get(), get()) }
	// Any constructor parameter of type ApiProvider receives the object read from
	// `DataManagerStorage.instance`, and every such consumer shares that one cached reference.
	single<ApiProvider> { DataManagerStorage.instance }
}
