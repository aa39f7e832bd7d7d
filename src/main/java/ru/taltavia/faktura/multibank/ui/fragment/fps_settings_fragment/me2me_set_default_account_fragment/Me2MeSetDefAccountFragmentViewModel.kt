/*
 * Keeps five storage interactors, for the bank lists, the set-default form, the settings account
 * list and the member id, as private fields; its interface declares no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment

import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor
import ru.taltavia.faktura.multibank.storage.IMe2MeSetDefAccFormInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankListInteractor

/** State of the Me2MeSetDefAccountFragment screen, which is not part of this build. */
interface IMe2MeSetDefAccountFragmentViewModel

/**
 * Not an androidx ViewModel, and no parameter has a default, so all five must be passed.
 */
class Me2MeSetDefAccountFragmentViewModel(
    private val bankListInteractor: IBankListInteractor,
    private val selectedBankListInteractor: ISelectedBankListInteractor,
    private val me2MeSetDefAccFormInteractor: IMe2MeSetDefAccFormInteractor,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor,
    private val me2MeMemberIdIntractor: IMe2MeMemberIdIntractor,
) : IMe2MeSetDefAccountFragmentViewModel
