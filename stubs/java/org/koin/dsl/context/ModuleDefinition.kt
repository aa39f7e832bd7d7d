// Stand-in for Koin 1.0 (org.koin.dsl.context), which Maven Central doesn't serve: the members the app calls.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.BeanDefinition
import org.koin.core.instance.InstanceRequest
import org.koin.core.instance.Kind
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition

/** The receiver of `module { }`: declares definitions into the context and resolves them. */
class ModuleDefinition(val koinContext: KoinContext) {

    /** Declares an instance built once, on its first request, and kept. */
    inline fun <reified T : Any> single(
        name: String = "",
        noinline definition: ParameterList.() -> T
    ) = declare(BeanDefinition(name, T::class, Kind.SINGLE, definition))

    fun declare(bean: BeanDefinition<*>) = koinContext.instanceRegistry.declare(bean)

    /** Resolves an instance by its type. */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))
}
