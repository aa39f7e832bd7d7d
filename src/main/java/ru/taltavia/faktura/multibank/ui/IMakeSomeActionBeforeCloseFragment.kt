/*
 * The activity's back press calls this before the screen may close.
 */
package ru.taltavia.faktura.multibank.ui

/** A screen that has something to do before it is closed. */
interface IMakeSomeActionBeforeCloseFragment {
    fun makeSomeActionBeforeCloseFragment()
}
