// Stand-in for Koin 1.0 (org.koin.core.parameter), which Maven Central doesn't serve: the members the app calls.
package org.koin.core.parameter

/** The values handed to a definition when an instance is requested. */
class ParameterList(vararg val values: Any?)

/** Makes the parameters of a request when they are needed. */
typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
