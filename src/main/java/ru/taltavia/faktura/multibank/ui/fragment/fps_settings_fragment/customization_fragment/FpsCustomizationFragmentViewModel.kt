/*
 * Keeps the default account, settings account list and account list interactors as private fields;
 * its interface declares no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment

import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor

/** State of the FpsCustomizationFragment screen, which is not part of this build. */
interface IFpsCustomizationFragmentViewModel

/**
 * Not an androidx ViewModel; all three interactors must be passed in.
 */
class FpsCustomizationFragmentViewModel(
    private val fpsDefaultAccountInteractor: IFpsDefaultAccountInteractor,
    private val fpsSettingsAccountListInteractor: IFpsSettingsAccountListInteractor,
    private val fpsAccountListInteractor: IFpsAccountListInteractor,
) : IFpsCustomizationFragmentViewModel
