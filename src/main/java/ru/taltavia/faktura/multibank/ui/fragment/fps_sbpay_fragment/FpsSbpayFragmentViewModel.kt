/*
 * Keeps the form, account list, default account and phone number interactors as private fields;
 * its interface declares no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_sbpay_fragment

import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSbpayFormInteractor

/** State of the FpsSbpayFragment screen, which is not part of this build. */
interface IFpsSbpayFragmentViewModel

/**
 * Not an androidx ViewModel, and no parameter has a default, so all four must be passed.
 */
class FpsSbpayFragmentViewModel(
    private val fpsSbpayFormInteractor: IFpsSbpayFormInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor,
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor,
) : IFpsSbpayFragmentViewModel
