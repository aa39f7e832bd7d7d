// Stand-in for Koin 1.0 (org.koin.dsl.module), which Maven Central doesn't serve: the members the app calls.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

/** A module declares its definitions into the context it is loaded into. */
typealias Module = (KoinContext) -> ModuleDefinition

fun module(definition: ModuleDefinition.() -> Unit): Module =
    { context -> ModuleDefinition(context).apply(definition) }
