/*
 * Assembles the text buffer analytic view model from three registry lookups made in argument
 * order. The first argument is an ISavedPhoneOrCardPanInteractor, and the second and third are
 * both requested as ISavedCardPanForInsertInteractor. Each lookup uses an empty parameter set and
 * a hard cast to the requested interface, and the caller's parameter list is ignored.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.ISavedCardPanForInsertInteractor
import ru.taltavia.faktura.multibank.storage.ISavedPhoneOrCardPanInteractor
import ru.taltavia.faktura.multibank.ui.text_buffer_analytic.ITextBufferAnalyticViewModel
import ru.taltavia.faktura.multibank.ui.text_buffer_analytic.TextBufferAnalyticViewModel

internal class TextBufferAnalyticViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> ITextBufferAnalyticViewModel {
    /**
     * Constructor parameters are positional, so reordering these lookups changes which interactor
     * lands in which slot; a ClassCastException from any of the casts stops the whole
     * construction.
     */
    override fun invoke(it: ParameterList): ITextBufferAnalyticViewModel =
        TextBufferAnalyticViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ISavedPhoneOrCardPanInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ISavedPhoneOrCardPanInteractor,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ISavedCardPanForInsertInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ISavedCardPanForInsertInteractor,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ISavedCardPanForInsertInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ISavedCardPanForInsertInteractor,
        )
}
