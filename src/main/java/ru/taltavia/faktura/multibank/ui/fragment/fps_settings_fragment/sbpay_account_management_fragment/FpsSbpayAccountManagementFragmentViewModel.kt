/*
 * Keeps the account management form, account list, default account and settings account list
 * interactors as private fields; its interface declares no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.sbpay_account_management_fragment

import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSbpayAccountManagementFormInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor

/** State of the FpsSbpayAccountManagementFragment screen, which is not part of this build. */
interface IFpsSbpayAccountManagementFragmentViewModel

/**
 * Not an androidx ViewModel, and no parameter has a default, so all four must be passed.
 */
class FpsSbpayAccountManagementFragmentViewModel(
    private val fpsSbpayAccountManagementFormInteractor: IFpsSbpayAccountManagementFormInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor,
) : IFpsSbpayAccountManagementFragmentViewModel
