// Stand-in for Koin 1.0 (koin-java, org.koin.java.standalone), which Maven Central doesn't serve: the members
// the app calls.
package org.koin.java.standalone

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

object KoinJavaComponent {
    /** Resolves an instance of the given type from the started container. */
    @JvmStatic
    fun <T : Any> get(clazz: Class<T>): T = StandAloneContext.getKoinContext().instanceRegistry
        .resolve(InstanceRequest("", clazz.kotlin, null, emptyParameterDefinition()))
}
