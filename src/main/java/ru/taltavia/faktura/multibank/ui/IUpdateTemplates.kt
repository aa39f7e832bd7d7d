/*
 * Receives a loaded template list; the implementing screen decides how to show it.
 */
package ru.taltavia.faktura.multibank.ui

import ru.taltavia.faktura.multibank.model.Template

/** A screen that shows the templates a request loaded. */
interface IUpdateTemplates {
    fun updateTemplates(templates: ArrayList<Template>)
}
