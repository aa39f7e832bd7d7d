/*
 * Every storage pairs an interface with a class extending ValueStorage or EventStorage, plus a
 * companion instance Java reaches as getInstance(). Value storages start from the value passed to
 * ValueStorage: null for nullable types, false for flags and an empty list for lists. Many keep
 * ids, names or forms as plain strings rather than model objects. The constructors are public, so
 * the companion instance is the shared one only where code uses it.
 */
package ru.taltavia.faktura.multibank.storage

// The app's shared state: each storage keeps one value for the screens that share it (Module.kt binds
// each under its interface). One instance each, for the app's life.

/** Holds the selected bank's id. */
interface IBankInteractor : IValueInteractor<String?>
/**
 * Starts null until a bank id is stored; the bank's name lives in SelectedBankNameStorage.
 */
class BankStorage : ValueStorage<String?>(null), IBankInteractor {
    companion object { @JvmStatic val instance = BankStorage() }
}

/** Holds the card's bonus balance. */
interface IBonusBalanceInteractor : IValueInteractor<Double?>
/**
 * Nullable Double, so null means no balance stored yet, which is distinct from a balance of 0.0.
 */
class BonusBalanceStorage : ValueStorage<Double?>(null), IBonusBalanceInteractor {
    companion object { @JvmStatic val instance = BonusBalanceStorage() }
}

/** Holds the id of the document being viewed. */
interface IDocViewInteractor : IValueInteractor<String?>
/**
 * Holds only the id string, not the document; starts null.
 */
class DocViewStorage : ValueStorage<String?>(null), IDocViewInteractor {
    companion object { @JvmStatic val instance = DocViewStorage() }
}

/** Holds the revoke information of the operation on screen. */
interface IRevokeInfoInteractor : IValueInteractor<String?>
/**
 * Revoke information kept as a string; CanRevokeStorage holds the matching yes-or-no flag.
 */
class RevokeInfoStorage : ValueStorage<String?>(null), IRevokeInfoInteractor {
    companion object { @JvmStatic val instance = RevokeInfoStorage() }
}

/** Holds whether the operation on screen can be revoked. */
interface ICanRevokeInteractor : IValueInteractor<Boolean>
/**
 * Starts false, so an operation counts as not revocable until true is stored.
 */
class CanRevokeStorage : ValueStorage<Boolean>(false), ICanRevokeInteractor {
    companion object { @JvmStatic val instance = CanRevokeStorage() }
}

/** Holds the search result. */
interface ISearchResultListInteractor : IValueInteractor<List<String>>
/**
 * Starts as an empty list of strings; SearchPaymentsResultStorage keeps payment results apart.
 */
class SearchResultStorage : ValueStorage<List<String>>(emptyList()), ISearchResultListInteractor {
    companion object { @JvmStatic val instance = SearchResultStorage() }
}

/** Holds the tag of the screen shown. */
interface ICurrentScreenTagInteractor : IValueInteractor<String?>
/**
 * Starts null until a screen tag is stored.
 */
class CurrentScreenTagStorage : ValueStorage<String?>(null), ICurrentScreenTagInteractor {
    companion object { @JvmStatic val instance = CurrentScreenTagStorage() }
}

/** Holds whether the client is logged in. */
interface ILoggedInteractor : IValueInteractor<Boolean>
/**
 * Starts false; LoginResponseInteractor sets it whenever a log-in answer is stored or cleared.
 */
class LoggedInStorage : ValueStorage<Boolean>(false), ILoggedInteractor {
    companion object { @JvmStatic val instance = LoggedInStorage() }
}

/** Sends the request to reload the finances page. */
interface IGetMyFinancesPageInteractor : IEventInteractor
/**
 * An EventStorage, so it holds no value of its own here.
 */
class GetMyFinancesPageStorage : EventStorage(), IGetMyFinancesPageInteractor {
    companion object { @JvmStatic val instance = GetMyFinancesPageStorage() }
}

/** Holds the phone number for fast payments. */
interface IFpsPhoneNumberInteractor : IValueInteractor<String?>
/**
 * Starts null until a fast-payment phone number is stored.
 */
class FpsPhoneNumberStorage : ValueStorage<String?>(null), IFpsPhoneNumberInteractor {
    companion object { @JvmStatic val instance = FpsPhoneNumberStorage() }
}

/** Holds the default account for fast payments. */
interface IFpsDefaultAccountInteractor : IValueInteractor<String?>
/**
 * Default account kept as a string; the list of choices is in FpsAccountListStorage.
 */
class FpsDefaultAccountStorage : ValueStorage<String?>(null), IFpsDefaultAccountInteractor {
    companion object { @JvmStatic val instance = FpsDefaultAccountStorage() }
}

/** Holds the accounts for fast payments. */
interface IFpsAccountListInteractor : IValueInteractor<List<String>>
/**
 * Starts empty; separate from FpsSettingsAccountListStorage, which holds the settings screen's
 * list.
 */
