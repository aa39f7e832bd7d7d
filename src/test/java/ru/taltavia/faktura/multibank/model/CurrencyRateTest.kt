/*
 * Checks CurrencyRate.convert against two rates, each given as code, buy rate and sell rate.
 * Selling a currency uses its buy rate and buying one uses its sell rate, with cross pairs going
 * through roubles. The same currency comes back unchanged, and an unknown code in either position
 * gives null.
 */
package ru.taltavia.faktura.multibank.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The conversion the rates screen shows: the bank buys the first currency and sells the second. */
class CurrencyRateTest {
    private val rates = listOf(CurrencyRate("USD", 88.4, 91.6), CurrencyRate("EUR", 95.1, 98.9))

    @Test
    fun convertsThroughRoublesAtTheBanksBuyAndSellRates() {
        // 10 × 88.4 = 884, and 916 / 91.6 = 10.
        assertEquals(884.0, CurrencyRate.convert(10.0, "USD", "RUB", rates)!!, 1e-9)
        assertEquals(10.0, CurrencyRate.convert(916.0, "RUB", "USD", rates)!!, 1e-9)
        assertEquals(88.4 / 98.9, CurrencyRate.convert(1.0, "USD", "EUR", rates)!!, 1e-9)
        assertEquals(5.0, CurrencyRate.convert(5.0, "EUR", "EUR", rates)!!, 0.0)
    }

    @Test
    fun aCurrencyWithoutRateHasNoConversion() {
        assertNull(CurrencyRate.convert(1.0, "CNY", "RUB", rates))
        assertNull(CurrencyRate.convert(1.0, "RUB", "CNY", rates))
    }
}
