/*
 * Copies the codes that pass the test into a new ArrayList; the extension form does the same for
 * its receiver. A null code counts as empty text, which has no colon, so it is kept for an empty
 * aux code and dropped otherwise. For example, aux "12" keeps "12:A" but not "123:A" or "A".
 */
package ru.taltavia.faktura.multibank.util

import ru.taltavia.faktura.multibank.model.AccountCode

/**
 * The codes of one card of the account ("<card aux code>:<code>"), or with an empty aux code the
 * account's own codes (those that name no card).
 */
fun filterCodes(codes: List<AccountCode>, auxInfoCode: String): ArrayList<AccountCode> =
    codes.filterTo(ArrayList()) { code ->
        val text = code.code ?: ""
        if (auxInfoCode.isEmpty()) !text.contains(':') else text.startsWith("$auxInfoCode:")
    }

/**
 * Both functions take a List and a String, so on the JVM they would clash. JvmName gives the
 * extension its own name for Java callers.
 */
@JvmName("filterOwnCodes")
fun List<AccountCode>.filterCodes(auxInfoCode: String): ArrayList<AccountCode> = filterCodes(this, auxInfoCode)
