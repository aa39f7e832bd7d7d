/*
 * Keeps six storage interactors as private fields behind an interface that declares no members, so
 * the class exposes nothing. It is not an androidx ViewModel.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment

import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor

/** State of the FpsSettingsFragment screen, which is not part of this build. */
interface IFpsSettingsFragmentViewModel

/**
 * Only the bank list has a default, the shared BankListStorage.instance, so a caller may leave it
 * out; the other five have no default and must always be given.
 */
class FpsSettingsFragmentViewModel(
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor,
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
    private val me2MeMemberIdIntractor: IMe2MeMemberIdIntractor,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor,
    private val bankListInteractor: IBankListInteractor = BankListStorage.instance,
) : IFpsSettingsFragmentViewModel
