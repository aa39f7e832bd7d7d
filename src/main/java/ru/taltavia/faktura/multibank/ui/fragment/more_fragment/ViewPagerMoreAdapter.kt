/*
 * Maps page positions to fragments, with the page count and titles taken from the list passed in.
 */
package ru.taltavia.faktura.multibank.ui.fragment.more_fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.PartnerFragment

/** The More screen's pages, one for each title: about the bank, then the partners. */
class ViewPagerMoreAdapter(private val titles: MutableList<String>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    /**
     * Position 0 is always the About bank page and every later one a partners page, so three
     * titles would show partners twice.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) AboutBankFragment() else PartnerFragment()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
