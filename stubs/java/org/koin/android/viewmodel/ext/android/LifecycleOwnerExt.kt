// Stand-in for Koin 1.0 (koin-android-viewmodel, org.koin.android.viewmodel.ext.android), which Maven Central
// doesn't serve: the members the app calls, on androidx view models.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

/**
 * The owner's view model of type T: made through a ViewModelProvider on the owner's ViewModelStore from
 * T's definition, so it lives as long as the owner's store, like any other view model.
 */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(name: String = ""): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.getKoinContext().instanceRegistry
                .resolve(InstanceRequest(name, modelClass.kotlin, null, emptyParameterDefinition()))
    }
    ViewModelProvider(this as ViewModelStoreOwner, factory).get(T::class.java)
}
