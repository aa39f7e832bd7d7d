/*
 * Collects every interactor the profile screen works with into one object. Login state and the
 * bank must come from the caller. The other seventeen default to storage objects: bank selection
 * and list, fingerprint display, FPS phone number and accounts, the Me2Me member id, intra
 * accounts, alias, Android Pay, unread notifications, current screen tag, finance update events,
 * product showcase and NPD login info. All are kept as private properties, and the class adds
 * nothing to the empty IProfileFragmentViewModel interface, so no caller can reach them through
 * it.
 */
package ru.taltavia.faktura.multibank.ui.fragment.profile_fragment

import ru.taltavia.faktura.multibank.storage.AliasStorage
import ru.taltavia.faktura.multibank.storage.AndroidPayStorage
import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.CurrentScreenTagStorage
import ru.taltavia.faktura.multibank.storage.EventUpdateFinanceStorage
import ru.taltavia.faktura.multibank.storage.FingerprintOnDisplayStorage
import ru.taltavia.faktura.multibank.storage.FpsAccountListStorage
import ru.taltavia.faktura.multibank.storage.FpsDefaultAccountStorage
import ru.taltavia.faktura.multibank.storage.FpsPhoneNumberStorage
import ru.taltavia.faktura.multibank.storage.FpsSettingsAccountListStorage
import ru.taltavia.faktura.multibank.storage.HaveUnreadNotificationsStorage
import ru.taltavia.faktura.multibank.storage.IAliasInteractor
import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IFingerprintOnDisplayInteractor
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.IProductShowcaseInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor
import ru.taltavia.faktura.multibank.storage.IntraAccountListStorage
import ru.taltavia.faktura.multibank.storage.IntraDefaultAccountStorage
import ru.taltavia.faktura.multibank.storage.Me2MeMemberIdStorage
import ru.taltavia.faktura.multibank.storage.NpdLoginInfoStorage
import ru.taltavia.faktura.multibank.storage.ProductShowcaseStorage
import ru.taltavia.faktura.multibank.storage.SelectedBankNameStorage

/** State of the ProfileFragment screen, which is not part of this build. */
interface IProfileFragmentViewModel

/**
 * Only loggedInteractor and bankInteractor lack defaults. Each omitted argument is filled at
 * construction from the matching storage's instance property, except NPD login info, which comes
 * from NpdLoginInfoStorage.dataInteractor. The two required parameters come first, so a call can
 * pass them positionally and leave the rest out. To replace one defaulted interactor without
 * listing every parameter before it, pass it by name, for example fpsPhoneNumberInteractor =
 * another; the sixteen other defaults still apply. The constructor does nothing else, so building
 * the object calls no interactor method.
 */
class ProfileFragmentViewModel(
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor,
    private val selectedBankNameInteractor: ISelectedBankNameInteractor = SelectedBankNameStorage.instance,
    private val bankListInteractor: IBankListInteractor = BankListStorage.instance,
    private val fingerprintOnDisplayInteractor: IFingerprintOnDisplayInteractor = FingerprintOnDisplayStorage.instance,
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor = FpsPhoneNumberStorage.instance,
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor = FpsDefaultAccountStorage.instance,
    private val fpsAccountListInteractor: IFpsAccountListInteractor = FpsAccountListStorage.instance,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor = FpsSettingsAccountListStorage.instance,
    private val me2MeMemberIdIntractor: IMe2MeMemberIdIntractor = Me2MeMemberIdStorage.instance,
    private val intraDefaultAccountInteractor: IIntraDefaultAccountInteractor = IntraDefaultAccountStorage.instance,
    private val intraAccountListInteractor: IIntraAccountListInteractor = IntraAccountListStorage.instance,
    private val aliasInteractor: IAliasInteractor = AliasStorage.instance,
    private val androidPayInteractor: IAndroidPayInteractor = AndroidPayStorage.instance,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor = HaveUnreadNotificationsStorage.instance,
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor = CurrentScreenTagStorage.instance,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor = EventUpdateFinanceStorage.instance,
    private val productShowcaseInteractor: IProductShowcaseInteractor = ProductShowcaseStorage.instance,
    private val npdLoginInfoInteractor: INpdLoginInfoInteractor = NpdLoginInfoStorage.dataInteractor,
) : IProfileFragmentViewModel
