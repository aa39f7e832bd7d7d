// Stand-in for Koin 1.0 (koin-android, org.koin.android.ext.android), which Maven Central doesn't serve: the
// members the app calls.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

/** Resolves an instance of T from the started container when first read. */
inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> = lazy {
    StandAloneContext.getKoinContext().instanceRegistry
        .resolve<T>(InstanceRequest(name, T::class, null, emptyParameterDefinition()))
}
