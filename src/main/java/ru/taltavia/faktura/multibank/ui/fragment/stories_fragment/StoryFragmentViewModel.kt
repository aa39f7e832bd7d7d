/*
 * Pairs a marker interface for one story page's state with a class that stores three interactors.
 * storiesListInteractor must be passed by callers, and the login and bank interactors default to
 * LoggedInStorage.instance and BankStorage.instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment.stories_fragment

import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IStoriesListInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage

/** State of one story's page, which is not part of this build. */
interface IStoryFragmentViewModel

class StoryFragmentViewModel(
    private val storiesListInteractor: IStoriesListInteractor,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : IStoryFragmentViewModel
