/*
 * Supplies the story screen view model by wiring StoryFragmentViewModel to an
 * IStoriesListInteractor taken from the module's instance registry, and exposes it as
 * IStoryFragmentViewModel.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IStoriesListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.IStoryFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoryFragmentViewModel

internal class StoryFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> IStoryFragmentViewModel {
    /**
     * The interactor is resolved inside invoke rather than when the definition is made, so its
     * registration only has to exist by the time a story view model is first requested.
     */
    override fun invoke(it: ParameterList): IStoryFragmentViewModel = StoryFragmentViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest(
                "",
                IStoriesListInteractor::class,
                null,
                emptyParameterDefinition()
            )
        ) as IStoriesListInteractor
    )
}
