/*
 * Tags a logging flow with a random 8-character ID drawn from 62 letters and digits, giving 62^8
 * possible IDs. Each instance starts with one ID, and startNewFlow replaces it with a fresh one.
 */
package ru.taltavia.faktura.multibank.util

class IdentifierForLogs {

    companion object {
        private const val IDENTIFIER_DICTIONARY =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        private val dictionaryList = IDENTIFIER_DICTIONARY.trim().toCharArray()

        private const val IDENTIFIER_LENGTH = 8
        const val IDENTIFIER_PARAMETER_NAME = "logFlowId"
    }

    var logFlowId = generate()

    fun startNewFlow() {
        logFlowId = generate()
    }

    private fun generate(): String {
        val sb = StringBuilder()

        for (i in 1..IDENTIFIER_LENGTH) {
            sb.append(dictionaryList.random())
        }
        return sb.toString()
    }
}
