/*
 * Pairs each bar-visibility contract with a class built on the same two inputs: the tag of the
 * screen shown and the log-in state. The three classes differ only in the contract they fulfil.
 * Each keeps its interactors as private constructor values, so whatever builds them must supply
 * both.
 */
package ru.taltavia.faktura.multibank.storage

/** Whether the navigation bar shows, from the screen shown and the log-in state. */
interface INavigationBarVisibilityInterator

/** Whether the new toolbar shows, from the screen shown and the log-in state. */
interface INewToolbarVisibilityInteractor

/** Whether the log-in bar shows, from the screen shown and the log-in state. */
interface IAuthBarVisibilityInteractor

class NavigationBarVisibilityInteractor(
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor,
    private val loggedInteractor: ILoggedInteractor,
) : INavigationBarVisibilityInterator

class NewToolbarVisibilityInteractor(
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor,
    private val loggedInteractor: ILoggedInteractor,
) : INewToolbarVisibilityInteractor

class AuthBarVisibilityInteractor(
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor,
    private val loggedInteractor: ILoggedInteractor,
) : IAuthBarVisibilityInteractor
