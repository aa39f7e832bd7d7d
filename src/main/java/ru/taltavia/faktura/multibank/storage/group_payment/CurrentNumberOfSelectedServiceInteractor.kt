/*
 * Steps through the selected services one form at a time, counting from zero.
 */
package ru.taltavia.faktura.multibank.storage.group_payment

/** The position, among the selected services, of the one whose payment form is open. */
class CurrentNumberOfSelectedServiceInteractor : SharedValueInteractor<Int>({ 0 }) {
    fun increase() = update(value() + 1)
}
