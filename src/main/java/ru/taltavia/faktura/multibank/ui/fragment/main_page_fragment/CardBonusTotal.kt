/*
 * Looks up one card's bonus total; nullable, so callers must handle its absence.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card

/** Finds a card's bonuses. */
interface CardBonusTotal {
    fun getBonusTotalByCard(card: Card): BonusTotal?
}
