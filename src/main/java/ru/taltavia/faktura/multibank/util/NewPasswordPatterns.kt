/*
 * Regexes for new-password rules, checked with find by ValidatorDifferential. A match of
 * WITHOUT_DUPLICATE_SYMBOLS counts as a failure.
 */
package ru.taltavia.faktura.multibank.util

enum class NewPasswordPatterns(val value: String){
    SYMBOLS_8_PATTERN("[a-zA-Z0-9\\W\\\\_]{8,}"),
    SMALL_LETTERS_PATTERN("[a-z]"),
    BIG_LETTERS_PATTERN("[A-Z]"),
    ONE_DIGIT_PATTERN("\\d"),
    ONE_SPECIFIC_SYMBOL_PATTERN("[@#$%<^&*\\\\_]"),
    WITHOUT_DUPLICATE_SYMBOLS("(.)\\1+"),
    WITHOUT_SPASE_PATTERN("^\\S*$")
}
