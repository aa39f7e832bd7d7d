// Stand-in for Koin 1.0 (org.koin.core.scope), which Maven Central doesn't serve: the type the app names.
package org.koin.core.scope

/** A named scope; the app only passes null where one is asked for. */
class Scope(val id: String)
