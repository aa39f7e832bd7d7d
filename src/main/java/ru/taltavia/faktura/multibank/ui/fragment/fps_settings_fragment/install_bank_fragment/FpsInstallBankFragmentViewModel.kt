/*
 * Keeps the phone number, account list and Me2Me bank list interactors as private fields; its
 * interface declares no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment

import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeBankListInteractor
import ru.taltavia.faktura.multibank.storage.Me2MeBankListStorage

/** State of the FpsInstallBankFragment screen, which is not part of this build. */
interface IFpsInstallBankFragmentViewModel

/**
 * The Me2Me bank list defaults to the shared Me2MeBankListStorage.instance; the other two must be
 * passed.
 */
class FpsInstallBankFragmentViewModel(
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
    private val me2MeBankListInteractor: IMe2MeBankListInteractor = Me2MeBankListStorage.instance,
) : IFpsInstallBankFragmentViewModel
