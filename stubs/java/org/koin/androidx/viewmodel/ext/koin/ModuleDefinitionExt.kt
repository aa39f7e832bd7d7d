// Stand-in for Koin 1.0 (koin-androidx-viewmodel, org.koin.androidx.viewmodel.ext.koin), which Maven Central
// doesn't serve: the members the app calls.
package org.koin.androidx.viewmodel.ext.koin

import androidx.lifecycle.ViewModel
import org.koin.core.instance.BeanDefinition
import org.koin.core.instance.Kind
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/** Declares a view model: built anew for each owner that asks (the owner's ViewModelStore keeps it). */
inline fun <reified T : ViewModel> ModuleDefinition.viewModel(
    name: String = "",
    noinline definition: ParameterList.() -> T
) = declare(BeanDefinition(name, T::class, Kind.VIEW_MODEL, definition))