class FpsAccountListStorage : ValueStorage<List<String>>(emptyList()), IFpsAccountListInteractor {
    companion object { @JvmStatic val instance = FpsAccountListStorage() }
}

/** Holds whether there are unread notifications. */
interface IHaveUnreadNotificationsInteractor : IValueInteractor<Boolean>
/**
 * Starts false, so there are taken to be no unread notifications until true is stored.
 */
class HaveUnreadNotificationsStorage : ValueStorage<Boolean>(false), IHaveUnreadNotificationsInteractor {
    companion object { @JvmStatic val instance = HaveUnreadNotificationsStorage() }
}

/** Holds the accounts in the fast payment settings. */
interface IFpsSettingsAccountListInteractor : IValueInteractor<List<String>>
/**
 * Starts empty and is kept apart from FpsAccountListStorage.
 */
class FpsSettingsAccountListStorage : ValueStorage<List<String>>(emptyList()), IFpsSettingsAccountListInteractor {
    companion object { @JvmStatic val instance = FpsSettingsAccountListStorage() }
}

/** Holds the rate of the chosen transfer scenario. */
interface IRightScenarioRateInteractor : IValueInteractor<String?>
/**
 * The rate is kept as text, not a number; starts null.
 */
class RightScenarioRateStorage : ValueStorage<String?>(null), IRightScenarioRateInteractor {
    companion object { @JvmStatic val instance = RightScenarioRateStorage() }
}

/** Holds the selected bank's name. */
interface ISelectedBankNameInteractor : IValueInteractor<String?>
/**
 * Starts null; pairs with BankStorage, which holds the id.
 */
class SelectedBankNameStorage : ValueStorage<String?>(null), ISelectedBankNameInteractor {
    companion object { @JvmStatic val instance = SelectedBankNameStorage() }
}

/** Holds the default account for transfers inside the bank. */
interface IIntraDefaultAccountInteractor : IValueInteractor<String?>
/**
 * Starts null; the choices live in IntraAccountListStorage.
 */
class IntraDefaultAccountStorage : ValueStorage<String?>(null), IIntraDefaultAccountInteractor {
    companion object { @JvmStatic val instance = IntraDefaultAccountStorage() }
}

/** Holds the accounts for transfers inside the bank. */
interface IIntraAccountListInteractor : IValueInteractor<List<String>>
/**
 * Starts as an empty list of account strings.
 */
class IntraAccountListStorage : ValueStorage<List<String>>(emptyList()), IIntraAccountListInteractor {
    companion object { @JvmStatic val instance = IntraAccountListStorage() }
}

/** Holds the payments found by a search. */
interface ISearchPaymentsResultInteractor : IValueInteractor<List<String>>
/**
 * Starts empty and is separate from SearchResultStorage's general results.
 */
class SearchPaymentsResultStorage : ValueStorage<List<String>>(emptyList()), ISearchPaymentsResultInteractor {
    companion object { @JvmStatic val instance = SearchPaymentsResultStorage() }
}

/** Sends the request to open investments. */
interface IEventInvestIntractor : IEventInteractor
/**
 * An EventStorage behind the IEventInvestIntractor interface, so it holds no value here.
 */
class EventInvestStorage : EventStorage(), IEventInvestIntractor {
    companion object { @JvmStatic val instance = EventInvestStorage() }
}

/** Holds the promo action chosen. */
interface IPromoItemInteractor : IValueInteractor<String?>
/**
 * Holds the chosen promo action as a string; the class and interface names differ, so look it up
 * as IPromoItemInteractor.
 */
class PromoActionsStorage : ValueStorage<String?>(null), IPromoItemInteractor {
    companion object { @JvmStatic val instance = PromoActionsStorage() }
}

/** Holds the alias for transfers by phone. */
interface IAliasInteractor : IValueInteractor<String?>
/**
 * Starts null until an alias is stored.
 */
class AliasStorage : ValueStorage<String?>(null), IAliasInteractor {
    companion object { @JvmStatic val instance = AliasStorage() }
}

/** Holds the me-to-me request form. */
interface IMe2MeRequestFormInteractor : IValueInteractor<String?>
/**
 * The form is kept as an unparsed string; starts null.
 */
class Me2MeRequestFormStorage : ValueStorage<String?>(null), IMe2MeRequestFormInteractor {
    companion object { @JvmStatic val instance = Me2MeRequestFormStorage() }
}

/** Holds the form that sets the default me-to-me account. */
interface IMe2MeSetDefAccFormInteractor : IValueInteractor<String?>
/**
 * A second form string, kept apart from Me2MeRequestFormStorage; starts null.
 */
class Me2MeSetDefAccountStorage : ValueStorage<String?>(null), IMe2MeSetDefAccFormInteractor {
    companion object { @JvmStatic val instance = Me2MeSetDefAccountStorage() }
}

/** Holds the banks chosen. */
interface ISelectedBankListInteractor : IValueInteractor<List<String>>
/**
 * Starts empty and is separate from BankListStorage's list.
 */
