/*
 * Koin factory function that returns a fresh IdentifierForLogs on each invocation; the parameter
 * list argument is never read.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

internal object IdentifierForLogsDefinition : (ParameterList) -> IdentifierForLogs {
    override fun invoke(it: ParameterList): IdentifierForLogs = IdentifierForLogs()
}
