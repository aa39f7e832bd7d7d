// Stand-in for Koin 1.0 (org.koin.core.instance), which Maven Central doesn't serve: the members the app calls.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** What is asked of the registry: the type (and name) of an instance, with its parameters. */
data class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val scope: Scope?,
    val parameters: ParameterDefinition
)
