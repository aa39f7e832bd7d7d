// Stand-in for Koin 1.0 (org.koin.core.instance), which Maven Central doesn't serve: the members the app calls.
package org.koin.core.instance

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

/** How a definition's instances live: one kept for good, or one per request (view models, per owner). */
enum class Kind { SINGLE, VIEW_MODEL }

/** One definition: the type it is bound under, its name, and the function that builds it. */
class BeanDefinition<T : Any>(
    val name: String,
    val clazz: KClass<T>,
    val kind: Kind,
    val definition: ParameterList.() -> T
) {
    private var instance: T? = null

    /** A single is built on its first request and kept; any other kind is built on each request. */
    @Synchronized
    fun get(parameters: ParameterList): T {
        if (kind != Kind.SINGLE) return definition(parameters)
        return instance ?: definition(parameters).also { instance = it }
    }
}

class NoBeanDefFoundException(msg: String) : RuntimeException(msg)

/** Holds the definitions and resolves requests by type (and name, when one is given). */
class InstanceRegistry {
    private val definitions = mutableListOf<BeanDefinition<*>>()

    @Synchronized
    fun declare(bean: BeanDefinition<*>) {
        definitions.removeAll { it.clazz == bean.clazz && it.name == bean.name }
        definitions.add(bean)
    }

    /**
     * Only the exact type matches, and with no name the first fitting definition wins, whereas
     * Koin 1.0 refuses an unnamed request that several definitions fit.
     */
    @Synchronized
    fun findDefinition(name: String, clazz: KClass<*>): BeanDefinition<*> =
        definitions.firstOrNull { it.clazz == clazz && (name.isEmpty() || it.name == name) }
            ?: throw NoBeanDefFoundException("No definition found for '${clazz.qualifiedName}'" +
                    if (name.isEmpty()) "" else " named '$name'")

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T =
        findDefinition(request.name, request.clazz).get(request.parameters()) as T
}
