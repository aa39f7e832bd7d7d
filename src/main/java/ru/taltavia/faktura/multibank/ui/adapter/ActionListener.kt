/*
 * Declares the one callback through which a tapped row's id reaches its screen.
 */
package ru.taltavia.faktura.multibank.ui.adapter

/** A screen that acts on the id of the tapped row of its actions lists. */
interface ActionListener {
    fun clickAction(idListener: Int)
}
