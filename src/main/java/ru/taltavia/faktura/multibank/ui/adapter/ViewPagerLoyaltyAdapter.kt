/*
 * Supplies the ViewPager2 pages of a card's loyalty screen. The page count is taken from listSize
 * and is not derived from the card. bonusTabVisibility chooses between two layouts. With it on,
 * position 0 is the bonuses page and later positions show history. With it off, every position
 * shows history: bonus operations when the card has a loyaltyId, otherwise the card's transaction
 * history for the given account.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.ui.fragment.BonusOperationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.PfmProductOperationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyBonusesFragment
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyViewModel

class ViewPagerLoyaltyAdapter(val account: Account?, private var card: Card, private val viewModel: LoyaltyViewModel, fragment: Fragment,
                              private val listSize: Int, private val bonusTabVisibility: Boolean)
    : FragmentStateAdapter(fragment) {
    /**
     * The caller must keep listSize consistent with bonusTabVisibility. With the tab on and
     * listSize 1, only the bonuses page appears.
     */
    override fun getItemCount() = listSize

    override fun createFragment(position: Int): Fragment = if (bonusTabVisibility) {
        when (position) {
            0 -> LoyaltyBonusesFragment.newInstance(card, viewModel)
            else -> card.loyaltyId?.let {
                BonusOperationsFragment.newInstance(it)
            } ?: PfmProductOperationsFragment.newInstanceForCardHistory(account, card)
        }
    } else
        card.loyaltyId?.let {
            BonusOperationsFragment.newInstance(card)
        } ?: PfmProductOperationsFragment.newInstanceForCardHistory(account, card)
}
