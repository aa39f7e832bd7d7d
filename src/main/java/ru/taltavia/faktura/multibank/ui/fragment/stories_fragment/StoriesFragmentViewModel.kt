/*
 * Backs the story viewer. storiesData wraps whatever list the stories interactor holds when
 * called, and onPageSelected records the pager's page in selectedPage. onStoryComplete exposes the
 * storyComplete stream of page numbers as a read-only LiveData.
 */
package ru.taltavia.faktura.multibank.ui.fragment.stories_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IStoriesListInteractor

/** The story viewer's state: the stories, the page shown, and each story's completion. */
interface IStoriesFragmentViewModel {
    /**
     * Each call builds a new LiveData holding a snapshot, so a list stored later reaches only
     * callers that call again.
     */
    fun storiesData(): LiveData<List<Story>?>
    fun onStoryComplete(): LiveData<*>
    fun onPageSelected(position: Int)
}

class StoriesFragmentViewModel(
    private val storiesListInteractor: IStoriesListInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor,
) : IStoriesFragmentViewModel {
    private val storyComplete = MutableLiveData<Int>()

    /**
     * Starts at 0, the first page, and the private setter leaves onPageSelected the only writer.
     */
    var selectedPage = 0
        private set

    /** The stories the main page stored. */
    override fun storiesData(): LiveData<List<Story>?> = MutableLiveData(storiesListInteractor.getValue())

    /** Sends the page of a story that has been shown to its end. */
    override fun onStoryComplete(): LiveData<*> = storyComplete

    override fun onPageSelected(position: Int) {
        selectedPage = position
    }
}