class SelectedBankListStorage : ValueStorage<List<String>>(emptyList()), ISelectedBankListInteractor {
    companion object { @JvmStatic val instance = SelectedBankListStorage() }
}

/** Holds the banks for me-to-me transfers. */
interface IMe2MeBankListInteractor : IValueInteractor<List<String>>
/**
 * Starts empty; a third bank list besides BankListStorage and SelectedBankListStorage.
 */
class Me2MeBankListStorage : ValueStorage<List<String>>(emptyList()), IMe2MeBankListInteractor {
    companion object { @JvmStatic val instance = Me2MeBankListStorage() }
}

/** Holds the member id for me-to-me transfers. */
interface IMe2MeMemberIdIntractor : IValueInteractor<String?>
/**
 * Starts null until a member id is stored.
 */
class Me2MeMemberIdStorage : ValueStorage<String?>(null), IMe2MeMemberIdIntractor {
    companion object { @JvmStatic val instance = Me2MeMemberIdStorage() }
}

/** Sends the request to update the finances. */
interface IEventUpdateFinanceInteractor : IEventInteractor
/**
 * An EventStorage, so no value is stored; compare GetMyFinancesPageStorage.
 */
class EventUpdateFinanceStorage : EventStorage(), IEventUpdateFinanceInteractor {
    companion object { @JvmStatic val instance = EventUpdateFinanceStorage() }
}

/** Holds the phone number or card number saved from the clipboard. */
interface ISavedPhoneOrCardPanInteractor : IValueInteractor<String?>
/**
 * A phone number and a card number share one nullable string, and nothing here tells which one it
 * holds.
 */
class SavedPhoneOrCardPanStorage : ValueStorage<String?>(null), ISavedPhoneOrCardPanInteractor {
    companion object { @JvmStatic val instance = SavedPhoneOrCardPanStorage() }
}

/** Holds the card number saved for insertion. */
interface ISavedCardPanForInsertInteractor : IValueInteractor<String?>
/**
 * Separate from SavedPhoneOrCardPanStorage, so saving one leaves the other as it was.
 */
class SavedCardPanForInsertStorage : ValueStorage<String?>(null), ISavedCardPanForInsertInteractor {
    companion object { @JvmStatic val instance = SavedCardPanForInsertStorage() }
}

/** Holds the SBPay form. */
interface IFpsSbpayFormInteractor : IValueInteractor<String?>
/**
 * The form is kept as a string; starts null.
 */
class FpsSbpayFormStorage : ValueStorage<String?>(null), IFpsSbpayFormInteractor {
    companion object { @JvmStatic val instance = FpsSbpayFormStorage() }
}

/** Holds the SBPay account management form. */
interface IFpsSbpayAccountManagementFormInteractor : IValueInteractor<String?>
/**
 * A second SBPay form string, kept apart from FpsSbpayFormStorage; starts null.
 */
class FpsSbpayAccountManagementFormStorage : ValueStorage<String?>(null), IFpsSbpayAccountManagementFormInteractor {
    companion object { @JvmStatic val instance = FpsSbpayAccountManagementFormStorage() }
}

/** Holds the phone transfer saved. */
interface IPhoneTransferSaveInteractor : IValueInteractor<String?>
/**
 * The saved transfer is kept as a string; starts null.
 */
class PhoneTransferSaveStorage : ValueStorage<String?>(null), IPhoneTransferSaveInteractor {
    companion object { @JvmStatic val instance = PhoneTransferSaveStorage() }
}

/** Holds the products of the showcase. */
interface IProductShowcaseInteractor : IValueInteractor<List<String>>
/**
 * Starts as an empty list of product strings.
 */
class ProductShowcaseStorage : ValueStorage<List<String>>(emptyList()), IProductShowcaseInteractor {
    companion object { @JvmStatic val instance = ProductShowcaseStorage() }
}

/** Holds the service payment in progress. */
interface IPaymentForServicesInteractor : IValueInteractor<String?>
/**
 * Starts null while no service payment is in progress.
 */
class PaymentForServicesStorage : ValueStorage<String?>(null), IPaymentForServicesInteractor {
    companion object { @JvmStatic val instance = PaymentForServicesStorage() }
}

/** Holds whether the fingerprint prompt is shown. */
interface IFingerprintOnDisplayInteractor : IValueInteractor<Boolean>
/**
 * Starts false, so the prompt counts as hidden until true is stored.
 */
class FingerprintOnDisplayStorage : ValueStorage<Boolean>(false), IFingerprintOnDisplayInteractor {
    companion object { @JvmStatic val instance = FingerprintOnDisplayStorage() }
}

/** Holds whether the wallet is set up. */
interface IAndroidPayInteractor : IValueInteractor<Boolean>
/**
 * Starts false until true is stored.
 */
class AndroidPayStorage : ValueStorage<Boolean>(false), IAndroidPayInteractor {
    companion object { @JvmStatic val instance = AndroidPayStorage() }
}
