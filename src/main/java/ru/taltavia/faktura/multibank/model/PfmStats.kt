/*
 * Plain holders; either sum's amount or currency may be null.
 */
package ru.taltavia.faktura.multibank.model

/** A product's money over a period: what went out and what came in. */
class PfmStats(val expenses: PfmStatsSum, val incoming: PfmStatsSum)

class PfmStatsSum(val amount: Double?, val currency: Currency?)
