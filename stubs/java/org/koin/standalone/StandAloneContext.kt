// Stand-in for Koin 1.0 (org.koin.standalone), which Maven Central doesn't serve: starting and stopping the
// container.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.dsl.module.Module

object StandAloneContext {
    private var context: KoinContext? = null

    /** The started container; asking before startKoin is an error. */
    @JvmStatic
    fun getKoinContext(): KoinContext =
        context ?: throw IllegalStateException("Koin is not started: call startKoin first")

    /** Loads the modules into a new container, which replaces any started before. */
    @JvmStatic
    fun startKoin(modules: List<Module>): KoinContext =
        KoinContext().also { ctx ->
            modules.forEach { it(ctx) }
            context = ctx
        }

    @JvmStatic
    fun stopKoin() {
        context = null
    }
}
