/*
 * Declares the contract for state every activity shares, and a class that keeps the screen-tag,
 * log-in and data-clearing interactors as private constructor values; the interface declares no
 * members here.
 */
package ru.taltavia.faktura.multibank.ui.activity

import ru.taltavia.faktura.multibank.executor.IClearDataInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor

/** State every activity shares. */
interface IBaseActivityViewModel

class BaseActivityViewModel(
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val clearDataInteractor: IClearDataInteractor,
) : IBaseActivityViewModel
