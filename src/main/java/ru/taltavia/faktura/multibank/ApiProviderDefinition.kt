/*
 * Koin factory function that builds a new ApiProvider on every call and never reads the parameter
 * list it receives.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import ru.taltavia.faktura.multibank.network.ApiProvider

internal object ApiProviderDefinition : (ParameterList) -> ApiProvider {
    override fun invoke(it: ParameterList): ApiProvider = ApiProvider()
}
