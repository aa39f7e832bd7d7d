/*
 * Lets a screen take the back press; false passes it on.
 */
package ru.taltavia.faktura.multibank.ui

/** A screen that handles the back press itself: true when it did. */
interface BackInterface {
    fun customBackBehaviour(): Boolean
}
