// Stand-in for Koin 1.0 (org.koin.core), which Maven Central doesn't serve: the members the app calls.
package org.koin.core

import org.koin.core.instance.InstanceRegistry

/** The container: its registry holds every definition of the loaded modules. */
class KoinContext(val instanceRegistry: InstanceRegistry = InstanceRegistry())
