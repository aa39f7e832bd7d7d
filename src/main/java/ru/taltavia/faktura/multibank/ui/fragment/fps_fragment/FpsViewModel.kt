/*
 * Keeps six storage interactors (phone number, default account, account lists, member id, bank
 * list) as private fields. IFpsViewModel declares no members, so nothing is exposed.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_fragment

import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor

/** State of the Fps screen, which is not part of this build. */
interface IFpsViewModel

/**
 * Not an androidx ViewModel, and none of the interactors has a default, so every one must be
 * passed in.
 */
class FpsViewModel(
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor,
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor,
    private val me2MeMemberIdIntractor: IMe2MeMemberIdIntractor,
    private val bankListInteractor: IBankListInteractor,
) : IFpsViewModel
