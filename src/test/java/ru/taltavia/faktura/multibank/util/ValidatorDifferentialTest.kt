/*
 * Checks ValidatorDifferential: validate accepts only a password that meets every rule, and
 * differentValidate reports one result per rule.
 */
package ru.taltavia.faktura.multibank.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorDifferentialTest {

    @Test
    fun passwordRulesAcceptAndRefuse() {
        // Eight symbols with a capital, a digit and a special symbol, none repeated, is accepted.
        assertTrue(ValidatorDifferential.validate("Abcdef1@"))
        assertFalse(ValidatorDifferential.validate("Abcde1@"))      // 7 symbols
        assertFalse(ValidatorDifferential.validate("abcdef1@"))     // no capital
        assertFalse(ValidatorDifferential.validate("Abcdefg@"))     // no digit
        assertFalse(ValidatorDifferential.validate("Abcdefg1"))     // no special symbol
        assertFalse(ValidatorDifferential.validate("Abccdef1@"))    // a symbol repeated
        assertFalse(ValidatorDifferential.validate("Abc def1@"))    // a space
    }

    @Test
    fun eachRuleIsReportedInOrderAndEmptyTextFailsAll() {
        val result = ValidatorDifferential.differentValidate("abcdefgh")
        // The keys come in the declaration order of NewPasswordPatterns, and the values line up
        // with them.
        assertEquals(NewPasswordPatterns.values().map { it.name }, result.keys.toList())
        assertEquals(listOf(true, true, false, false, false, true, true), result.values.toList())
        // Empty text fails every rule, even the four that abcdefgh passes.
        assertTrue(ValidatorDifferential.differentValidate("").values.none { it })
    }
}
