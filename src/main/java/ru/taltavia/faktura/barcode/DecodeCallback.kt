/*
 * Receives a scan's outcome: the decoded text, or an error message that may be null.
 */
package ru.taltavia.faktura.barcode

interface DecodeCallback {
    fun onDecoded(text: String)
    fun onError(message: String?)
}
